/*
 * Binds the views of a private-chat fragment's layout to that fragment's fields, and sends clicks
 * on two of those views to the fragment's onClick. unbind undoes all of it. The constructor needs
 * the inflated layout as source. unbind may run only once: it nulls target and throws on any later
 * call.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.tx.im.component.PsimCircleImageView;
import com.tx.im.modules.chat.PsimChatLayout;

public class PSimPrivateChatFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null here is how a second unbind call is detected.
   */
  private PSimPrivateChatFragment target;

  /**
   * Kept only so unbind can detach this view's click listener, since the fragment's own field is
   * cleared separately.
   */
  private View backToConversationView;

  /**
   * The add-friends container has no field on the fragment, so this is the only reference through
   * which its listener can be cleared.
   */
  private View addFriendsClickView;

  @UiThread
  public PSimPrivateChatFragment_ViewBinding(final PSimPrivateChatFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from source, so the layout must contain
    // every id bound here.
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PsimCircleImageView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvMsgContent'", TextView.class);
    target.vAddFriends = Utils.findRequiredView(source, R.id.v_add_friends, "field 'vAddFriends'");
    view = Utils.findRequiredView(source, R.id.tv_back_to_conversation, "field 'tvBackToConversation' and method 'onClick'");
    target.tvBackToConversation = Utils.castView(view, R.id.tv_back_to_conversation, "field 'tvBackToConversation'", TextView.class);
    backToConversationView = view;
    // The debouncing listener drops a click that comes right after the previous one. It passes the
    // clicked view on, so the fragment's single onClick can tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", PsimChatLayout.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    view = Utils.findRequiredView(source, R.id.cl_add_friends, "method 'onClick'");
    addFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimPrivateChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConversation = null;
    target.ivAvatar = null;
    target.tvMsgContent = null;
    target.vAddFriends = null;
    target.tvBackToConversation = null;
    target.chatLayout = null;
    target.vEmpty = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // anonymous listeners that point back to the fragment.
    backToConversationView.setOnClickListener(null);
    backToConversationView = null;
    addFriendsClickView.setOnClickListener(null);
    addFriendsClickView = null;
  }
}
