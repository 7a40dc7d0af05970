/*
 * Fills the two view fields of ContributionWeekFragment with views found by id in the layout, and
 * nulls them on unbind. A binding can be unbound only once, since it drops its target.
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

public class ContributionWeekFragment_ViewBinding implements Unbinder {
  private ContributionWeekFragment target;

  @UiThread
  public ContributionWeekFragment_ViewBinding(ContributionWeekFragment target, View source) {
    this.target = target;

    // The call throws if rl_rank is missing or is not a RecyclerView, and the quoted text names
    // the field in that message.
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rl_rank'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionWeekFragment target = this.target;
    // target was cleared by an earlier unbind, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankList = null;
    target.emptyView = null;
  }
}
