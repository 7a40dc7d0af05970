/*
 * Looks up the fragment's refresh layout, list and empty view by id under a root view and stores
 * them in its fields, and unbind clears them again. The fragment reads these fields in initView
 * and its callbacks, so binding has to happen before initView runs.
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

public class RedPacketReturnHistoryFragment_ViewBinding implements Unbinder {
  private RedPacketReturnHistoryFragment target;

  @UiThread
  public RedPacketReturnHistoryFragment_ViewBinding(RedPacketReturnHistoryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketReturnHistoryFragment target = this.target;
    // Clearing target first makes a second unbind call fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
