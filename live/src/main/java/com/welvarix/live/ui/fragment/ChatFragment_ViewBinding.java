/*
 * Binds twenty-two views from the chat screen's layout into fields of a ChatFragment, and clears
 * them again later. The constructor finds each view by resource id under the given root view and
 * assigns it to the matching field. The fragment can use those fields only after this object is
 * built. unbind first drops the stored target and then nulls every field, so the fragment keeps no
 * view references once its views are gone; a second call to unbind throws.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private ChatFragment target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree under source for the id and
   * casts the view to the given class. If the id is missing or the view has another class, Butter
   * Knife fails with an exception whose message includes the quoted field description. The layout
   * must therefore contain all of these ids with compatible types.
   */
  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.chat_gitf_iv = Utils.findRequiredViewAsType(source, R.id.chat_gitf_iv, "field 'chat_gitf_iv'", ImageView.class);
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", FrameLayout.class);
    target.chat_gitf_ll = Utils.findRequiredViewAsType(source, R.id.chat_gitf_ll, "field 'chat_gitf_ll'", LinearLayout.class);
    target.gift_view_ager = Utils.findRequiredViewAsType(source, R.id.gift_view_ager, "field 'gift_view_ager'", ViewPager.class);
    target.send_grid_gift = Utils.findRequiredViewAsType(source, R.id.send_grid_gift, "field 'send_grid_gift'", ImageView.class);
    target.send_chat_tv = Utils.findRequiredViewAsType(source, R.id.send_chat_tv, "field 'send_chat_tv'", TextView.class);
    target.chat_et = Utils.findRequiredViewAsType(source, R.id.chat_et, "field 'chat_et'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rl_out = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'rl_out'", RelativeLayout.class);
    target.overage_tv = Utils.findRequiredViewAsType(source, R.id.overage_tv, "field 'overage_tv'", TextView.class);
    target.recharge_tv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'recharge_tv'", TextView.class);
    target.talk_manager = Utils.findRequiredViewAsType(source, R.id.talk_manager, "field 'talk_manager'", ImageView.class);
    target.linMichatDownload = Utils.findRequiredViewAsType(source, R.id.lin_michat_download, "field 'linMichatDownload'", LinearLayout.class);
    target.ivAssistant = Utils.findRequiredViewAsType(source, R.id.iv_assistant, "field 'ivAssistant'", ImageView.class);
    target.linAnnouncement = Utils.findRequiredViewAsType(source, R.id.lin_announcement, "field 'linAnnouncement'", LinearLayout.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.root_chat = Utils.findRequiredViewAsType(source, R.id.root_chat, "field 'root_chat'", LinearLayout.class);
    target.tv_download_michat = Utils.findRequiredViewAsType(source, R.id.tv_download_michat, "field 'tv_download_michat'", TextView.class);
    target.iv_redp_float = Utils.findRequiredViewAsType(source, R.id.iv_redp_float, "field 'iv_redp_float'", ImageView.class);
    target.iv_redpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'iv_redpacket'", ImageView.class);
  }

  /**
   * The target is copied to a local before the field is cleared, so the null check and the
   * clearing below act on the same fragment. Nulling this.target first means any later call hits
   * the check and throws IllegalStateException instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, one for one, so the detached view tree can be
    // collected while the fragment lives on. Any field added to the constructor needs a matching
    // line here.
    target.chat_gitf_iv = null;
    target.content_view = null;
    target.chat_gitf_ll = null;
    target.gift_view_ager = null;
    target.send_grid_gift = null;
    target.send_chat_tv = null;
    target.chat_et = null;
    target.rl_top = null;
    target.rl_out = null;
    target.overage_tv = null;
    target.recharge_tv = null;
    target.talk_manager = null;
    target.linMichatDownload = null;
    target.ivAssistant = null;
    target.linAnnouncement = null;
    target.tvAnnouncement = null;
    target.iv_close = null;
    target.rl_bottom = null;
    target.root_chat = null;
    target.tv_download_michat = null;
    target.iv_redp_float = null;
    target.iv_redpacket = null;
  }
}
