/*
 * Wires the views of Client_Add_Activity's layout into that activity's fields and sends clicks on
 * five controls to its single onViewClicked(View) handler. The constructor looks up each view by
 * resource id under a root view and stores it on the target. For each clickable view it also keeps
 * the view in a private field, so unbind can later detach that listener. unbind may run only once
 * after construction: it nulls every field it set on the target, then clears the five listeners.
 * The activity tells the clicks apart by the View passed in, since all five controls share one
 * handler.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Client_Add_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private Client_Add_Activity target;

  /**
   * Views that were given a click listener, kept so unbind can reset each listener to null without
   * looking the view up by id again.
   */
  private View addLogoCameraListenerView;
  private View addLogoGalleryListenerView;
  private View cancelListenerView;
  private View addListenerView;
  private View addDomainListenerView;

  /**
   * Binds against the activity's window decor view, so every id below must already be present in
   * the window; the content view has to be set before this runs.
   */
  @UiThread
  public Client_Add_Activity_ViewBinding(Client_Add_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException whose message includes the quoted field
   * description when the id is absent under source or the view has the wrong class. A layout
   * change that drops, renames or retypes one of these ids therefore fails at bind time, not on a
   * later use of the field.
   */
  @UiThread
  public Client_Add_Activity_ViewBinding(final Client_Add_Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup result is cast into the typed field, and
    // the same reference is kept for removing the listener.
    View view;
    target.CAEtName = Utils.findRequiredViewAsType(source, R.id.CA_Et_Name, "field 'CAEtName'", TextInputEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.CAEtCompany = Utils.findRequiredViewAsType(source, R.id.CA_Et_Company, "field 'CAEtCompany'", TextInputEditText.class);
    target.textInputLayout2 = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
    target.CAEtEmail = Utils.findRequiredViewAsType(source, R.id.CA_Et_Email, "field 'CAEtEmail'", TextInputEditText.class);
    target.textInputLayout3 = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'textInputLayout3'", TextInputLayout.class);
    target.CAEtPhone = Utils.findRequiredViewAsType(source, R.id.CA_Et_Phone, "field 'CAEtPhone'", TextInputEditText.class);
    target.textInputLayout4 = Utils.findRequiredViewAsType(source, R.id.textInputLayout4, "field 'textInputLayout4'", TextInputLayout.class);
    target.CAEtUsername = Utils.findRequiredViewAsType(source, R.id.CA_Et_Username, "field 'CAEtUsername'", TextInputEditText.class);
    target.textInputLayout5 = Utils.findRequiredViewAsType(source, R.id.textInputLayout5, "field 'textInputLayout5'", TextInputLayout.class);
    target.CAEtPassword = Utils.findRequiredViewAsType(source, R.id.CA_Et_Password, "field 'CAEtPassword'", TextInputEditText.class);
    target.textInputLayout6 = Utils.findRequiredViewAsType(source, R.id.textInputLayout6, "field 'textInputLayout6'", TextInputLayout.class);
    target.CACvDetails = Utils.findRequiredViewAsType(source, R.id.CA_cv_details, "field 'CACvDetails'", CardView.class);
    // Found as a plain View first so one reference can serve both the typed field and the
    // listener; the description names both the field and the handler the view feeds.
    view = Utils.findRequiredView(source, R.id.CA_btn_Add_logo_camera, "field 'CABtnAddLogoCamera' and method 'onViewClicked'");
    target.CABtnAddLogoCamera = Utils.castView(view, R.id.CA_btn_Add_logo_camera, "field 'CABtnAddLogoCamera'", Button.class);
    addLogoCameraListenerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the shared handler can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.CA_btn_Add_logo_gallery, "field 'CABtnAddLogoGallery' and method 'onViewClicked'");
    target.CABtnAddLogoGallery = Utils.castView(view, R.id.CA_btn_Add_logo_gallery, "field 'CABtnAddLogoGallery'", Button.class);
    addLogoGalleryListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Follows the same pattern as the logo buttons, but the field is an ImageView, so castView
    // needs the layout element to be an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.Cancle, "field 'Cancle' and method 'onViewClicked'");
    target.Cancle = Utils.castView(view, R.id.Cancle, "field 'Cancle'", ImageView.class);
    cancelListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.CACvLogo = Utils.findRequiredViewAsType(source, R.id.CA_cv_Logo, "field 'CACvLogo'", CardView.class);
    target.CACbDomain = Utils.findRequiredViewAsType(source, R.id.CA_cb_Domain, "field 'CACbDomain'", CheckBox.class);
    target.CACbHosting = Utils.findRequiredViewAsType(source, R.id.CA_cb_Hosting, "field 'CACbHosting'", CheckBox.class);
    target.CACbWebsite = Utils.findRequiredViewAsType(source, R.id.CA_cb_Website, "field 'CACbWebsite'", CheckBox.class);
    target.CACbMobileApp = Utils.findRequiredViewAsType(source, R.id.CA_cb_Mobile_app, "field 'CACbMobileApp'", CheckBox.class);
    target.CACbSeo = Utils.findRequiredViewAsType(source, R.id.CA_cb_Seo, "field 'CACbSeo'", CheckBox.class);
    target.CACbGraphic = Utils.findRequiredViewAsType(source, R.id.CA_cb_Graphic, "field 'CACbGraphic'", CheckBox.class);
    target.CACvService = Utils.findRequiredViewAsType(source, R.id.CA_cv_service, "field 'CACvService'", CardView.class);
    view = Utils.findRequiredView(source, R.id.CA_btn_ADD, "field 'CABtnADD' and method 'onViewClicked'");
    target.CABtnADD = Utils.castView(view, R.id.CA_btn_ADD, "field 'CABtnADD'", Button.class);
    addListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.CAEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.CA_Et_confirm_Password, "field 'CAEtConfirmPassword'", TextInputEditText.class);
    target.CLBtnIcon = Utils.findRequiredViewAsType(source, R.id.CL_btn_Icon, "field 'CLBtnIcon'", ConstraintLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textInputLayout7 = Utils.findRequiredViewAsType(source, R.id.textInputLayout7, "field 'textInputLayout7'", TextInputLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.CATvServiceTitle = Utils.findRequiredViewAsType(source, R.id.CA_tv_service_title, "field 'CATvServiceTitle'", TextView.class);
    target.CATvDomainTitle = Utils.findRequiredViewAsType(source, R.id.CA_tv_DomainTitle, "field 'CATvDomainTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.CAEtDomainUrl = Utils.findRequiredViewAsType(source, R.id.CA_Et_Domain_url, "field 'CAEtDomainUrl'", TextInputEditText.class);
    target.textInputLayoutDomain = Utils.findRequiredViewAsType(source, R.id.textInputLayout_domain, "field 'textInputLayoutDomain'", TextInputLayout.class);
    // btnAddDomain is typed ImageView here; if the layout element were changed to anything that is
    // not an ImageView, castView would fail while binding.
    view = Utils.findRequiredView(source, R.id.btn_Add_domain, "field 'btnAddDomain' and method 'onViewClicked'");
    target.btnAddDomain = Utils.castView(view, R.id.btn_Add_domain, "field 'btnAddDomain'", ImageView.class);
    addDomainListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.CACvDomainList = Utils.findRequiredViewAsType(source, R.id.CA_cv_Domain_list, "field 'CACvDomainList'", CardView.class);
  }

  /**
   * Releases the activity's view references and detaches the listeners; a second call throws
   * because the first one nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    Client_Add_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any repeat call even if a later step
    // in this method throws.
    this.target = null;

    target.CAEtName = null;
    target.textInputLayout = null;
    target.CAEtCompany = null;
    target.textInputLayout2 = null;
    target.CAEtEmail = null;
    target.textInputLayout3 = null;
    target.CAEtPhone = null;
    target.textInputLayout4 = null;
    target.CAEtUsername = null;
    target.textInputLayout5 = null;
    target.CAEtPassword = null;
    target.textInputLayout6 = null;
    target.CACvDetails = null;
    target.CABtnAddLogoCamera = null;
    target.CABtnAddLogoGallery = null;
    target.Cancle = null;
    target.CACvLogo = null;
    target.CACbDomain = null;
    target.CACbHosting = null;
    target.CACbWebsite = null;
    target.CACbMobileApp = null;
    target.CACbSeo = null;
    target.CACbGraphic = null;
    target.CACvService = null;
    target.CABtnADD = null;
    target.CAEtConfirmPassword = null;
    target.CLBtnIcon = null;
    target.ivIcon = null;
    target.textView5 = null;
    target.textInputLayout7 = null;
    target.textView8 = null;
    target.CATvServiceTitle = null;
    target.CATvDomainTitle = null;
    target.recyclerView = null;
    target.CAEtDomainUrl = null;
    target.textInputLayoutDomain = null;
    target.btnAddDomain = null;
    target.CACvDomainList = null;

    // Listeners are cleared after the fields. The five listener views are non-null here because a
    // constructed binding has set all of them.
    addLogoCameraListenerView.setOnClickListener(null);
    addLogoCameraListenerView = null;
    addLogoGalleryListenerView.setOnClickListener(null);
    addLogoGalleryListenerView = null;
    cancelListenerView.setOnClickListener(null);
    cancelListenerView = null;
    addListenerView.setOnClickListener(null);
    addListenerView = null;
    addDomainListenerView.setOnClickListener(null);
    addDomainListenerView = null;
  }
}
