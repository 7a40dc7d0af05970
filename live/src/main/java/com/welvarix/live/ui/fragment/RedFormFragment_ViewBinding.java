/*
 * Wires eleven views of the fragment's page into its fields: the app bar, ad banner, two recycler
 * lists, a count label, tab indicator, pager, refresh layout, two text views and an image button.
 * The constructor looks each one up by id under source and stores it in the matching field. unbind
 * nulls the same eleven fields and forgets the fragment, so the fragment stops holding views of
 * its layout. Each field set in the constructor has a matching null line in unbind.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds RedFormFragment's views. A missing id or a wrong view type makes the lookup throw.
 */
public class RedFormFragment_ViewBinding implements Unbinder {
  private RedFormFragment target;

  @UiThread
  public RedFormFragment_ViewBinding(RedFormFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.v_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.xb_ad, "field 'bannerView'", XBanner.class);
    target.expertRecycler = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'expertRecycler'", RecyclerView.class);
    // This list sits under the plain id rv while the other list uses rv_expert; the two are told
    // apart only by id.
    target.raceRecycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'raceRecycler'", RecyclerView.class);
    target.matchCountText = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'matchCountText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreText'", TextView.class);
    target.changeBatchText = Utils.findRequiredViewAsType(source, R.id.tv_change_batch, "field 'changeBatchText'", TextView.class);
    // Found as an ImageButton, so any other view type under ib_goto_top fails the type check.
    target.gotoTopButton = Utils.findRequiredViewAsType(source, R.id.ib_goto_top, "field 'gotoTopButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.appBarLayout = null;
    target.bannerView = null;
    target.expertRecycler = null;
    target.raceRecycler = null;
    target.matchCountText = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.moreText = null;
    target.changeBatchText = null;
    target.gotoTopButton = null;
  }
}
