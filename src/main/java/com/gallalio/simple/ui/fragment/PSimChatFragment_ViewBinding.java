/*
 * Binds nine views of PSimChatFragment's layout into its fields, with no click listeners, and
 * clears them again. The constructor must run on the main thread against an inflated source, and
 * unbind nulls the fields and may run once per binding.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimChatFragment_ViewBinding implements Unbinder {
  private PSimChatFragment target;

  @UiThread
  public PSimChatFragment_ViewBinding(PSimChatFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws
    // IllegalStateException with the field's description, so the layout must contain all nine
    // views.
    target.chat_gitf_iv = Utils.findRequiredViewAsType(source, R.id.chat_gitf_iv, "field 'chat_gitf_iv'", ImageView.class);
    target.iv_new_notify = Utils.findRequiredView(source, R.id.iv_new_notify, "field 'iv_new_notify'");
    target.chat_list_view = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'chat_list_view'", RecyclerView.class);
    target.chat_et = Utils.findRequiredViewAsType(source, R.id.chat_et, "field 'chat_et'", TextView.class);
    target.iv_redpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'iv_redpacket'", ImageView.class);
    target.iv_expression_switch = Utils.findRequiredViewAsType(source, R.id.iv_expression_switch, "field 'iv_expression_switch'", ImageView.class);
    target.iv_disable_effect = Utils.findRequiredViewAsType(source, R.id.iv_disable_effect, "field 'iv_disable_effect'", ImageView.class);
    target.rl_toast = Utils.findRequiredView(source, R.id.rl_toast, "field 'rl_toast'");
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimChatFragment target = this.target;
    // target is cleared before the fields, which makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_gitf_iv = null;
    target.iv_new_notify = null;
    target.chat_list_view = null;
    target.chat_et = null;
    target.iv_redpacket = null;
    target.iv_expression_switch = null;
    target.iv_disable_effect = null;
    target.rl_toast = null;
    target.tv_user_name = null;
  }
}
