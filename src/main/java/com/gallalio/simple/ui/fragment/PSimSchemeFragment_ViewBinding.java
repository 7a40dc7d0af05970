/*
 * Puts three views of the target fragment's layout into its fields on construction and clears them
 * in unbind(). A binder can be unbound only once.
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
 * Binds PSimSchemeFragment: its views to its fields; unbind() clears them.
 */
public class PSimSchemeFragment_ViewBinding implements Unbinder {
  private PSimSchemeFragment target;

  @UiThread
  public PSimSchemeFragment_ViewBinding(final PSimSchemeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming its field, when the id is missing or the
    // view has another class.
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSchemeFragment target = this.target;
    // Repeating unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_nothing = null;
    target.refreshLayout = null;
    target.rv = null;
  }
}
