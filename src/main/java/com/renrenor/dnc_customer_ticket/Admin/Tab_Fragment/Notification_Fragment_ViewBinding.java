/*
 * Binds Notification_Fragment's RecyclerView by id and clears it in unbind. A second unbind
 * throws, so it runs once per bind.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Notification_Fragment_ViewBinding implements Unbinder {
  private Notification_Fragment target;

  @UiThread
  public Notification_Fragment_ViewBinding(Notification_Fragment target, View source) {
    this.target = target;

    target.fnRvNotofication = Utils.findRequiredViewAsType(source, R.id.fn_rv_notofication, "field 'fnRvNotofication'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Notification_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnRvNotofication = null;
  }
}
