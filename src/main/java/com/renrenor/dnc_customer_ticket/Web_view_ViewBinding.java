/*
 * Binds Web_view's WebView field to the view with id Web_view, found under either the window's
 * decor view or a given root, and unbind clears that field again.
 */
package com.renrenor.dnc_customer_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Web_view_ViewBinding implements Unbinder {
  private Web_view target;

  @UiThread
  public Web_view_ViewBinding(Web_view target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web_view_ViewBinding(Web_view target, View source) {
    this.target = target;

    target.WebView = Utils.findRequiredViewAsType(source, R.id.Web_view, "field 'WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web_view target = this.target;
    // Clearing target makes unbind usable only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WebView = null;
  }
}
