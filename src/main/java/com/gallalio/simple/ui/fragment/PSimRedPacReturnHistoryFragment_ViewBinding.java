/*
 * Binds three views of the target fragment's layout to its fields in the constructor and releases
 * them in unbind(). Each binder supports one unbind.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds PSimRedPacReturnHistoryFragment: its views to its fields; unbind() clears them.
 */
public class PSimRedPacReturnHistoryFragment_ViewBinding implements Unbinder {
  private PSimRedPacReturnHistoryFragment target;

  @UiThread
  public PSimRedPacReturnHistoryFragment_ViewBinding(final PSimRedPacReturnHistoryFragment target, View source) {
    this.target = target;

    // The view under refreshLayout only has to implement RefreshLayout. A missing id throws
    // IllegalStateException.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimRedPacReturnHistoryFragment target = this.target;
    // Calling unbind() again throws instead of clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.rl_null = null;
  }
}
