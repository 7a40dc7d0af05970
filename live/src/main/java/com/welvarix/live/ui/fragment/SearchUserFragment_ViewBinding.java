/*
 * Assigns the fragment its refresh layout, follow list and empty-state layout by id from source,
 * and on unbind sets all three back to null and drops the fragment.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds SearchUserFragment's views. A missing id or a wrong view type makes the lookup throw.
 */
public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // Stored as the RefreshLayout interface type, so any view under this id that implements it
    // passes the check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.followList = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'followList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target gone, a second unbind throws instead of running again.
    this.target = null;

    target.refreshLayout = null;
    target.followList = null;
    target.emptyLayout = null;
  }
}
