/*
 * Binds the views of one activity's layout into that activity's fields, and sends clicks on three
 * of them to its onViewClicked method. The constructor looks up each id under the source view. The
 * lookup fails at once if an id is missing or the view has the wrong type. The three clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears every field
 * and listener, and it may succeed only once per instance.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Braodcast_Send_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared, so a second unbind
   * throws.
   */
  private Braodcast_Send_Activity target;

  /**
   * These view references exist only so unbind can remove the click listeners after the activity's
   * own fields have already been set to null.
   */
  private View bsIbCameraView;
  private View imageButton4View;
  private View bsBtnSubmitView;

  @UiThread
  public Braodcast_Send_Activity_ViewBinding(Braodcast_Send_Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; call this only after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Braodcast_Send_Activity_ViewBinding(final Braodcast_Send_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view is
    // not of the given class; the quoted description names the field in that message.
    target.bsTvGraphicCount = Utils.findRequiredViewAsType(source, R.id.bs_tv_Graphic_count, "field 'bsTvGraphicCount'", TextView.class);
    target.bsTvGraphic = Utils.findRequiredViewAsType(source, R.id.bs_tv_Graphic, "field 'bsTvGraphic'", TextView.class);
    target.bsTvDomain = Utils.findRequiredViewAsType(source, R.id.bs_tv_Domain, "field 'bsTvDomain'", TextView.class);
    target.bsTvDomainCount = Utils.findRequiredViewAsType(source, R.id.bs_tv_Domain_count, "field 'bsTvDomainCount'", TextView.class);
    target.bsTvHosting = Utils.findRequiredViewAsType(source, R.id.bs_tv_Hosting, "field 'bsTvHosting'", TextView.class);
    target.bsTvHostingCount = Utils.findRequiredViewAsType(source, R.id.bs_tv_hosting_count, "field 'bsTvHostingCount'", TextView.class);
    target.bsTvWebsite = Utils.findRequiredViewAsType(source, R.id.bs_tv_website, "field 'bsTvWebsite'", TextView.class);
    target.bsTvWebsiteCount = Utils.findRequiredViewAsType(source, R.id.bs_tv_Website_count, "field 'bsTvWebsiteCount'", TextView.class);
    target.bsTvMobileApp = Utils.findRequiredViewAsType(source, R.id.bs_tv_MobileApp, "field 'bsTvMobileApp'", TextView.class);
    target.bsTvMobileAppCount = Utils.findRequiredViewAsType(source, R.id.bs_tv_MobileApp_count, "field 'bsTvMobileAppCount'", TextView.class);
    target.SbsTvSeo = Utils.findRequiredViewAsType(source, R.id.Sbs_tv_Seo, "field 'SbsTvSeo'", TextView.class);
    target.bsTvSeoCount = Utils.findRequiredViewAsType(source, R.id.bs_tv_Seo_count, "field 'bsTvSeoCount'", TextView.class);
    target.bsTvTotal = Utils.findRequiredViewAsType(source, R.id.bs_tv_Total, "field 'bsTvTotal'", TextView.class);
    // Clickable views are fetched as plain View first, so one reference can be cast into the field
    // and also receive the listener; the description mentions both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.bs_ib_camera, "field 'bsIbCamera' and method 'onViewClicked'");
    target.bsIbCamera = Utils.castView(view, R.id.bs_ib_camera, "field 'bsIbCamera'", Button.class);
    bsIbCameraView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread re-enables them, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The camera button, imageButton4 and the submit button all call the same onViewClicked,
        // so that method must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton4, "field 'imageButton4' and method 'onViewClicked'");
    // Although its name says button, this view is required to be an ImageView; a different view
    // type under this id makes castView throw.
    target.imageButton4 = Utils.castView(view, R.id.imageButton4, "field 'imageButton4'", ImageView.class);
    imageButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bsIvBanner = Utils.findRequiredViewAsType(source, R.id.bs_iv_banner, "field 'bsIvBanner'", ImageView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.bsEtMessage = Utils.findRequiredViewAsType(source, R.id.bs_et_message, "field 'bsEtMessage'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bs_btn_submit, "field 'bsBtnSubmit' and method 'onViewClicked'");
    target.bsBtnSubmit = Utils.castView(view, R.id.bs_btn_submit, "field 'bsBtnSubmit'", Button.class);
    bsBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clientdetail = Utils.findRequiredViewAsType(source, R.id.clientdetail, "field 'clientdetail'", CardView.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.bsEtTitle = Utils.findRequiredViewAsType(source, R.id.bs_et_title, "field 'bsEtTitle'", TextInputEditText.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.tctCompanyName = Utils.findRequiredViewAsType(source, R.id.tct_company_name, "field 'tctCompanyName'", TextInputEditText.class);
    target.tctClientName = Utils.findRequiredViewAsType(source, R.id.tct_client_name, "field 'tctClientName'", TextInputEditText.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.bsTvTotalUnique = Utils.findRequiredViewAsType(source, R.id.bs_tv_Total_unique, "field 'bsTvTotalUnique'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Braodcast_Send_Activity target = this.target;
    // Catches a repeated unbind; without it the field clearing below would dereference a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this instance no longer references the activity even
    // if a later step throws.
    this.target = null;

    target.bsTvGraphicCount = null;
    target.bsTvGraphic = null;
    target.bsTvDomain = null;
    target.bsTvDomainCount = null;
    target.bsTvHosting = null;
    target.bsTvHostingCount = null;
    target.bsTvWebsite = null;
    target.bsTvWebsiteCount = null;
    target.bsTvMobileApp = null;
    target.bsTvMobileAppCount = null;
    target.SbsTvSeo = null;
    target.bsTvSeoCount = null;
    target.bsTvTotal = null;
    target.bsIbCamera = null;
    target.imageButton4 = null;
    target.bsIvBanner = null;
    target.cardView3 = null;
    target.bsEtMessage = null;
    target.bsBtnSubmit = null;
    target.clientdetail = null;
    target.cardView4 = null;
    target.bsEtTitle = null;
    target.cardView2 = null;
    target.tctCompanyName = null;
    target.tctClientName = null;
    target.textView7 = null;
    target.bsTvTotalUnique = null;
    target.textView10 = null;

    // The saved views are the only remaining handle for these listeners, because the activity's
    // matching fields were nulled above; removing the listeners drops their references to the
    // target.
    bsIbCameraView.setOnClickListener(null);
    bsIbCameraView = null;
    imageButton4View.setOnClickListener(null);
    imageButton4View = null;
    bsBtnSubmitView.setOnClickListener(null);
    bsBtnSubmitView = null;
  }
}
