/*
 * Binds a RecyclerView, a SmartRefreshLayout and a FrameLayout from the activity's window into its
 * fields, and nulls all three in unbind(). No listeners are attached here.
 */
package com.gallalio.simple.ui.act;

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
 * Binds PSimAllExpertActivity: its views to its fields; unbind() clears them.
 */
public class PSimAllExpertActivity_ViewBinding implements Unbinder {
  private PSimAllExpertActivity target;

  @UiThread
  public PSimAllExpertActivity_ViewBinding(PSimAllExpertActivity target) {
    // Lookups use the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimAllExpertActivity_ViewBinding(final PSimAllExpertActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A missing id or a view of another class throws IllegalStateException here, naming the quoted
    // field.
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimAllExpertActivity target = this.target;
    // A null target means unbind() already ran, and a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.rl_nothing = null;
  }
}
