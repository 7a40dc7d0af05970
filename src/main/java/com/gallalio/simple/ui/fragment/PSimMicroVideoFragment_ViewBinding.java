/*
 * Assigns three views from the layout to the target fragment's fields when built, and nulls them
 * in unbind(), which may run only once.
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
 * Binds PSimMicroVideoFragment: its views to its fields; unbind() clears them.
 */
public class PSimMicroVideoFragment_ViewBinding implements Unbinder {
  private PSimMicroVideoFragment target;

  @UiThread
  public PSimMicroVideoFragment_ViewBinding(final PSimMicroVideoFragment target, View source) {
    this.target = target;

    target.mRVShortView = Utils.findRequiredViewAsType(source, R.id.rv_short_view, "field 'mRVShortView'", RecyclerView.class);
    // refreshLayout is looked up by the RefreshLayout interface, so any view under that id that
    // implements it passes the check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimMicroVideoFragment target = this.target;
    // A repeat unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVShortView = null;
    target.refreshLayout = null;
    target.rl_null = null;
  }
}
