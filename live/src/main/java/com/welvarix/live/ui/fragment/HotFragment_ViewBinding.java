/*
 * Assigns HotFragment's refresh layout, hot-list RecyclerView and empty-state FrameLayout from the
 * given root view, and unbind releases them. A missing id or a mismatched view type makes the
 * constructor throw IllegalStateException. unbind is single-use: it nulls target first, so a
 * repeated call throws instead of clearing the fields twice.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  @UiThread
  public HotFragment_ViewBinding(HotFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Same id as in HotFragment2's binding, but assigned to the field hotRecyclerView.
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'rc_hot'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.hotRecyclerView = null;
    target.emptyLayout = null;
  }
}
