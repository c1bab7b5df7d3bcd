/*
 * Connects Client_Edit_Activity to its layout. The constructor looks up each required view by id,
 * checks its type and stores it in a field of the activity, and it routes clicks on six views to
 * the activity's onViewClicked methods. Those six clickable views are also kept in this object's
 * own fields, so unbind() can detach their listeners after it has cleared every view field on the
 * activity. The constructor must run on the UI thread after the layout is set, and unbind() may be
 * called only once per binding.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Client_Edit_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is what marks this binding as
   * cleared.
   */
  private Client_Edit_Activity target;

  /**
   * Kept as plain View handles, apart from the activity's typed fields, because unbind() nulls
   * those fields before it removes the listeners; the back arrow has no activity field at all, so
   * this object's field is its only handle.
   */
  private View ceBtnAddView;

  private View backBtnImageView;

  private View ceBtnAddLogoCameraView;

  private View ceBtnAddLogoGalleryView;

  private View ivCancelView;

  private View ivAddDomainView;

  /**
   * Searches the window's decor view, so the whole window content is covered; the layout must
   * already be set with setContentView, or the first required lookup fails.
   */
  @UiThread
  public Client_Edit_Activity_ViewBinding(Client_Edit_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it; each listener therefore
   * holds the activity until unbind() detaches it.
   */
  @UiThread
  public Client_Edit_Activity_ViewBinding(final Client_Edit_Activity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, which is found untyped so it can both be cast
    // into the activity field and be given a listener.
    View view;
    // Each required lookup throws an IllegalStateException quoting its description string when the
    // id is absent from source or the view has another class, so a layout that no longer matches
    // these fields fails at bind time, not at first use.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.CEEtName = Utils.findRequiredViewAsType(source, R.id.CE_Et_Name, "field 'CEEtName'", TextInputEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.CEEtCompany = Utils.findRequiredViewAsType(source, R.id.CE_Et_Company, "field 'CEEtCompany'", TextInputEditText.class);
    target.textInputLayout2 = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
    target.CEEtEmail = Utils.findRequiredViewAsType(source, R.id.CE_Et_Email, "field 'CEEtEmail'", TextInputEditText.class);
    target.textInputLayout3 = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'textInputLayout3'", TextInputLayout.class);
    target.CEEtPhone = Utils.findRequiredViewAsType(source, R.id.CE_Et_Phone, "field 'CEEtPhone'", TextInputEditText.class);
    target.textInputLayout4 = Utils.findRequiredViewAsType(source, R.id.textInputLayout4, "field 'textInputLayout4'", TextInputLayout.class);
    target.CEEtUsername = Utils.findRequiredViewAsType(source, R.id.CE_Et_Username, "field 'CEEtUsername'", TextInputEditText.class);
    target.textInputLayout5 = Utils.findRequiredViewAsType(source, R.id.textInputLayout5, "field 'textInputLayout5'", TextInputLayout.class);
    target.CEEtPassword = Utils.findRequiredViewAsType(source, R.id.CE_Et_Password, "field 'CEEtPassword'", TextInputEditText.class);
    target.textInputLayout6 = Utils.findRequiredViewAsType(source, R.id.textInputLayout6, "field 'textInputLayout6'", TextInputLayout.class);
    target.CEEtCPassword = Utils.findRequiredViewAsType(source, R.id.CE_Et_C_Password, "field 'CEEtCPassword'", TextInputEditText.class);
    target.textInputLayout7 = Utils.findRequiredViewAsType(source, R.id.textInputLayout7, "field 'textInputLayout7'", TextInputLayout.class);
    target.CECvDetails = Utils.findRequiredViewAsType(source, R.id.CE_cv_details, "field 'CECvDetails'", CardView.class);
    target.CETvServiceTitle = Utils.findRequiredViewAsType(source, R.id.CE_tv_service_title, "field 'CETvServiceTitle'", TextView.class);
    target.CECbDomain = Utils.findRequiredViewAsType(source, R.id.CE_cb_Domain, "field 'CECbDomain'", CheckBox.class);
    target.CECbHosting = Utils.findRequiredViewAsType(source, R.id.CE_cb_Hosting, "field 'CECbHosting'", CheckBox.class);
    target.CECbWebsite = Utils.findRequiredViewAsType(source, R.id.CE_cb_Website, "field 'CECbWebsite'", CheckBox.class);
    target.CECbMobileApp = Utils.findRequiredViewAsType(source, R.id.CE_cb_Mobile_app, "field 'CECbMobileApp'", CheckBox.class);
    target.CECbSeo = Utils.findRequiredViewAsType(source, R.id.CE_cb_Seo, "field 'CECbSeo'", CheckBox.class);
    target.CECbGraphic = Utils.findRequiredViewAsType(source, R.id.CE_cb_Graphic, "field 'CECbGraphic'", CheckBox.class);
    target.CECvService = Utils.findRequiredViewAsType(source, R.id.CE_cv_service, "field 'CECvService'", CardView.class);
    // CE_btn_ADD, the two logo views, iv_cancel and iv_Add_domain all forward the clicked view to
    // the shared onViewClicked(View), which gets that view as its only clue to which of the five
    // fired.
    view = Utils.findRequiredView(source, R.id.CE_btn_ADD, "field 'CEBtnADD' and method 'onViewClicked'");
    target.CEBtnADD = Utils.castView(view, R.id.CE_btn_ADD, "field 'CEBtnADD'", Button.class);
    ceBtnAddView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is released on
    // the next main-thread frame, so a fast double tap on Add reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow alone calls the no-argument onViewClicked(), which closes the screen.
    view = Utils.findRequiredView(source, R.id.back_btn_image, "method 'onViewClicked'");
    backBtnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The camera and gallery entries are TextViews, not Buttons, but they are wired exactly like
    // the Add button.
    view = Utils.findRequiredView(source, R.id.CE_btn_Add_logo_camera, "field 'CEBtnAddLogoCamera' and method 'onViewClicked'");
    target.CEBtnAddLogoCamera = Utils.castView(view, R.id.CE_btn_Add_logo_camera, "field 'CEBtnAddLogoCamera'", TextView.class);
    ceBtnAddLogoCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CE_btn_Add_logo_gallery, "field 'CEBtnAddLogoGallery' and method 'onViewClicked'");
    target.CEBtnAddLogoGallery = Utils.castView(view, R.id.CE_btn_Add_logo_gallery, "field 'CEBtnAddLogoGallery'", TextView.class);
    ceBtnAddLogoGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume here; these views get no listener, so no handle is saved for them.
    target.CECvLogo = Utils.findRequiredViewAsType(source, R.id.CE_cv_Logo, "field 'CECvLogo'", LinearLayout.class);
    target.CATvDomainTitle = Utils.findRequiredViewAsType(source, R.id.CA_tv_DomainTitle, "field 'CATvDomainTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.CAEtDomainUrl = Utils.findRequiredViewAsType(source, R.id.CA_Et_Domain_url, "field 'CAEtDomainUrl'", TextInputEditText.class);
    target.textInputLayoutDomain = Utils.findRequiredViewAsType(source, R.id.textInputLayout_domain, "field 'textInputLayoutDomain'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Add_domain, "field 'ivAddDomain' and method 'onViewClicked'");
    target.ivAddDomain = Utils.castView(view, R.id.iv_Add_domain, "field 'ivAddDomain'", ImageView.class);
    ivAddDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.CACvDomainList = Utils.findRequiredViewAsType(source, R.id.CA_cv_Domain_list, "field 'CACvDomainList'", CardView.class);
    target.cbIsactive = Utils.findRequiredViewAsType(source, R.id.cb_isactive, "field 'cbIsactive'", CheckBox.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
  }

  /**
   * Works in a fixed order: it marks the binding spent, drops every view field on the activity,
   * then removes the six click listeners through the saved handles.
   */
  @Override
  @CallSuper
  public void unbind() {
    Client_Edit_Activity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so any later call hits the check above.
    this.target = null;

    // Once these fields are cleared, activity code that still reads them gets a
    // NullPointerException.
    target.iv_icon = null;
    target.textView5 = null;
    target.CEEtName = null;
    target.textInputLayout = null;
    target.CEEtCompany = null;
    target.textInputLayout2 = null;
    target.CEEtEmail = null;
    target.textInputLayout3 = null;
    target.CEEtPhone = null;
    target.textInputLayout4 = null;
    target.CEEtUsername = null;
    target.textInputLayout5 = null;
    target.CEEtPassword = null;
    target.textInputLayout6 = null;
    target.CEEtCPassword = null;
    target.textInputLayout7 = null;
    target.CECvDetails = null;
    target.CETvServiceTitle = null;
    target.CECbDomain = null;
    target.CECbHosting = null;
    target.CECbWebsite = null;
    target.CECbMobileApp = null;
    target.CECbSeo = null;
    target.CECbGraphic = null;
    target.CECvService = null;
    target.CEBtnADD = null;
    target.CEBtnAddLogoCamera = null;
    target.CEBtnAddLogoGallery = null;
    target.ivCancel = null;
    target.CECvLogo = null;
    target.CATvDomainTitle = null;
    target.recyclerView = null;
    target.CAEtDomainUrl = null;
    target.textInputLayoutDomain = null;
    target.ivAddDomain = null;
    target.CACvDomainList = null;
    target.cbIsactive = null;
    target.switch1 = null;

    // Removing the listener cuts the link from the view to the anonymous listener that captured
    // target; nulling the field then drops this binding's own reference to the view.
    ceBtnAddView.setOnClickListener(null);
    ceBtnAddView = null;
    backBtnImageView.setOnClickListener(null);
    backBtnImageView = null;
    ceBtnAddLogoCameraView.setOnClickListener(null);
    ceBtnAddLogoCameraView = null;
    ceBtnAddLogoGalleryView.setOnClickListener(null);
    ceBtnAddLogoGalleryView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivAddDomainView.setOnClickListener(null);
    ivAddDomainView = null;
  }
}
