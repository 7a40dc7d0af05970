/*
 * Looks up four views in IncomeAgentActivity's layout and stores them in the activity's fields:
 * the income list, the top bar, the empty-state layout and the refresh container. unbind later
 * sets those fields back to null.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeAgentActivity_ViewBinding implements Unbinder {
  private IncomeAgentActivity target;

  @UiThread
  public IncomeAgentActivity_ViewBinding(IncomeAgentActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAgentActivity_ViewBinding(IncomeAgentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all four views.
    target.incomeRecycler = Utils.findRequiredViewAsType(source, R.id.rv_my_income, "field 'rv_my_income'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeRecycler = null;
    target.topLayout = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
  }
}
