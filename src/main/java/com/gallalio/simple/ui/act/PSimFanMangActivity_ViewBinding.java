/*
 * Fills three fields of the activity from its window: a refresh layout, a RecyclerView and a
 * RelativeLayout. unbind() sets them back to null in the same order.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds PSimFanMangActivity: its views to its fields; unbind() clears them.
 */
public class PSimFanMangActivity_ViewBinding implements Unbinder {
  private PSimFanMangActivity target;

  @UiThread
  public PSimFanMangActivity_ViewBinding(PSimFanMangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimFanMangActivity_ViewBinding(final PSimFanMangActivity target, View source) {
    this.target = target;

    // refreshLayout is checked against the RefreshLayout interface, not a concrete class, so any
    // view under this id that implements it passes the type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimFanMangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() throw at the check above rather
    // than run twice.
    this.target = null;

    target.refreshLayout = null;
    target.rv_follow = null;
    target.rl_nothing = null;
  }
}
