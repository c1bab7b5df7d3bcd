/*
 * Attaches a Profile_C_Pragment to the views of its inflated layout and detaches it again. The
 * constructor looks up every required view under source, stores each in the matching field of the
 * target, and gives six text views a debouncing click listener that forwards the clicked view to
 * target.onViewClicked. The target tells those six apart only by the view passed in. The six
 * clickable views are also kept here so that unbind can remove their listeners after it has
 * cleared the target's fields. Construct on the UI thread, and call unbind at most once.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Profile_C_Pragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null in unbind, and unbind uses that null
   * to detect a second call.
   */
  private Profile_C_Pragment target;

  /**
   * These six private references point to the views that got a click listener. Only unbind reads
   * them, to take the listener off again.
   */
  private View view7f080099;

  private View view7f080095;

  private View view7f080097;

  private View view7f080090;

  private View view7f08009a;

  private View view7f080091;

  /**
   * Utils.findRequiredView throws as soon as an id is missing from source, using the quoted
   * description in its message. A layout without one of these ids therefore fails here, before any
   * later field is set.
   */
  @UiThread
  public Profile_C_Pragment_ViewBinding(final Profile_C_Pragment target, View source) {
    this.target = target;

    View view;
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The clickable views are first fetched untyped so the same reference can be stored privately
    // and given a listener. castView then checks that it really is a TextView before it goes into
    // the target field.
    view = Utils.findRequiredView(source, R.id.Profile_Profile_details, "field 'ProfileProfileDetails' and method 'onViewClicked'");
    target.ProfileProfileDetails = Utils.castView(view, R.id.Profile_Profile_details, "field 'ProfileProfileDetails'", TextView.class);
    view7f080099 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous click has
    // been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.Profile_Notification, "field 'ProfileNotification' and method 'onViewClicked'");
    target.ProfileNotification = Utils.castView(view, R.id.Profile_Notification, "field 'ProfileNotification'", TextView.class);
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    view = Utils.findRequiredView(source, R.id.Profile_TandC, "field 'ProfileTandC' and method 'onViewClicked'");
    target.ProfileTandC = Utils.castView(view, R.id.Profile_TandC, "field 'ProfileTandC'", TextView.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    view = Utils.findRequiredView(source, R.id.Profile_P_policy, "field 'ProfilePPolicy' and method 'onViewClicked'");
    target.ProfilePPolicy = Utils.castView(view, R.id.Profile_P_policy, "field 'ProfilePPolicy'", TextView.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    view = Utils.findRequiredView(source, R.id.Profile_About_develpper, "field 'ProfileAboutDevelpper' and method 'onViewClicked'");
    target.ProfileAboutDevelpper = Utils.castView(view, R.id.Profile_About_develpper, "field 'ProfileAboutDevelpper'", TextView.class);
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
    view = Utils.findRequiredView(source, R.id.Profile_Logout, "field 'ProfileLogout' and method 'onViewClicked'");
    target.ProfileLogout = Utils.castView(view, R.id.Profile_Logout, "field 'ProfileLogout'", TextView.class);
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v8 = Utils.findRequiredView(source, R.id.v8, "field 'v8'");
    target.PCCName = Utils.findRequiredViewAsType(source, R.id.PC_CName, "field 'PCCName'", TextView.class);
    target.PCPersonName = Utils.findRequiredViewAsType(source, R.id.PC_Person_Name, "field 'PCPersonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Profile_C_Pragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binder no longer refers to the fragment once
    // unbind returns.
    this.target = null;

    target.imageView5 = null;
    target.view = null;
    target.ProfileProfileDetails = null;
    target.view2 = null;
    target.ProfileNotification = null;
    target.v4 = null;
    target.ProfileTandC = null;
    target.v5 = null;
    target.ProfilePPolicy = null;
    target.v6 = null;
    target.ProfileAboutDevelpper = null;
    target.v7 = null;
    target.ProfileLogout = null;
    target.v8 = null;
    target.PCCName = null;
    target.PCPersonName = null;

    // Removing the listeners drops the anonymous listeners and, with them, their captured
    // reference to the fragment.
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
  }
}
