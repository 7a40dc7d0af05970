/*
 * Connects the three view fields of AttentUserFragment to views found by id in the inflated
 * layout, and unbind sets them back to null. Each lookup must find a view of the named type, and
 * the description string is what an error about a missing view reports.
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

public class AttentUserFragment_ViewBinding implements Unbinder {
  private AttentUserFragment target;

  @UiThread
  public AttentUserFragment_ViewBinding(AttentUserFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentUserFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
