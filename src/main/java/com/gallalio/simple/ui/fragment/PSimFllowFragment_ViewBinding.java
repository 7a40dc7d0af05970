/*
 * Wires a fragment to its inflated layout. The constructor finds each of twelve views by id under
 * source and stores it in the matching field of target, and unbind() later sets all twelve back to
 * null. A binder is meant for one bind followed by one unbind, because the stored target is the
 * only thing unbind() works on.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PSimFllowFragment: its views to its fields; unbind() clears them.
 */
public class PSimFllowFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null means the bindings are already gone.
   */
  private PSimFllowFragment target;

  /**
   * Each lookup throws IllegalStateException, naming the field, if the id is missing under source
   * or the view has another type. A layout change therefore fails at bind time rather than as a
   * null later on.
   */
  @UiThread
  public PSimFllowFragment_ViewBinding(final PSimFllowFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_living = Utils.findRequiredViewAsType(source, R.id.rv_living, "field 'rv_living'", RecyclerView.class);
    target.rv_no_living = Utils.findRequiredViewAsType(source, R.id.rv_no_living, "field 'rv_no_living'", RecyclerView.class);
    target.rv_fllow_match = Utils.findRequiredViewAsType(source, R.id.rv_fllow_match, "field 'rv_fllow_match'", RecyclerView.class);
    // vRoot and rl_null are taken as plain View with no type cast, so any kind of view under those
    // ids is accepted.
    target.vRoot = Utils.findRequiredView(source, R.id.v_root, "field 'vRoot'");
    target.rl_null = Utils.findRequiredView(source, R.id.rl_null, "field 'rl_null'");
    target.tv_living_num = Utils.findRequiredViewAsType(source, R.id.tv_living_num, "field 'tv_living_num'", TextView.class);
    target.tv_no_living_num = Utils.findRequiredViewAsType(source, R.id.tv_no_living_num, "field 'tv_no_living_num'", TextView.class);
    target.tv_booking_match_num = Utils.findRequiredViewAsType(source, R.id.tv_booking_match_num, "field 'tv_booking_match_num'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
    target.mTvMatchMore = Utils.findRequiredViewAsType(source, R.id.tv_match_more, "field 'mTvMatchMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimFllowFragment target = this.target;
    // A second unbind() fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer points at
    // the fragment afterwards.
    this.target = null;

    // Every field is nulled so the fragment stops holding views from this layout.
    target.refreshLayout = null;
    target.rv_living = null;
    target.rv_no_living = null;
    target.rv_fllow_match = null;
    target.vRoot = null;
    target.rl_null = null;
    target.tv_living_num = null;
    target.tv_no_living_num = null;
    target.tv_booking_match_num = null;
    target.ll_all = null;
    target.rl_follow = null;
    target.mTvMatchMore = null;
  }
}
