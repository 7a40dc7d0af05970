/*
 * Binds the activity's five view fields to views looked up by id under a root view, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the root, so it
 * needs the content view already set.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FollowMangActivity_ViewBinding implements Unbinder {
  private FollowMangActivity target;

  @UiThread
  public FollowMangActivity_ViewBinding(FollowMangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowMangActivity_ViewBinding(FollowMangActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the expected type,
    // rather than leaving a null field.
    target.nothingLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.followRecycler = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.rl_notify, "field 'rl_notify'", RelativeLayout.class);
    target.notifyText = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMangActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nothingLayout = null;
    target.followRecycler = null;
    target.refreshLayout = null;
    target.notifyLayout = null;
    target.notifyText = null;
  }
}
