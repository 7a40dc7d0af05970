/*
 * Wires the list dialog's RecyclerView and RelativeLayout fields to views found in the inflated
 * layout, and clears them again on unbind. Both views are required, so a layout missing either id
 * fails here, not later.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class RedpacketListDialog_ViewBinding implements Unbinder {
  private RedpacketListDialog target;

  @UiThread
  public RedpacketListDialog_ViewBinding(RedpacketListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_redpacket_list, "field 'rv_redpacket_list'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpacketListDialog target = this.target;
    // unbind may run only once. A second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootLayout = null;
  }
}
