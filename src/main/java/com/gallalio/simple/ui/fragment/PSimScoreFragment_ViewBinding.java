/*
 * Binds five views of the target fragment's layout to its fields in the constructor and nulls them
 * in unbind(), which throws if called twice.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.gallalio.simple.widget.PSimVerticalScrollLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds PSimScoreFragment: its views to its fields; unbind() clears them.
 */
public class PSimScoreFragment_ViewBinding implements Unbinder {
  private PSimScoreFragment target;

  @UiThread
  public PSimScoreFragment_ViewBinding(final PSimScoreFragment target, View source) {
    this.target = target;

    target.rv_score = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rv_score'", RecyclerView.class);
    // The view under scroll_layout must be a PSimVerticalScrollLayout for the cast to pass.
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", PSimVerticalScrollLayout.class);
    // rl_null is taken as a plain View with no cast, so any kind of view under that id is
    // accepted.
    target.rl_null = Utils.findRequiredView(source, R.id.rl_null, "field 'rl_null'");
    target.mRvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
    // refreshLayout only has to implement the RefreshLayout interface.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimScoreFragment target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_score = null;
    target.scrollLayout = null;
    target.rl_null = null;
    target.mRvTime = null;
    target.refreshLayout = null;
  }
}
