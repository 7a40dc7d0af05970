/*
 * Binds forty-seven view fields of the activity from its window and gives eleven views a click
 * listener that forwards the clicked view to target.onClick. Six of the clickable views are also
 * activity fields; the other five get only the listener. Each clickable view is also held in a
 * private field of the binding. unbind() resets all activity fields first, then removes each
 * listener and drops the held view.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.common.tools.MarqueeView;
import com.gallalio.simple.R;
import com.gallalio.simple.widget.PsimMarqueeTextView;
import com.tx.player.PsimPlayerView;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PSimPlayerActivity: its views to its fields, and clicks on its buttons to onClick;
 * unbind() clears them.
 */
public class PSimPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and non-null until the first unbind(), which uses it as the bound
   * flag.
   */
  private PSimPlayerActivity target;

  /**
   * The eleven held click views are each assigned once in the constructor. A failed lookup throws
   * there, so all of them are non-null whenever unbind() runs.
   */
  private View viewIvFav;

  private View viewLlGetGift;

  private View viewLlDownApk;

  private View viewRoot;

  private View viewTvAttend;

  private View viewTvMoreVideo;

  private View viewIvShare;

  private View viewIvSmallCast;

  private View viewTvGoAd;

  private View viewIvShareInfo;

  private View viewVBack;

  @UiThread
  public PSimPlayerActivity_ViewBinding(PSimPlayerActivity target) {
    // Lookups go through the window's decor view, so the activity's layout must be set before this
    // constructor runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimPlayerActivity_ViewBinding(final PSimPlayerActivity target, View source) {
    this.target = target;

    // view is scratch: it is reused for each lookup that needs both a cast field and a listener,
    // or a listener only.
    View view;
    target.awayteam_iv = Utils.findRequiredViewAsType(source, R.id.awayteam_iv, "field 'awayteam_iv'", CircleImageView.class);
    // The description names both uses, so the error thrown for a missing iv_fav mentions the field
    // attend_iv and the method onClick.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'attend_iv' and method 'onClick'");
    // castView checks the found view against ImageView and throws IllegalStateException naming
    // attend_iv on a mismatch. The field is attend_iv but the id is iv_fav, so onClick sees
    // R.id.iv_fav for this button.
    target.attend_iv = Utils.castView(view, R.id.iv_fav, "field 'attend_iv'", ImageView.class);
    viewIvFav = view;
    // The anonymous listener captures the final target. DebouncingOnClickListener ignores a click
    // that arrives before it has re-enabled itself after the previous one, so a fast double tap
    // calls onClick once. onClick gets the clicked view and must tell the eleven sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_left_button_icon = Utils.findRequiredViewAsType(source, R.id.iv_left_button_icon, "field 'iv_left_button_icon'", ImageView.class);
    target.iv_right_button_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_button_icon, "field 'iv_right_button_icon'", ImageView.class);
    target.iv_weather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'iv_weather'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // The player view is only looked up and stored; this binding does not start, stop or release
    // it.
    target.mPsimPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mPsimPlayerView'", PsimPlayerView.class);
    target.hometeam_iv = Utils.findRequiredViewAsType(source, R.id.hometeam_iv, "field 'hometeam_iv'", CircleImageView.class);
    target.hometeam_tv = Utils.findRequiredViewAsType(source, R.id.hometeam_tv, "field 'hometeam_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_gift, "field 'll_get_gift' and method 'onClick'");
    // Same find, cast and hold pattern as iv_fav: ll_get_gift is both a LinearLayout field and a
    // click source, held in viewLlGetGift for unbind().
    target.ll_get_gift = Utils.castView(view, R.id.ll_get_gift, "field 'll_get_gift'", LinearLayout.class);
    viewLlGetGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.ivAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'", ImageView.class);
    target.linAnnouncement = Utils.findRequiredViewAsType(source, R.id.lin_announcement, "field 'linAnnouncement'", LinearLayout.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.awayteam_tv = Utils.findRequiredViewAsType(source, R.id.awayteam_tv, "field 'awayteam_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_down_apk, "field 'll_down_apk' and method 'onClick'");
    target.ll_down_apk = Utils.castView(view, R.id.ll_down_apk, "field 'll_down_apk'", LinearLayout.class);
    viewLlDownApk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_left_btn_text = Utils.findRequiredViewAsType(source, R.id.tv_left_btn_text, "field 'tv_left_btn_text'", TextView.class);
    target.tv_right_btn_text = Utils.findRequiredViewAsType(source, R.id.tv_right_btn_text, "field 'tv_right_btn_text'", TextView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", PsimMarqueeTextView.class);
    target.tv_welfare_title = Utils.findRequiredViewAsType(source, R.id.tv_welfare_title, "field 'tv_welfare_title'", TextView.class);
    // tv_wel_info is checked against MarqueeView, so the view under this id must be one for the
    // bind to succeed.
    target.tv_wel_info = Utils.findRequiredViewAsType(source, R.id.tv_wel_info, "field 'tv_wel_info'", MarqueeView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.rv_anchor = Utils.findRequiredViewAsType(source, R.id.rv_anchor, "field 'rv_anchor'", RecyclerView.class);
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    target.tv_m_v = Utils.findRequiredViewAsType(source, R.id.tv_m_v, "field 'tv_m_v'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_d_v = Utils.findRequiredViewAsType(source, R.id.tv_d_v, "field 'tv_d_v'", TextView.class);
    target.tv_s_v = Utils.findRequiredViewAsType(source, R.id.tv_s_v, "field 'tv_s_v'", TextView.class);
    target.tv_h_v = Utils.findRequiredViewAsType(source, R.id.tv_h_v, "field 'tv_h_v'", TextView.class);
    target.tv_league = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tv_league'", TextView.class);
    // root is both a RelativeLayout field and a click source. Taps on it, and on any non-clickable
    // child, reach onClick with R.id.root.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'myViewPager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // tv_attend and tv_more_video below are TextView click sources held in their own view fields.
    // onClick receives them under R.id.tv_attend and R.id.tv_more_video.
    view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tv_attend' and method 'onClick'");
    target.tv_attend = Utils.castView(view, R.id.tv_attend, "field 'tv_attend'", TextView.class);
    viewTvAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_video, "field 'tv_more_video' and method 'onClick'");
    target.tv_more_video = Utils.castView(view, R.id.tv_more_video, "field 'tv_more_video'", TextView.class);
    viewTvMoreVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field v_anchor comes from R.id.v_anchor_info. This and the six untyped lookups after it
    // store the raw View with only a presence check and set no listener.
    target.v_anchor = Utils.findRequiredView(source, R.id.v_anchor_info, "field 'v_anchor'");
    target.v_anchor_pop = Utils.findRequiredView(source, R.id.v_anchor_pop, "field 'v_anchor_pop'");
    target.v_menu = Utils.findRequiredView(source, R.id.v_menu, "field 'v_menu'");
    target.v_waiting = Utils.findRequiredView(source, R.id.v_waiting, "field 'v_waiting'");
    target.v_countdown = Utils.findRequiredView(source, R.id.v_countdown, "field 'v_countdown'");
    target.v_welfare = Utils.findRequiredView(source, R.id.v_welfare, "field 'v_welfare'");
    target.vDownloadApk = Utils.findRequiredView(source, R.id.v_download_apk, "field 'vDownloadApk'");
    // From here on the views get only a listener: the description says just 'onClick', no activity
    // field is set, and the held view field is the binding's only reference to each.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_cast, "method 'onClick'");
    viewIvSmallCast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_ad, "method 'onClick'");
    viewTvGoAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_info, "method 'onClick'");
    viewIvShareInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_back is the last of the eleven listener views, and unbind() removes the listeners in this
    // binding order.
    view = Utils.findRequiredView(source, R.id.v_back, "method 'onClick'");
    viewVBack = view;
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
    PSimPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind() throws at the check above
    // instead of clearing fields twice.
    this.target = null;

    // Every field set in the constructor is reset here, including those that are also click
    // sources. A new binding above needs a matching line here.
    target.awayteam_iv = null;
    target.attend_iv = null;
    target.iv_left_button_icon = null;
    target.iv_right_button_icon = null;
    target.iv_weather = null;
    target.iv_top = null;
    target.mPsimPlayerView = null;
    target.hometeam_iv = null;
    target.hometeam_tv = null;
    target.ll_get_gift = null;
    target.llOnlineNum = null;
    target.llHot = null;
    target.ivAnchorAvatar = null;
    target.linAnnouncement = null;
    target.tvAnnouncement = null;
    target.awayteam_tv = null;
    target.ll_down_apk = null;
    target.tv_left_btn_text = null;
    target.tv_right_btn_text = null;
    target.tvOnlineNum = null;
    target.tvHot = null;
    target.tv_weather = null;
    target.tv_welfare_title = null;
    target.tv_wel_info = null;
    target.start_time_tv = null;
    target.tvAnchorName = null;
    target.rv_anchor = null;
    target.tvNumFans = null;
    target.tv_m_v = null;
    target.tv_status = null;
    target.tv_d_v = null;
    target.tv_s_v = null;
    target.tv_h_v = null;
    target.tv_league = null;
    target.root = null;
    target.title_bar = null;
    target.myViewPager = null;
    target.magic_indicator = null;
    target.tv_attend = null;
    target.tv_more_video = null;
    target.v_anchor = null;
    target.v_anchor_pop = null;
    target.v_menu = null;
    target.v_waiting = null;
    target.v_countdown = null;
    target.v_welfare = null;
    target.vDownloadApk = null;

    // Removing each listener releases the anonymous listener and with it the captured activity;
    // nulling the held field then drops the view itself. Without this, the clickable views would
    // keep the activity reachable after unbinding.
    viewIvFav.setOnClickListener(null);
    viewIvFav = null;
    viewLlGetGift.setOnClickListener(null);
    viewLlGetGift = null;
    viewLlDownApk.setOnClickListener(null);
    viewLlDownApk = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewTvAttend.setOnClickListener(null);
    viewTvAttend = null;
    viewTvMoreVideo.setOnClickListener(null);
    viewTvMoreVideo = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvSmallCast.setOnClickListener(null);
    viewIvSmallCast = null;
    viewTvGoAd.setOnClickListener(null);
    viewTvGoAd = null;
    viewIvShareInfo.setOnClickListener(null);
    viewIvShareInfo = null;
    viewVBack.setOnClickListener(null);
    viewVBack = null;
  }
}
