/*
 * Connects TaskCenterActivity's fields to the views in its layout and sends clicks from eight
 * views to the activity's onClick, reversing both in unbind. Each task appears as a progress text
 * and a state image, most also with a row layout; only the state images and the back button take
 * clicks. The click views are kept in private fields so unbind can clear their listeners, and the
 * back button is held only by such a field. The lookup root defaults to the window's decor view,
 * so binding must follow setting the content, and unbind works once, then throws.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private TaskCenterActivity target;

  /**
   * References kept solely so unbind can remove the listeners attached in the constructor.
   */
  private View loginStateClickView;

  private View giftStateClickView;

  private View commentStateClickView;

  private View shareStateClickView;

  private View browserStateClickView;

  private View watchStateClickView;

  private View inviteStateClickView;

  private View topBackClickView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // The decor view covers the whole window, so every required id is searched there; calling this
    // before the layout exists makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another class; the quoted text only appears in that message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.startLevel = Utils.findRequiredViewAsType(source, R.id.tv_start_level, "field 'tvStartLevel'", TextView.class);
    target.endLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'tvEndLevel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.newReward = Utils.findRequiredViewAsType(source, R.id.lin_new_reward, "field 'linNewReward'", LinearLayout.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.tv_login_progress, "field 'tvLoginProgress'", TextView.class);
    // The state image is both a field and a click source, so it is found once and then cast,
    // letting the same View receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_login_state, "field 'ivLoginState' and method 'onClick'");
    target.loginState = Utils.castView(view, R.id.iv_login_state, "field 'ivLoginState'", ImageView.class);
    loginStateClickView = view;
    // Debounced, so a click arriving before the main thread re-enables clicks is dropped; the
    // clicked view is passed through so one onClick can serve all eight sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.giftProgress = Utils.findRequiredViewAsType(source, R.id.tv_gift_progress, "field 'tvGiftProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gift_state, "field 'ivGiftState' and method 'onClick'");
    target.giftState = Utils.castView(view, R.id.iv_gift_state, "field 'ivGiftState'", ImageView.class);
    giftStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Row layouts are bound for gift, comment, share, browser and watch; login and invite expose
    // only their progress text and state image.
    target.giftItem = Utils.findRequiredViewAsType(source, R.id.lin_item_gift, "field 'linItemGift'", LinearLayout.class);
    target.commentProgress = Utils.findRequiredViewAsType(source, R.id.tv_comment_progress, "field 'tvCommentProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_state, "field 'ivCommentState' and method 'onClick'");
    target.commentState = Utils.castView(view, R.id.iv_comment_state, "field 'ivCommentState'", ImageView.class);
    commentStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commentItem = Utils.findRequiredViewAsType(source, R.id.lin_item_comment, "field 'linItemComment'", LinearLayout.class);
    target.shareProgress = Utils.findRequiredViewAsType(source, R.id.tv_share_progress, "field 'tvShareProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_state, "field 'ivShareState' and method 'onClick'");
    target.shareState = Utils.castView(view, R.id.iv_share_state, "field 'ivShareState'", ImageView.class);
    shareStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.shareItem = Utils.findRequiredViewAsType(source, R.id.lin_item_share, "field 'linItemShare'", LinearLayout.class);
    target.browserProgress = Utils.findRequiredViewAsType(source, R.id.tv_browser_progress, "field 'tvBrowserProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_browser_state, "field 'ivBrowserState' and method 'onClick'");
    target.browserState = Utils.castView(view, R.id.iv_browser_state, "field 'ivBrowserState'", ImageView.class);
    browserStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.browserItem = Utils.findRequiredViewAsType(source, R.id.lin_item_browser, "field 'linItemBrowser'", LinearLayout.class);
    target.watchProgress = Utils.findRequiredViewAsType(source, R.id.tv_watch_progress, "field 'tvWatchProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_watch_state, "field 'ivWatchState' and method 'onClick'");
    target.watchState = Utils.castView(view, R.id.iv_watch_state, "field 'ivWatchState'", ImageView.class);
    watchStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.watchItem = Utils.findRequiredViewAsType(source, R.id.lin_item_watch, "field 'linItemWatch'", LinearLayout.class);
    target.inviteProgress = Utils.findRequiredViewAsType(source, R.id.tv_invite_progress, "field 'tvInviteProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite_state, "field 'ivInviteState' and method 'onClick'");
    target.inviteState = Utils.castView(view, R.id.iv_invite_state, "field 'ivInviteState'", ImageView.class);
    inviteStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button is bound only for its click; topBackClickView is the sole reference to it
    // here.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can be cleared after this.target is set to null.
    TaskCenterActivity target = this.target;
    // Rejects a second unbind, when the click-view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views of a window that is being torn down.
    target.avatar = null;
    target.nickname = null;
    target.coin = null;
    target.startLevel = null;
    target.endLevel = null;
    target.progressBar = null;
    target.progress = null;
    target.newReward = null;
    target.loginProgress = null;
    target.loginState = null;
    target.giftProgress = null;
    target.giftState = null;
    target.giftItem = null;
    target.commentProgress = null;
    target.commentState = null;
    target.commentItem = null;
    target.shareProgress = null;
    target.shareState = null;
    target.shareItem = null;
    target.browserProgress = null;
    target.browserState = null;
    target.browserItem = null;
    target.watchProgress = null;
    target.watchState = null;
    target.watchItem = null;
    target.inviteProgress = null;
    target.inviteState = null;

    // Each listener captures target, so clearing them removes the views' path back to the
    // activity.
    loginStateClickView.setOnClickListener(null);
    loginStateClickView = null;
    giftStateClickView.setOnClickListener(null);
    giftStateClickView = null;
    commentStateClickView.setOnClickListener(null);
    commentStateClickView = null;
    shareStateClickView.setOnClickListener(null);
    shareStateClickView = null;
    browserStateClickView.setOnClickListener(null);
    browserStateClickView = null;
    watchStateClickView.setOnClickListener(null);
    watchStateClickView = null;
    inviteStateClickView.setOnClickListener(null);
    inviteStateClickView = null;
    topBackClickView.setOnClickListener(null);
    topBackClickView = null;
  }
}
