/*
 * Looks up the activity's refresh layout and trends list by id and assigns them to its fields,
 * then sets them back to null on unbind; a binding can be unbound only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MomentDetailsActivity_ViewBinding implements Unbinder {
  private MomentDetailsActivity target;

  @UiThread
  public MomentDetailsActivity_ViewBinding(MomentDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailsActivity_ViewBinding(MomentDetailsActivity target, View source) {
    this.target = target;

    // A missing view or wrong view type throws, naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.trendsListView = Utils.findRequiredViewAsType(source, R.id.lv_trends, "field 'lv_trends'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailsActivity target = this.target;
    // Calling unbind a second time fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.trendsListView = null;
  }
}
