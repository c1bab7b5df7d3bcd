/*
 * Connects Client_Detail_Activity's @BindView fields to views found by id under a root view, and
 * routes taps on the edit button to the activity's no-argument onViewClicked. The constructor
 * assigns every field and keeps the edit button view so unbind can remove its listener. unbind
 * then nulls each field it set and may run only once. The back icon is only looked up here; the
 * activity sets its listener itself.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Client_Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-released marker.
   */
  private Client_Detail_Activity target;

  private View btnEditDetailsListenerView;

  /**
   * Uses the window decor view as the root, so the activity's content must already be set.
   */
  @UiThread
  public Client_Detail_Activity_ViewBinding(Client_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException naming
   * the field, so the layout and the field types must stay in step.
   */
  @UiThread
  public Client_Detail_Activity_ViewBinding(final Client_Detail_Activity target, View source) {
    this.target = target;

    View view;
    target.CDIvBack = Utils.findRequiredViewAsType(source, R.id.CD_iv_back, "field 'CDIvBack'", ImageView.class);
    target.CDIvLogo = Utils.findRequiredViewAsType(source, R.id.CD_iv_logo, "field 'CDIvLogo'", ImageView.class);
    target.CDTvCname = Utils.findRequiredViewAsType(source, R.id.CD_tv_Cname, "field 'CDTvCname'", TextView.class);
    target.CDTvPname = Utils.findRequiredViewAsType(source, R.id.CD_tv_Pname, "field 'CDTvPname'", TextView.class);
    target.CDTvEmail = Utils.findRequiredViewAsType(source, R.id.CD_tv_Email, "field 'CDTvEmail'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.CDTvUserName = Utils.findRequiredViewAsType(source, R.id.CD_tv_UserName, "field 'CDTvUserName'", TextView.class);
    target.CDTvPassword = Utils.findRequiredViewAsType(source, R.id.CD_tv_Password, "field 'CDTvPassword'", TextView.class);
    target.CDTvClientID = Utils.findRequiredViewAsType(source, R.id.CD_tv_Client_ID, "field 'CDTvClientID'", TextView.class);
    target.CDIvHosting = Utils.findRequiredViewAsType(source, R.id.CD_iv_hosting, "field 'CDIvHosting'", TextView.class);
    target.CDIvDomian = Utils.findRequiredViewAsType(source, R.id.CD_iv_Domian, "field 'CDIvDomian'", TextView.class);
    target.CDIvWeb = Utils.findRequiredViewAsType(source, R.id.CD_iv_Web, "field 'CDIvWeb'", TextView.class);
    target.CDIvMobile = Utils.findRequiredViewAsType(source, R.id.CD_iv_mobile, "field 'CDIvMobile'", TextView.class);
    target.CDIvGraphic = Utils.findRequiredViewAsType(source, R.id.CD_iv_Graphic, "field 'CDIvGraphic'", TextView.class);
    target.CDIvSeo = Utils.findRequiredViewAsType(source, R.id.CD_iv_Seo, "field 'CDIvSeo'", TextView.class);
    // Looked up untyped so one reference serves both the cast into btnEditDetails and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_Edit_Details, "field 'btnEditDetails' and method 'onViewClicked'");
    target.btnEditDetails = Utils.castView(view, R.id.btn_Edit_Details, "field 'btnEditDetails'", Button.class);
    btnEditDetailsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is dropped; the debouncer ignores a
        // second tap while the first is still being handled.
        target.onViewClicked();
      }
    });
    target.CDTvClientUrl = Utils.findRequiredViewAsType(source, R.id.CD_tv_Client_url, "field 'CDTvClientUrl'", TextView.class);
    target.Active = Utils.findRequiredViewAsType(source, R.id.Active, "field 'Active'", TextView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_Active, "field 'ivActive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Client_Detail_Activity target = this.target;
    // Repeat calls throw because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CDIvBack = null;
    target.CDIvLogo = null;
    target.CDTvCname = null;
    target.CDTvPname = null;
    target.CDTvEmail = null;
    target.textView22 = null;
    target.CDTvUserName = null;
    target.CDTvPassword = null;
    target.CDTvClientID = null;
    target.CDIvHosting = null;
    target.CDIvDomian = null;
    target.CDIvWeb = null;
    target.CDIvMobile = null;
    target.CDIvGraphic = null;
    target.CDIvSeo = null;
    target.btnEditDetails = null;
    target.CDTvClientUrl = null;
    target.Active = null;
    target.ivActive = null;

    // Detaches the listener, whose anonymous class holds the activity, so the view no longer keeps
    // a reference to it.
    btnEditDetailsListenerView.setOnClickListener(null);
    btnEditDetailsListenerView = null;
  }
}
