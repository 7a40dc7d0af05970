/*
 * Ties the fragment's three view fields to views found by id under the given root view, and unbind
 * releases them.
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

public class MatchAnchorFragement_ViewBinding implements Unbinder {
  private MatchAnchorFragement target;

  @UiThread
  public MatchAnchorFragement_ViewBinding(MatchAnchorFragement target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type; the quoted field name
    // is used only in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.anchorRecycler = Utils.findRequiredViewAsType(source, R.id.rv_anchor, "field 'rv_anchor'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnchorFragement target = this.target;
    // Clearing target first makes a second unbind throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.anchorRecycler = null;
    target.emptyView = null;
  }
}
