/*
 * Binds the fragment's three view fields from the inflated layout and clears them again. The
 * constructor looks up each id and throws if a view is missing or of the wrong type. unbind nulls
 * the fields and drops the target, so a second unbind throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedFormRvFragment_ViewBinding implements Unbinder {
  private RedFormRvFragment target;

  @UiThread
  public RedFormRvFragment_ViewBinding(RedFormRvFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedFormRvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
