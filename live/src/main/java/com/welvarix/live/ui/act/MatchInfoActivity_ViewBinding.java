/*
 * Binds the match detail screen's views onto MatchInfoActivity fields and routes taps on four of
 * them, the back, follow, live animation and cast views, to the activity's single onClick. Each id
 * is looked up under the given root, and ButterKnife throws if a view is absent or not of the
 * requested class. The four clickable views are also stored here, because unbind must remove their
 * listeners after nulling all 26 bound fields. The first unbind clears the target reference, and
 * any later call throws.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.tencent.liteav.demo.SuperPlayerViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MatchInfoActivity_ViewBinding implements Unbinder {
  private MatchInfoActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners; the other bound views
   * have no listener.
   */
  private View backClickView;

  private View attentClickView;

  private View liveAnimationClickView;

  private View castClickView;

  @UiThread
  public MatchInfoActivity_ViewBinding(MatchInfoActivity target) {
    // Searches the whole decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchInfoActivity_ViewBinding(final MatchInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, its cast and its listener setup.
    View view;
    // The quoted names, such as 'lin_michat_download' for michatDownloadLayout, appear only in the
    // exception message when a lookup fails, so they need not match the Java field names.
    target.michatDownloadLayout = Utils.findRequiredViewAsType(source, R.id.lin_michat_download, "field 'lin_michat_download'", LinearLayout.class);
    target.michatLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_michat_logo, "field 'iv_michat_logo'", ImageView.class);
    target.michatTextTv = Utils.findRequiredViewAsType(source, R.id.tv_michat_text, "field 'tv_michat_text'", TextView.class);
    target.downloadMichatTv = Utils.findRequiredViewAsType(source, R.id.tv_download_michat, "field 'tv_download_michat'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // Clickable views take two steps: findRequiredView gets the View for the listener, and
    // castView then checks it is an ImageView for the field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is used exactly as it is spelled in the layout resources; renaming it in one place
    // only breaks the lookup.
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.matcg_name_tv, "field 'matcg_name_tv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attent_iv, "field 'attent_iv' and method 'onClick'");
    target.attentIv = Utils.castView(view, R.id.attent_iv, "field 'attent_iv'", ImageView.class);
    attentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'match_time_tv'", TextView.class);
    // Both team images must be CircleImageView in the layout, or the typed lookup throws.
    target.homeTeamIv = Utils.findRequiredViewAsType(source, R.id.hometeam_iv, "field 'hometeam_iv'", CircleImageView.class);
    target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.hometeam_tv, "field 'hometeam_tv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.awayTeamIv = Utils.findRequiredViewAsType(source, R.id.awayteam_iv, "field 'awayteam_iv'", CircleImageView.class);
    target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.awayteam_tv, "field 'awayteam_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_animation_tv, "field 'live_animation_tv' and method 'onClick'");
    target.liveAnimationTv = Utils.castView(view, R.id.live_animation_tv, "field 'live_animation_tv'", TextView.class);
    liveAnimationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the MagicIndicator are bound separately; linking the two is left to the
    // activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The player is requested as SuperPlayerViewEx, so a layout view of any other class fails
    // here.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.spv_player, "field 'mSuperPlayerView'", SuperPlayerViewEx.class);
    target.ll2Layout = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", RelativeLayout.class);
    target.rlPlayLayout = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cast, "field 'iv_cast' and method 'onClick'");
    target.castIv = Utils.castView(view, R.id.iv_cast, "field 'iv_cast'", ImageView.class);
    castClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Requested only as ViewGroup, so any container class in the layout passes the check.
    target.browseContainer = Utils.findRequiredViewAsType(source, R.id.browse, "field 'mBrowseContainer'", ViewGroup.class);
    target.announcementLayout = Utils.findRequiredViewAsType(source, R.id.lin_announcement, "field 'linAnnouncement'", LinearLayout.class);
    target.announcementTv = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchInfoActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail at once rather
    // than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object is still
    // referenced.
    target.michatDownloadLayout = null;
    target.michatLogoIv = null;
    target.michatTextTv = null;
    target.downloadMichatTv = null;
    target.closeIv = null;
    target.backIv = null;
    target.matchNameTv = null;
    target.startTimeTv = null;
    target.attentIv = null;
    target.matchTimeTv = null;
    target.homeTeamIv = null;
    target.homeTeamTv = null;
    target.scoreTv = null;
    target.awayTeamIv = null;
    target.awayTeamTv = null;
    target.liveAnimationTv = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.rootLayout = null;
    target.playerView = null;
    target.ll2Layout = null;
    target.rlPlayLayout = null;
    target.castIv = null;
    target.browseContainer = null;
    target.announcementLayout = null;
    target.announcementTv = null;

    // Each listener's anonymous class holds the activity, so it is removed before the stored view
    // reference is dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    attentClickView.setOnClickListener(null);
    attentClickView = null;
    liveAnimationClickView.setOnClickListener(null);
    liveAnimationClickView = null;
    castClickView.setOnClickListener(null);
    castClickView = null;
  }
}
