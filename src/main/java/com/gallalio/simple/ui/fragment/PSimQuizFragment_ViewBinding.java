/*
 * Binds four views of the target fragment's layout to its fields on construction. unbind() sets
 * them back to null and can be called only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PSimQuizFragment: its views to its fields; unbind() clears them.
 */
public class PSimQuizFragment_ViewBinding implements Unbinder {
  private PSimQuizFragment target;

  @UiThread
  public PSimQuizFragment_ViewBinding(final PSimQuizFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class. Here that is
    // a SmartRefreshLayout, not just the RefreshLayout interface.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimQuizFragment target = this.target;
    // A second call to unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_home = null;
    target.rv_other = null;
    target.rl_nothing = null;
  }
}
