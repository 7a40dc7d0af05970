/*
 * Finds HotFragment2's refresh layout, hot-list RecyclerView and empty-state FrameLayout in the
 * root view and assigns them to the fragment's fields, and unbind sets them back to null. Each
 * lookup throws IllegalStateException if its id is absent or the view has another type. unbind can
 * run once only, because it clears target and throws when target is already null.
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

public class HotFragment2_ViewBinding implements Unbinder {
  private HotFragment2 target;

  @UiThread
  public HotFragment2_ViewBinding(HotFragment2 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The RecyclerView is found under R.id.tv_hot and stored in hotRecycler.
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'rc_hot'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.hotRecycler = null;
    target.emptyLayout = null;
  }
}
