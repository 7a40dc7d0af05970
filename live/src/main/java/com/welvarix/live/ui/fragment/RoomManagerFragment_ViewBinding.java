/*
 * Gives the fragment three views found by id under source (an empty-state layout, a list and its
 * refresh layout) and on unbind clears all three so the fragment stops holding them.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds RoomManagerFragment's views. A missing id or a wrong view type makes the lookup throw.
 */
public class RoomManagerFragment_ViewBinding implements Unbinder {
  private RoomManagerFragment target;

  @UiThread
  public RoomManagerFragment_ViewBinding(RoomManagerFragment target, View source) {
    this.target = target;

    target.nothingLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'nothingLayout'", RelativeLayout.class);
    // The list is looked up under rl_mange and must be a RecyclerView; the similar id rl_nothing
    // is the empty-state layout.
    target.managerList = Utils.findRequiredViewAsType(source, R.id.rl_mange, "field 'managerList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManagerFragment target = this.target;
    // Unbinding twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nothingLayout = null;
    target.managerList = null;
    target.refreshLayout = null;
  }
}
