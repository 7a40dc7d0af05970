/*
 * Fills eleven view fields of the target fragment from its layout in the constructor, and sets
 * them back to null in unbind(). The constructor must run against the inflated layout before the
 * fragment reads any of these fields. A binder supports a single unbind.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PSimRedFormFragment: its views to its fields; unbind() clears them.
 */
public class PSimRedFormFragment_ViewBinding implements Unbinder {
  private PSimRedFormFragment target;

  @UiThread
  public PSimRedFormFragment_ViewBinding(final PSimRedFormFragment target, View source) {
    this.target = target;

    // Every lookup below throws IllegalStateException, naming its field, if its id is missing or
    // the view is of another class. Binding either sets all eleven fields or stops at the first
    // failure.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view under xb_ad must be an XBanner.
    target.xb_ad = Utils.findRequiredViewAsType(source, R.id.xb_ad, "field 'xb_ad'", XBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_expert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rv_expert'", RecyclerView.class);
    target.ib_goto_top = Utils.findRequiredViewAsType(source, R.id.ib_goto_top, "field 'ib_goto_top'", ImageButton.class);
    target.tv_change_batch = Utils.findRequiredViewAsType(source, R.id.tv_change_batch, "field 'tv_change_batch'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_match_num = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tv_match_num'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // appBarLayout comes from the id v_appbar, which does not match the field's name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.v_appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimRedFormFragment target = this.target;
    // A repeat unbind() throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.viewPager = null;
    target.xb_ad = null;
    target.rv = null;
    target.rv_expert = null;
    target.ib_goto_top = null;
    target.tv_change_batch = null;
    target.tv_more = null;
    target.tv_match_num = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
  }
}
