/*
 * Connects Chat_Activity to the views of its window. Each field is looked up by id and cast to its
 * expected type. The back, menu, attach, send and camera icons get click listeners that all
 * forward to target.onViewClicked. The constructor needs the activity's layout already set,
 * because a required lookup raises an error when its id is absent. The five View fields keep the
 * clickable views so unbind can detach their listeners, and unbind also clears every activity
 * field it set.
 */
package com.renrenor.dnc_customer_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Chat_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private Chat_Activity target;

  /**
   * Kept only so unbind can remove the back icon's listener; the other four View fields do the
   * same for menu, attach, send and camera.
   */
  private View view7f09003f;

  private View view7f0900ba;

  private View view7f0900b7;

  private View view7f0900bd;

  private View view7f0900b8;

  @UiThread
  public Chat_Activity_ViewBinding(Chat_Activity target) {
    // Binds against the decor view, the root of the whole window, so any id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chat_Activity_ViewBinding(final Chat_Activity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.Chat_back, "field 'ChatBack' and method 'onViewClicked'");
    target.ChatBack = Utils.castView(view, R.id.Chat_back, "field 'ChatBack'", ImageView.class);
    view7f09003f = view;
    // The debouncing listener ignores clicks that follow the first too closely, so a quick double
    // tap calls onViewClicked once; the clicked view is passed so the activity can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chatLogo = Utils.findRequiredViewAsType(source, R.id.chat_logo, "field 'chatLogo'", ImageView.class);
    target.chatCompany = Utils.findRequiredViewAsType(source, R.id.chat_Company, "field 'chatCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_menu, "field 'chatMenu' and method 'onViewClicked'");
    target.chatMenu = Utils.castView(view, R.id.chat_menu, "field 'chatMenu'", ImageView.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chatPersonName = Utils.findRequiredViewAsType(source, R.id.chat_personName, "field 'chatPersonName'", TextView.class);
    target.chatTicketId = Utils.findRequiredViewAsType(source, R.id.chat_ticket_id, "field 'chatTicketId'", TextView.class);
    target.cardView7 = Utils.findRequiredViewAsType(source, R.id.cardView7, "field 'cardView7'", CardView.class);
    target.chatSubject = Utils.findRequiredViewAsType(source, R.id.chat_subject, "field 'chatSubject'", TextView.class);
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    target.chatMsg = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_attach, "field 'chatAttach' and method 'onViewClicked'");
    target.chatAttach = Utils.castView(view, R.id.chat_attach, "field 'chatAttach'", ImageView.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_send, "field 'chatSend' and method 'onViewClicked'");
    target.chatSend = Utils.castView(view, R.id.chat_send, "field 'chatSend'", ImageView.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name and the layout id differ here; the lookup uses the id svafaf as written.
    target.chatInputBar = Utils.findRequiredViewAsType(source, R.id.svafaf, "field 'chatInputBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_camera, "field 'chatCamera' and method 'onViewClicked'");
    target.chatCamera = Utils.castView(view, R.id.chat_camera, "field 'chatCamera'", ImageView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Chat_Activity target = this.target;
    // A second unbind call stops here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields read as null, so the activity no longer references
    // this window's views.
    target.ChatBack = null;
    target.chatLogo = null;
    target.chatCompany = null;
    target.chatMenu = null;
    target.chatPersonName = null;
    target.chatTicketId = null;
    target.cardView7 = null;
    target.chatSubject = null;
    target.rvChatList = null;
    target.chatMsg = null;
    target.chatAttach = null;
    target.chatSend = null;
    target.chatInputBar = null;
    target.chatCamera = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the target.
    view7f09003f.setOnClickListener(null);
    view7f09003f = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
