/*
 * Binds five views from the activity's window into its fields: a refresh layout, two
 * RelativeLayouts, a TextView and a RecyclerView. unbind() nulls all five. No click listeners are
 * set here, so unbinding only resets fields.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds PSimFollowMangActivity: its views to its fields; unbind() clears them.
 */
public class PSimFollowMangActivity_ViewBinding implements Unbinder {
  private PSimFollowMangActivity target;

  @UiThread
  public PSimFollowMangActivity_ViewBinding(PSimFollowMangActivity target) {
    // Searches the whole decor view, so it only works once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimFollowMangActivity_ViewBinding(final PSimFollowMangActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is not of the given class, so a renamed or retyped layout view fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
    target.rl_notify = Utils.findRequiredViewAsType(source, R.id.rl_notify, "field 'rl_notify'", RelativeLayout.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimFollowMangActivity target = this.target;
    // After this check the binding is spent: target goes null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_nothing = null;
    target.tv_notify = null;
    target.rl_notify = null;
    // A field added to the constructor needs a matching line in this list, or the activity keeps
    // that view after unbinding.
    target.rv_follow = null;
  }
}
