/*
 * Sets the two view fields of ContributionMonthFragment from the inflated layout by id, and clears
 * them again on unbind. The binding keeps the fragment only until unbind, which may run once.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ContributionMonthFragment_ViewBinding implements Unbinder {
  private ContributionMonthFragment target;

  @UiThread
  public ContributionMonthFragment_ViewBinding(ContributionMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rl_rank'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionMonthFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankList = null;
    target.emptyView = null;
  }
}
