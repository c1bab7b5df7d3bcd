/*
 * Connects Home_Fragment's bound views and its fab click handler when the view is created, and
 * disconnects them in unbind. Each view is looked up by id and cast to its field's type.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Home_Fragment_ViewBinding implements Unbinder {
  private Home_Fragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View hfFabEditView;

  @UiThread
  public Home_Fragment_ViewBinding(final Home_Fragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.HF_fab_edit, "field 'HFFabEdit' and method 'onViewClicked'");
    target.HFFabEdit = Utils.castView(view, R.id.HF_fab_edit, "field 'HFFabEdit'", FloatingActionButton.class);
    hfFabEditView = view;
    // The debouncing listener drops repeated taps that arrive together, so a double tap opens one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Fragment target = this.target;
    // Clearing target makes a second unbind throw; Home_Fragment calls unbind once in
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HFFabEdit = null;
    target.imageView = null;
    target.textView2 = null;
    target.parent = null;
    target.progressBar = null;

    // Dropping the listener releases the reference it holds to the fragment.
    hfFabEditView.setOnClickListener(null);
    hfFabEditView = null;
  }
}
