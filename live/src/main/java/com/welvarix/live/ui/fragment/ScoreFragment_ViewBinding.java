/*
 * Links ScoreFragment's refresh layout, score and date lists, empty view, filter radio buttons,
 * group and layout, and screen layout to views under the given root. It also forwards clicks on
 * the rl_srceen view to the fragment's onClick. That clicked view is kept so that unbind can
 * remove its listener as well as null every field. After unbind, the binding cannot be used again.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  /**
   * Held only so unbind can detach the click listener. The fragment's own screenLayout field is
   * nulled separately.
   */
  private View screenView;

  @UiThread
  public ScoreFragment_ViewBinding(final ScoreFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.scoreList = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rv_score'", RecyclerView.class);
    target.dateList = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rv_date'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
    target.livingRadio = Utils.findRequiredViewAsType(source, R.id.rbtn_living, "field 'rbtnLiving'", RadioButton.class);
    target.allRadio = Utils.findRequiredViewAsType(source, R.id.rbtn_all, "field 'rbtnAll'", RadioButton.class);
    target.filterGroup = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    // The raw view is fetched first and cast afterwards because the same object also needs the
    // click listener. The description names both the field and the method so a missing-view error
    // points at each.
    view = Utils.findRequiredView(source, R.id.rl_srceen, "field 'rl_srceen' and method 'onClick'");
    target.screenLayout = Utils.castView(view, R.id.rl_srceen, "field 'rl_srceen'", RelativeLayout.class);
    screenView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFragment target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scoreList = null;
    target.dateList = null;
    target.emptyLayout = null;
    target.livingRadio = null;
    target.allRadio = null;
    target.filterGroup = null;
    target.filterLayout = null;
    target.screenLayout = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener, which captures target.
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
