/*
 * Looks up three views of the target fragment's layout and stores them in its fields. unbind()
 * clears them and works only once per binder.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds PSimPreMatchFragment: its views to its fields; unbind() clears them.
 */
public class PSimPreMatchFragment_ViewBinding implements Unbinder {
  private PSimPreMatchFragment target;

  @UiThread
  public PSimPreMatchFragment_ViewBinding(final PSimPreMatchFragment target, View source) {
    this.target = target;

    target.rv_fllow_match = Utils.findRequiredViewAsType(source, R.id.rv_fllow_match, "field 'rv_fllow_match'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // rl_null is taken as a plain View with no cast, so any kind of view under that id is
    // accepted.
    target.rl_null = Utils.findRequiredView(source, R.id.rl_null, "field 'rl_null'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimPreMatchFragment target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fllow_match = null;
    target.refreshLayout = null;
    target.rl_null = null;
  }
}
