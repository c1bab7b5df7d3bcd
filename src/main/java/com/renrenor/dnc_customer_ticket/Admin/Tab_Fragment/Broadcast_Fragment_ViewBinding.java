/*
 * Connects Broadcast_Fragment's annotated fields to views in the inflated layout and routes taps
 * on the Next button to onViewClicked. The constructor does every lookup up front, and unbind
 * undoes them. The Next view is kept so that unbind can remove its listener. The fragment holds
 * this object as its Unbinder.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Broadcast_Fragment_ViewBinding implements Unbinder {
  private Broadcast_Fragment target;

  private View view2131296337;

  @UiThread
  public Broadcast_Fragment_ViewBinding(final Broadcast_Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a layout change fails here at bind time.
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.Domain = Utils.findRequiredViewAsType(source, R.id.Domain, "field 'Domain'", CheckBox.class);
    target.Hosting = Utils.findRequiredViewAsType(source, R.id.Hosting, "field 'Hosting'", CheckBox.class);
    target.Website = Utils.findRequiredViewAsType(source, R.id.Website, "field 'Website'", CheckBox.class);
    target.MobileApp = Utils.findRequiredViewAsType(source, R.id.Mobile_app, "field 'MobileApp'", CheckBox.class);
    target.Seo = Utils.findRequiredViewAsType(source, R.id.Seo, "field 'Seo'", CheckBox.class);
    target.Graphic = Utils.findRequiredViewAsType(source, R.id.Graphic, "field 'Graphic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.Next, "field 'Next' and method 'onViewClicked'");
    target.Next = Utils.castView(view, R.id.Next, "field 'Next'", Button.class);
    view2131296337 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts one send
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Broadcast_Fragment target = this.target;
    // A second unbind throws instead of passing silently. The target is cleared first so this
    // binder no longer references the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView4 = null;
    target.Domain = null;
    target.Hosting = null;
    target.Website = null;
    target.MobileApp = null;
    target.Seo = null;
    target.Graphic = null;
    target.Next = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
