/*
 * Binds the twelve Client_Profile_detail fields to their layout views by id and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the
 * view is not of the expected class. A layout change must therefore keep every id and type. The
 * activity's fields must stay non-private because they are assigned here directly.
 */
package com.renrenor.dnc_customer_ticket.Client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Client_Profile_detail_ViewBinding implements Unbinder {
  private Client_Profile_detail target;

  @UiThread
  public Client_Profile_detail_ViewBinding(Client_Profile_detail target) {
    // Searches from the window's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Client_Profile_detail_ViewBinding(Client_Profile_detail target, View source) {
    // Kept so unbind can null the same fields and detect a repeated call.
    this.target = target;

    target.PDLogo = Utils.findRequiredViewAsType(source, R.id.PD_logo, "field 'PDLogo'", ImageView.class);
    target.PDTvCompanyName = Utils.findRequiredViewAsType(source, R.id.PD_tv_companyName, "field 'PDTvCompanyName'", TextView.class);
    target.PDTvName = Utils.findRequiredViewAsType(source, R.id.PD_tv_name, "field 'PDTvName'", TextView.class);
    target.PDEtEmail = Utils.findRequiredViewAsType(source, R.id.PD_Et_Email, "field 'PDEtEmail'", TextInputEditText.class);
    target.textInputLayout3 = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'textInputLayout3'", TextInputLayout.class);
    target.PDEtPhone = Utils.findRequiredViewAsType(source, R.id.PD_Et_Phone, "field 'PDEtPhone'", TextInputEditText.class);
    target.textInputLayout4 = Utils.findRequiredViewAsType(source, R.id.textInputLayout4, "field 'textInputLayout4'", TextInputLayout.class);
    target.PDEtUsername = Utils.findRequiredViewAsType(source, R.id.PD_Et_Username, "field 'PDEtUsername'", TextInputEditText.class);
    target.textInputLayout5 = Utils.findRequiredViewAsType(source, R.id.textInputLayout5, "field 'textInputLayout5'", TextInputLayout.class);
    target.PDEtPassword = Utils.findRequiredViewAsType(source, R.id.PD_Et_Password, "field 'PDEtPassword'", TextInputEditText.class);
    target.textInputLayout6 = Utils.findRequiredViewAsType(source, R.id.textInputLayout6, "field 'textInputLayout6'", TextInputLayout.class);
    // Declared as TextView, so any TextView subclass in the layout passes the type check.
    target.PDEtDomainList = Utils.findRequiredViewAsType(source, R.id.PD_Et_Domain_list, "field 'PDEtDomainList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Client_Profile_detail target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access through them throws
    // NullPointerException.
    target.PDLogo = null;
    target.PDTvCompanyName = null;
    target.PDTvName = null;
    target.PDEtEmail = null;
    target.textInputLayout3 = null;
    target.PDEtPhone = null;
    target.textInputLayout4 = null;
    target.PDEtUsername = null;
    target.textInputLayout5 = null;
    target.PDEtPassword = null;
    target.textInputLayout6 = null;
    target.PDEtDomainList = null;
  }
}
