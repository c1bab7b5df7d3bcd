/*
 * Connects Client_List_Fragment's search box, client RecyclerView and add button to views in its
 * layout, and forwards add-button taps, with the tapped view, to onViewClicked(View). unbind nulls
 * those fields and detaches the click listener. It may be called only once, and the fragment calls
 * it from onDestroyView.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrenor.dnc_customer_ticket.R;

public class Client_List_Fragment_ViewBinding implements Unbinder {
  private Client_List_Fragment target;

  private View view2131296491;

  @UiThread
  public Client_List_Fragment_ViewBinding(final Client_List_Fragment target, View source) {
    this.target = target;

    View view;
    target.etClientSearch = Utils.findRequiredViewAsType(source, R.id.et_client_search, "field 'etClientSearch'", EditText.class);
    target.rvClientList = Utils.findRequiredViewAsType(source, R.id.rv_ClientList, "field 'rvClientList'", RecyclerView.class);
    // The button is looked up once as a plain View so the same reference serves the field cast,
    // the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.floatingActionButton_addClient, "field 'floatingActionButtonAddClient' and method 'onViewClicked'");
    target.floatingActionButtonAddClient = Utils.castView(view, R.id.floatingActionButton_addClient, "field 'floatingActionButtonAddClient'", FloatingActionButton.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onViewClicked checks its id before starting the add
        // screen.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Client_List_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClientSearch = null;
    target.rvClientList = null;
    target.floatingActionButtonAddClient = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
  }
}
