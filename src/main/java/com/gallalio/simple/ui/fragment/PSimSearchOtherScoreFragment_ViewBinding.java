/*
 * Fills a score-search fragment's fields from the inflated layout: the RecyclerView rv_follow, the
 * RefreshLayout and the view rl_nothing. Every id must be present when the binding is constructed.
 * unbind() clears the three fields and may run only once.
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
 * Binds PSimSearchOtherScoreFragment: its views to its fields; unbind() clears them.
 */
public class PSimSearchOtherScoreFragment_ViewBinding implements Unbinder {
  private PSimSearchOtherScoreFragment target;

  @UiThread
  public PSimSearchOtherScoreFragment_ViewBinding(final PSimSearchOtherScoreFragment target, View source) {
    this.target = target;

    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // This is the only lookup without a type: rl_nothing may be any view class, while the two
    // above fail on a wrong type.
    target.rl_nothing = Utils.findRequiredView(source, R.id.rl_nothing, "field 'rl_nothing'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSearchOtherScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_follow = null;
    target.refreshLayout = null;
    target.rl_nothing = null;
  }
}
