/*
 * Connects UserTrendsActivity's 26 view fields to the views in its layout and later clears them.
 * The constructor looks up each view by resource id under a root view and casts it to the field's
 * declared type. unbind() then sets all the same fields back to null. The binding object holds the
 * activity only between construction and the first unbind() call. The activity therefore sees
 * either all fields filled or, after unbinding, all fields null.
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

import com.dueeeke.videoplayer.player.VideoView;
import com.welvarix.live.R;
import com.welvarix.live.widget.MyBGANinePhotoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserTrendsActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only while bound; unbind() uses null here to detect that bindings were already
	 * cleared.
	 */
	private UserTrendsActivity target;

	@UiThread
	public UserTrendsActivity_ViewBinding(UserTrendsActivity target) {
		// Searches the window's decor view, so the activity's content view must already be set or
		// every required lookup below fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserTrendsActivity_ViewBinding(UserTrendsActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent under source or the view is not of the given
		// class; the quoted text names the field in that error.
		target.cvTrends = Utils.findRequiredViewAsType(source, R.id.cv_trends, "field 'cv_trends'", RecyclerView.class);
		// rlBack is looked up with the id rl_back2, so the layout must define that id.
		target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back'", RelativeLayout.class);
		target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civ_avatar'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
		target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
		target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
		target.reportTv = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'reportTv'", TextView.class);
		target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rl_zan'", RelativeLayout.class);
		target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
		target.rlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'rl_collection'", RelativeLayout.class);
		target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
		target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
		target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
		target.tvTrendTitle = Utils.findRequiredViewAsType(source, R.id.tv_trend_title, "field 'tv_trend_title'", TextView.class);
		target.ivSinglePic = Utils.findRequiredViewAsType(source, R.id.iv_single_pic, "field 'iv_single_pic'", ImageView.class);
		target.ivSinglePicFufei = Utils.findRequiredViewAsType(source, R.id.iv_single_pic_fufei, "field 'iv_single_pic_fufei'", ImageView.class);
		target.nplItemMomentPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'npl_item_moment_photos'", MyBGANinePhotoLayout.class);
		// llOthers is typed RelativeLayout, so the view with id ll_others must be a RelativeLayout
		// or a subclass, or the lookup throws.
		target.llOthers = Utils.findRequiredViewAsType(source, R.id.ll_others, "field 'll_others'", RelativeLayout.class);
		// The view with id player must be the video player's VideoView type for this cast to
		// succeed.
		target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
		target.rlSinglePic = Utils.findRequiredViewAsType(source, R.id.rl_single_pic, "field 'rl_single_pic'", RelativeLayout.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
		target.ivSinglePicZTv = Utils.findRequiredViewAsType(source, R.id.iv_single_pic_z_tv, "field 'iv_single_pic_z_tv'", TextView.class);
		target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reads the target into a local and nulls the field before clearing views, so a second
		// unbind() call hits the null check and throws instead of clearing twice.
		UserTrendsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Sets every bound field back to null, in the same order they were assigned, so the
		// activity keeps no view references after unbinding; any later use of these fields in the
		// activity sees null.
		target.cvTrends = null;
		target.rlBack = null;
		target.civAvatar = null;
		target.tvName = null;
		target.ivUserLevel = null;
		target.ageTv = null;
		target.refreshLayout = null;
		target.tvComment = null;
		target.ivEmoji = null;
		target.reportTv = null;
		target.rlZan = null;
		target.ivZan = null;
		target.rlCollection = null;
		target.ivCollection = null;
		target.rlShare = null;
		target.ivShare = null;
		target.tvTrendTitle = null;
		target.ivSinglePic = null;
		target.ivSinglePicFufei = null;
		target.nplItemMomentPhotos = null;
		target.llOthers = null;
		target.player = null;
		target.rlSinglePic = null;
		target.tvTime = null;
		target.ivSinglePicZTv = null;
		target.tvCommentCount = null;
	}
}
