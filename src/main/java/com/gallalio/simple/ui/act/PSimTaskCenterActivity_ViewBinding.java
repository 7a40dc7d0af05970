/*
 * Connects the task center's texts, images, progress bar and layout to activity fields. Taps on
 * six views (gift, comment, watch and invite states, share message and top back) all go to the
 * activity's single onClick, which receives the tapped view and must tell the views apart by id.
 * The clickable views are also kept in this binder's own fields, because unbind nulls the
 * activity's references first and still has to remove their listeners. The activity-only
 * constructor roots every lookup at the window's decor view.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimTaskCenterActivity: its views to its fields, and clicks on its buttons to onClick;
 * unbind() clears them.
 */
public class PSimTaskCenterActivity_ViewBinding implements Unbinder {
  private PSimTaskCenterActivity target;

  /**
   * Held only so unbind can detach the listener; the same view also sits in target.ivGiftState.
   */
  private View viewIvGiftState;

  private View viewIvCommentState;

  private View viewIvWatchState;

  private View viewIvInviteState;

  private View viewIvShareMessage;

  /**
   * The back arrow has no activity field, so this is its only reference.
   */
  private View viewIvTopBack;

  @UiThread
  public PSimTaskCenterActivity_ViewBinding(PSimTaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimTaskCenterActivity_ViewBinding(final PSimTaskCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, kept, and then given
    // a listener.
    View view;
    // Plain typed lookups: each throws if its id is missing or the view is not of the named class.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvStartLevel = Utils.findRequiredViewAsType(source, R.id.tv_start_level, "field 'tvStartLevel'", TextView.class);
    target.tvEndLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'tvEndLevel'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.linNewReward = Utils.findRequiredViewAsType(source, R.id.lin_new_reward, "field 'linNewReward'", LinearLayout.class);
    target.tvGiftProgress = Utils.findRequiredViewAsType(source, R.id.tv_gift_progress, "field 'tvGiftProgress'", TextView.class);
    // The lookup is untyped and then cast, rather than one typed lookup, because the untyped View
    // is also needed for the listener. The message names both the field and the method for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_gift_state, "field 'ivGiftState' and method 'onClick'");
    target.ivGiftState = Utils.castView(view, R.id.iv_gift_state, "field 'ivGiftState'", ImageView.class);
    viewIvGiftState = view;
    // DebouncingOnClickListener ignores further clicks until a reset, posted after the first
    // click, has run. Clicks that arrive before then never reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentProgress = Utils.findRequiredViewAsType(source, R.id.tv_comment_progress, "field 'tvCommentProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_state, "field 'ivCommentState' and method 'onClick'");
    target.ivCommentState = Utils.castView(view, R.id.iv_comment_state, "field 'ivCommentState'", ImageView.class);
    viewIvCommentState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWatchProgress = Utils.findRequiredViewAsType(source, R.id.tv_watch_progress, "field 'tvWatchProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_watch_state, "field 'ivWatchState' and method 'onClick'");
    target.ivWatchState = Utils.castView(view, R.id.iv_watch_state, "field 'ivWatchState'", ImageView.class);
    viewIvWatchState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteProgress = Utils.findRequiredViewAsType(source, R.id.tv_invite_progress, "field 'tvInviteProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite_state, "field 'ivInviteState' and method 'onClick'");
    target.ivInviteState = Utils.castView(view, R.id.iv_invite_state, "field 'ivInviteState'", ImageView.class);
    viewIvInviteState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_share_message is only a text field; its neighbour iv_share_message is the clickable one.
    target.tv_share_message = Utils.findRequiredViewAsType(source, R.id.tv_share_message, "field 'tv_share_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_message, "field 'iv_share_message' and method 'onClick'");
    target.iv_share_message = Utils.castView(view, R.id.iv_share_message, "field 'iv_share_message'", ImageView.class);
    viewIvShareMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup only, with no cast; the message names just the method because there is no field to
    // fill.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimTaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException at the check above.
    this.target = null;

    target.tvNickname = null;
    target.ivAvatar = null;
    target.tvCoin = null;
    target.tvStartLevel = null;
    target.tvEndLevel = null;
    target.tvProgress = null;
    target.pbProgress = null;
    target.linNewReward = null;
    target.tvGiftProgress = null;
    target.ivGiftState = null;
    target.tvCommentProgress = null;
    target.ivCommentState = null;
    target.tvWatchProgress = null;
    target.ivWatchState = null;
    target.tvInviteProgress = null;
    target.ivInviteState = null;
    target.tv_share_message = null;
    target.iv_share_message = null;

    // Each listener is set to null so the views stop holding the anonymous listeners, which
    // capture target; the kept views are then dropped as well.
    viewIvGiftState.setOnClickListener(null);
    viewIvGiftState = null;
    viewIvCommentState.setOnClickListener(null);
    viewIvCommentState = null;
    viewIvWatchState.setOnClickListener(null);
    viewIvWatchState = null;
    viewIvInviteState.setOnClickListener(null);
    viewIvInviteState = null;
    viewIvShareMessage.setOnClickListener(null);
    viewIvShareMessage = null;
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
