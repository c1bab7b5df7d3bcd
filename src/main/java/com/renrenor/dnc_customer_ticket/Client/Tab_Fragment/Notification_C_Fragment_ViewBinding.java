/*
 * Assigns and clears Notification_C_Fragment's NoContent view; the recycler view is looked up by
 * the fragment itself and is not handled here.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Notification_C_Fragment_ViewBinding implements Unbinder {
  private Notification_C_Fragment target;

  @UiThread
  public Notification_C_Fragment_ViewBinding(Notification_C_Fragment target, View source) {
    this.target = target;

    target.NoContent = Utils.findRequiredViewAsType(source, R.id.No_content, "field 'NoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Notification_C_Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NoContent = null;
  }
}
