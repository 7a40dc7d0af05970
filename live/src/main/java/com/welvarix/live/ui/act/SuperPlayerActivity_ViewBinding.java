/*
 * Binds the views of SuperPlayerActivity's layout to the activity's fields and wires four
 * clickable views to its onClick, then undoes both in unbind. The constructor looks up each view
 * under a root view, which defaults to the window's decor view, so it must run after the
 * activity's content has been set. The clickable views are also kept in private fields here so
 * unbind can detach their listeners. unbind works once per instance; a second call throws.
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
import com.tencent.liteav.demo.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuperPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the bindings as already cleared.
   */
  private SuperPlayerActivity target;

  /**
   * These four references let unbind remove the listeners set in the constructor; the share and
   * small-cast views have no activity field, so these are the only handles to them.
   */
  private View attendClickView;

  private View dmClickView;

  private View shareClickView;

  private View smallCastClickView;

  @UiThread
  public SuperPlayerActivity_ViewBinding(SuperPlayerActivity target) {
    // Using the decor view as root lets any view in the window be found; if the layout is not
    // inflated yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPlayerActivity_ViewBinding(final SuperPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view is not of the
    // given class; the quoted text only feeds that exception's message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'myViewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    target.giftInfoText = Utils.findRequiredViewAsType(source, R.id.tv_gift_info, "field 'tv_gift_info'", TextView.class);
    target.anchorLayout = Utils.findRequiredViewAsType(source, R.id.lin_anchor, "field 'linAnchor'", LinearLayout.class);
    target.anchorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'", ImageView.class);
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.anchorLevel = Utils.findRequiredViewAsType(source, R.id.iv_anchor_level, "field 'ivAnchorLevel'", ImageView.class);
    target.fansCountText = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.hotText = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.onlineNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.onlineNumText = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    // Found and then cast in two steps, not with findRequiredViewAsType, because the same View
    // also needs a listener; the local view is reused for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tv_attend' and method 'onClick'");
    target.attendButton = Utils.castView(view, R.id.tv_attend, "field 'tv_attend'", TextView.class);
    attendClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it,
    // so a quick double tap reaches onClick once; the listener captures the final target, which is
    // why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.announcementLayout = Utils.findRequiredViewAsType(source, R.id.lin_announcement, "field 'linAnnouncement'", LinearLayout.class);
    target.announcementText = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.group1Layout = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group_1'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.michatDownloadLayout = Utils.findRequiredViewAsType(source, R.id.lin_michat_download, "field 'lin_michat_download'", LinearLayout.class);
    target.michatLogo = Utils.findRequiredViewAsType(source, R.id.iv_michat_logo, "field 'iv_michat_logo'", ImageView.class);
    target.michatText = Utils.findRequiredViewAsType(source, R.id.tv_michat_text, "field 'tv_michat_text'", TextView.class);
    target.michatDownloadButton = Utils.findRequiredViewAsType(source, R.id.tv_download_michat, "field 'tv_download_michat'", TextView.class);
    target.michatCloseIcon = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dm, "field 'll_dm' and method 'onClick'");
    target.dmLayout = Utils.castView(view, R.id.ll_dm, "field 'll_dm'", LinearLayout.class);
    dmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.castContainer = Utils.findRequiredViewAsType(source, R.id.browse, "field 'mBrowseContainer'", ViewGroup.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_cast, "method 'onClick'");
    smallCastClickView = view;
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
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // reset.
    SuperPlayerActivity target = this.target;
    // Guards against a second unbind, when the click-view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views of a window that is going
    // away.
    target.playerView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.titleBar = null;
    target.giftInfoText = null;
    target.anchorLayout = null;
    target.anchorAvatar = null;
    target.anchorName = null;
    target.anchorLevel = null;
    target.fansCountText = null;
    target.hotLayout = null;
    target.hotText = null;
    target.onlineNumLayout = null;
    target.onlineNumText = null;
    target.attendButton = null;
    target.announcementLayout = null;
    target.announcementText = null;
    target.group1Layout = null;
    target.rootLayout = null;
    target.michatDownloadLayout = null;
    target.michatLogo = null;
    target.michatText = null;
    target.michatDownloadButton = null;
    target.michatCloseIcon = null;
    target.dmLayout = null;
    target.castContainer = null;

    // Clearing each listener breaks the link from the view back to the activity that the anonymous
    // listeners hold through target.
    attendClickView.setOnClickListener(null);
    attendClickView = null;
    dmClickView.setOnClickListener(null);
    dmClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    smallCastClickView.setOnClickListener(null);
    smallCastClickView = null;
  }
}
