/*
 * Binds five views: a SmartRefreshLayout, the linRecommendAnchor card with its rv_recommend_anchor
 * list, and cvLiveHot with its rvLiveHot list. Every id is required when the binding is made.
 * unbind() nulls all five fields once and throws if repeated.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PsimHomeRecommendFragment1: its views to its fields; unbind() clears them.
 */
public class PsimHomeRecommendFragment1_ViewBinding implements Unbinder {
  private PsimHomeRecommendFragment1 target;

  @UiThread
  public PsimHomeRecommendFragment1_ViewBinding(final PsimHomeRecommendFragment1 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field and the id are spelled differently. The id lin_recommend_anchar must stay as the
    // layout writes it, and the view there must be a CardView.
    target.linRecommendAnchor = Utils.findRequiredViewAsType(source, R.id.lin_recommend_anchar, "field 'linRecommendAnchor'", CardView.class);
    target.rv_recommend_anchor = Utils.findRequiredViewAsType(source, R.id.rv_recommend_anchor, "field 'rv_recommend_anchor'", RecyclerView.class);
    // cvLiveHot is taken untyped, while rvLiveHot must be a RecyclerView.
    target.cvLiveHot = Utils.findRequiredView(source, R.id.cv_live_hot, "field 'cvLiveHot'");
    target.rvLiveHot = Utils.findRequiredViewAsType(source, R.id.rv_live_hot, "field 'rvLiveHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsimHomeRecommendFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.linRecommendAnchor = null;
    target.rv_recommend_anchor = null;
    target.cvLiveHot = null;
    target.rvLiveHot = null;
  }
}
