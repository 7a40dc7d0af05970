/*
 * Looks up the news list and its refresh layout under source by id and assigns them to the
 * fragment; unbind reverses that by nulling the two fields.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NewsSubFragment's views. A missing id or a wrong view type makes the lookup throw.
 */
public class NewsSubFragment_ViewBinding implements Unbinder {
  private NewsSubFragment target;

  @UiThread
  public NewsSubFragment_ViewBinding(NewsSubFragment target, View source) {
    // Kept so unbind can reach the same fragment; the constructor keeps no other state.
    this.target = target;

    target.newsList = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'newsList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding is spent, and a repeat unbind throws at the check above.
    this.target = null;

    target.newsList = null;
    target.refreshLayout = null;
  }
}
