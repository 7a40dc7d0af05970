/*
 * Binds five views, found by id in an inflated layout, onto a LiveFragment's fields and clears
 * them again on unbind. The constructor needs a view tree that holds every id. Unbind may run only
 * once, and after it the fragment's fields are null.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvLiving = Utils.findRequiredViewAsType(source, R.id.rv_living, "field 'rv_living'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
    target.livingNum = Utils.findRequiredViewAsType(source, R.id.tv_living_num, "field 'tv_living_num'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvLiving = null;
    target.emptyLayout = null;
    target.livingNum = null;
    target.contentLayout = null;
  }
}
