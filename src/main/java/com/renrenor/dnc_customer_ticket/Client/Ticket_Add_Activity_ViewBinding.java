/*
 * Connects Ticket_Add_Activity's annotated fields to views in its layout, routes clicks on four
 * controls to onViewClicked, and undoes both in unbind. The constructor looks up each view by ID
 * under the source view and casts it to the field's type. It also keeps the clickable views in
 * fields so unbind can detach their listeners. A second call to unbind throws, because the first
 * call clears the target reference.
 */
package com.renrenor.dnc_customer_ticket.Client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Ticket_Add_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private Ticket_Add_Activity target;

  /**
   * This field and the next three hold the views that carry click listeners, kept so unbind can
   * remove them.
   */
  private View view7f0901c7;

  private View view7f0901c6;

  private View view7f0901cc;

  private View view7f0901c9;

  @UiThread
  public Ticket_Add_Activity_ViewBinding(Ticket_Add_Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found. setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ticket_Add_Activity_ViewBinding(final Ticket_Add_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type. A layout change therefore fails at bind time instead of leaving a null field.
    target.ticletTitle = Utils.findRequiredViewAsType(source, R.id.ticlet_Title, "field 'ticletTitle'", TextInputEditText.class);
    target.textInputLayoutSubject = Utils.findRequiredViewAsType(source, R.id.textInputLayout_subject, "field 'textInputLayoutSubject'", TextInputLayout.class);
    target.ticketDetail = Utils.findRequiredViewAsType(source, R.id.ticket_detail, "field 'ticketDetail'", TextInputEditText.class);
    target.textInputLayoutDetail = Utils.findRequiredViewAsType(source, R.id.textInputLayout_detail, "field 'textInputLayoutDetail'", TextInputLayout.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_picture, "field 'ticketPicture' and method 'onViewClicked'");
    target.ticketPicture = Utils.castView(view, R.id.ticket_picture, "field 'ticketPicture'", Button.class);
    view7f0901cc = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so one tap
    // cannot start the picker or ticket creation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_camera, "field 'ticketCamera' and method 'onViewClicked'");
    target.ticketCamera = Utils.castView(view, R.id.ticket_camera, "field 'ticketCamera'", Button.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'cardView5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ticket_cancle, "field 'ticketCancle' and method 'onViewClicked'");
    target.ticketCancle = Utils.castView(view, R.id.ticket_cancle, "field 'ticketCancle'", TextView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ticketImage = Utils.findRequiredViewAsType(source, R.id.ticket_image, "field 'ticketImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ticket_generate, "field 'ticketGenerate' and method 'onViewClicked'");
    target.ticketGenerate = Utils.castView(view, R.id.ticket_generate, "field 'ticketGenerate'", Button.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spTicketdomian = Utils.findRequiredViewAsType(source, R.id.sp_ticketdomian, "field 'spTicketdomian'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ticket_Add_Activity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not held after unbinding.
    target.ticletTitle = null;
    target.textInputLayoutSubject = null;
    target.ticketDetail = null;
    target.textInputLayoutDetail = null;
    target.imageView7 = null;
    target.textView11 = null;
    target.ticketPicture = null;
    target.textView13 = null;
    target.ticketCamera = null;
    target.cardView5 = null;
    target.ticketCancle = null;
    target.ticketImage = null;
    target.ticketGenerate = null;
    target.spTicketdomian = null;

    // Removing the click listeners stops the views from holding a reference back to the activity
    // through the handlers.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
