/*
 * Wires the follow screen's views into a FllowFragment and releases them again. The constructor
 * looks up each required view by id in the inflated source layout and assigns it, with its type,
 * to the matching fragment field. unbind later nulls those same fields so the fragment stops
 * holding the view tree. The calls pair up: bind once per inflated view, then unbind once, because
 * a second unbind finds the target already cleared and throws.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FllowFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private FllowFragment target;

  @UiThread
  public FllowFragment_ViewBinding(FllowFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so a layout change fails here instead of leaving a null field to break later.
    target.livingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_living, "field 'rv_living'", RecyclerView.class);
    target.noLivingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_no_living, "field 'rv_no_living'", RecyclerView.class);
    target.matchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fllow_match, "field 'rv_fllow_match'", RecyclerView.class);
    target.livingNumText = Utils.findRequiredViewAsType(source, R.id.tv_living_num, "field 'tv_living_num'", TextView.class);
    target.noLivingNumText = Utils.findRequiredViewAsType(source, R.id.tv_no_living_num, "field 'tv_no_living_num'", TextView.class);
    target.bookingMatchNumText = Utils.findRequiredViewAsType(source, R.id.tv_booking_match_num, "field 'tv_booking_match_num'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FllowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingRecyclerView = null;
    target.noLivingRecyclerView = null;
    target.matchRecyclerView = null;
    target.livingNumText = null;
    target.noLivingNumText = null;
    target.bookingMatchNumText = null;
    target.smartRefreshLayout = null;
    target.nullLayout = null;
    target.allLayout = null;
    target.followLayout = null;
  }
}
