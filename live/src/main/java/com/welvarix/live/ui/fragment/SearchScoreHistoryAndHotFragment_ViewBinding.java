/*
 * Connects SearchScoreHistoryAndHotFragment's recycler and layout fields to views found in a
 * source hierarchy, and sends clicks on the clear control to the fragment's onClick. The
 * constructor does all the binding at once, and unbind reverses it. unbind may run only once,
 * because it clears the stored target and throws on a second call.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class SearchScoreHistoryAndHotFragment_ViewBinding implements Unbinder {
  private SearchScoreHistoryAndHotFragment target;

  /**
   * Holds the clear view so unbind can take its click listener off again.
   */
  private View view7f090604;

  @UiThread
  public SearchScoreHistoryAndHotFragment_ViewBinding(final SearchScoreHistoryAndHotFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.hotTeamRecycler = Utils.findRequiredViewAsType(source, R.id.rv_hot_team, "field 'rv_hot_team'", RecyclerView.class);
    target.hotMatchRecycler = Utils.findRequiredViewAsType(source, R.id.rv_hot_match, "field 'rv_hot_match'", RecyclerView.class);
    target.searchViewRecycler = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'll_search_view'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view7f090604 = view;
    // Clicks go through butterknife's debouncing listener before they reach the fragment's onClick
    // with the clicked view.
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
    SearchScoreHistoryAndHotFragment target = this.target;
    // Reached on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecycler = null;
    target.hotTeamRecycler = null;
    target.hotMatchRecycler = null;
    target.searchViewRecycler = null;
    target.historyLayout = null;
    target.searchViewLayout = null;
    target.emptyLayout = null;

    // Removing the listener drops the anonymous class, which holds the fragment.
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
  }
}
