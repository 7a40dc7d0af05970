/*
 * Fills the view fields of ReplayTrendActivity from its layout and clears them again on unbind.
 * The two-argument constructor looks up each id under a source view and casts the result to the
 * field's declared type. Construction fails if any of the ids is missing. No listeners are
 * attached, so unbind only has to null the fourteen fields. Bind once after the layout exists,
 * then call unbind at most once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplayTrendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private ReplayTrendActivity target;

  @UiThread
  public ReplayTrendActivity_ViewBinding(ReplayTrendActivity target) {
    // Uses the decor view as the search root, so all fourteen ids must exist within the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayTrendActivity_ViewBinding(ReplayTrendActivity target, View source) {
    this.target = target;

    // Field names differ from the ids, for example trendList for cv_trends, and the quoted string
    // uses the id so that errors point at the layout.
    target.trendList = Utils.findRequiredViewAsType(source, R.id.cv_trends, "field 'cv_trends'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.emojiButton = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    // The cast fails if the layout declares a different view class for civ_avatar.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civ_avatar'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.zanNumView = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    target.replyNumView = Utils.findRequiredViewAsType(source, R.id.tv_remessage_num, "field 'tv_remessage_num'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    // ll_zan must be a RelativeLayout or one of its subclasses, whatever its id suggests.
    target.zanLayout = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", RelativeLayout.class);
    target.zanIcon = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayTrendActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves are left unchanged.
    target.trendList = null;
    target.refreshLayout = null;
    target.commentText = null;
    target.emojiButton = null;
    target.avatarView = null;
    target.nameView = null;
    target.timeView = null;
    target.contentView = null;
    target.zanNumView = null;
    target.replyNumView = null;
    target.ageView = null;
    target.zanLayout = null;
    target.zanIcon = null;
    target.levelIcon = null;
  }
}
