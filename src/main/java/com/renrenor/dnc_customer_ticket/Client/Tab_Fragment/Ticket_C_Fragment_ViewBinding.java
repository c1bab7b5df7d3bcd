/*
 * Attaches a Ticket_C_Fragment to its inflated layout. The constructor fills the fragment's eleven
 * @BindView fields from source and gives the Ll_Open and Ll_Close layouts a debouncing click
 * listener that calls target.onViewClicked with the tapped view. The fragment then switches tabs
 * by that view's id. unbind clears the fields and removes both listeners, and may be called only
 * once.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Ticket_C_Fragment_ViewBinding implements Unbinder {
  private Ticket_C_Fragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these two layouts.
   */
  private View view7f0800e3;

  private View view7f0800e2;

  @UiThread
  public Ticket_C_Fragment_ViewBinding(final Ticket_C_Fragment target, View source) {
    this.target = target;

    View view;
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.newCount = Utils.findRequiredViewAsType(source, R.id.new_count, "field 'newCount'", TextView.class);
    target.LlNew = Utils.findRequiredViewAsType(source, R.id.Ll_New, "field 'LlNew'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    // The description names both the field and the method, so the exception for a missing id says
    // the view was needed for both.
    view = Utils.findRequiredView(source, R.id.Ll_Open, "field 'LlOpen' and method 'onViewClicked'");
    target.LlOpen = Utils.castView(view, R.id.Ll_Open, "field 'LlOpen'", LinearLayout.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_Close, "field 'LlClose' and method 'onViewClicked'");
    target.LlClose = Utils.castView(view, R.id.Ll_Close, "field 'LlClose'", LinearLayout.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView6 = Utils.findRequiredViewAsType(source, R.id.cardView6, "field 'cardView6'", LinearLayout.class);
    target.NoContent = Utils.findRequiredViewAsType(source, R.id.No_content, "field 'NoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ticket_C_Fragment target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.newCount = null;
    target.LlNew = null;
    target.view1 = null;
    target.textView12 = null;
    target.LlOpen = null;
    target.view2 = null;
    target.textView17 = null;
    target.LlClose = null;
    target.cardView6 = null;
    target.NoContent = null;

    // Removing the listeners lets go of the anonymous classes and, through them, the fragment they
    // captured.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
  }
}
