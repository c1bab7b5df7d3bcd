/*
 * Connects Login_Activity's annotated fields and click handlers to its layout. The constructor
 * finds each view by id, stores it in the activity and attaches the two click listeners. unbind()
 * clears all of these and may be called only once.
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

public class Login_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private Login_Activity target;

  /**
   * Kept only so unbind() can detach the click listener from the next button.
   */
  private View nextView;

  private View loginShowPasswordView;

  @UiThread
  public Login_Activity_ViewBinding(Login_Activity target) {
    // Searches the whole window, starting from the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginRememberMe = Utils.findRequiredViewAsType(source, R.id.login_remember_me, "field 'loginRememberMe'", CheckBox.class);
    target.loginForgotPassword = Utils.findRequiredViewAsType(source, R.id.login_forgotPassword, "field 'loginForgotPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled, which helps prevent duplicate login queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which the handler checks against R.id.next.
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_show_password, "field 'loginShowPassword' and method 'onViewClicked'");
    target.loginShowPassword = Utils.castView(view, R.id.login_show_password, "field 'loginShowPassword'", ImageView.class);
    loginShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which is the show-password toggle, not the login
        // handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Activity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUsername = null;
    target.loginPassword = null;
    target.loginRememberMe = null;
    target.loginForgotPassword = null;
    target.next = null;
    target.logo = null;
    target.imageBack = null;
    target.imageView8 = null;
    target.back = null;
    target.loginShowPassword = null;

    // Removing the listeners means the views no longer hold the handlers that point back to the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;
    loginShowPasswordView.setOnClickListener(null);
    loginShowPasswordView = null;
  }
}
