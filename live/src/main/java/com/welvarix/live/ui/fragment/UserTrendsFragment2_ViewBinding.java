/*
 * Connects the trends fragment to its refresh layout, trend list and empty-state layout, looked up
 * by id in source, and undoes this on unbind by nulling those fields.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvarix.live.widget.MyRecyclerView;

/**
 * Binds UserTrendsFragment2's views. A missing id or a wrong view type makes the lookup throw.
 */
public class UserTrendsFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind.
   */
  private UserTrendsFragment2 target;

  @UiThread
  public UserTrendsFragment2_ViewBinding(UserTrendsFragment2 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The view must be an instance of MyRecyclerView for the type check to pass; a plain
    // RecyclerView is rejected.
    target.trendsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_trends, "field 'trendsRecycler'", MyRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTrendsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind meets a null target and throws.
    this.target = null;

    target.refreshLayout = null;
    target.trendsRecycler = null;
    target.emptyLayout = null;
  }
}
