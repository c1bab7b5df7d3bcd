/*
 * Connects Login_2_Activity to its window's views by id with type checks. Clicks on the back image
 * and the sign-in button both go to target.onViewClicked, which tells them apart by view id. The
 * two View fields keep those clickable views so unbind can detach their listeners; unbind also
 * clears every field it set and throws if called twice.
 */
package com.renrenor.dnc_customer_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Login_2_Activity_ViewBinding implements Unbinder {
  private Login_2_Activity target;

  private View view7f0900fa;

  private View view7f090179;

  @UiThread
  public Login_2_Activity_ViewBinding(Login_2_Activity target) {
    // The decor view is the window's root, so this needs the content layout set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_2_Activity_ViewBinding(final Login_2_Activity target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.signUp, "field 'signUp'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // A missing id or a view that is not an ImageView raises an error naming the field and method
    // from this description.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'onViewClicked'");
    target.signIn = Utils.castView(view, R.id.sign_in, "field 'signIn'", Button.class);
    view7f090179 = view;
    // Debounced, so a quick double tap on sign in reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginForgotPassword = Utils.findRequiredViewAsType(source, R.id.login_forgotPassword, "field 'loginForgotPassword'", TextView.class);
    target.loginRememberMe = Utils.findRequiredViewAsType(source, R.id.login_remember_me, "field 'loginRememberMe'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_2_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.logo = null;
    target.signUp = null;
    target.back = null;
    target.imageBack = null;
    target.signIn = null;
    target.loginPassword = null;
    target.loginForgotPassword = null;
    target.loginRememberMe = null;

    // The anonymous listeners hold the activity; removing them drops that reference from the
    // views.
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
  }
}
