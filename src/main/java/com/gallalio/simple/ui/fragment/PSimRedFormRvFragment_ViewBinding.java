/*
 * Stores three views of the target fragment's layout in its fields when constructed, and clears
 * them in unbind(), which works only once.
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
 * Binds PSimRedFormRvFragment: its views to its fields; unbind() clears them.
 */
public class PSimRedFormRvFragment_ViewBinding implements Unbinder {
  private PSimRedFormRvFragment target;

  @UiThread
  public PSimRedFormRvFragment_ViewBinding(final PSimRedFormRvFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException, naming the field.
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimRedFormRvFragment target = this.target;
    // Once the target is null, unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_nothing = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
