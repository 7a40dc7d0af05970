/*
 * Looks up the red packet list's RecyclerView and its RelativeLayout container in the given view
 * tree and assigns them to PSimRedpacketListDialog's fields. No listeners are attached, so unbind
 * only sets the two fields back to null, and it may run only once.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimRedpacketListDialog: its views to its fields; unbind() clears them.
 */
public class PSimRedpacketListDialog_ViewBinding implements Unbinder {
  private PSimRedpacketListDialog target;

  @UiThread
  public PSimRedpacketListDialog_ViewBinding(final PSimRedpacketListDialog target, View source) {
    this.target = target;

    target.rv_redpacket_list = Utils.findRequiredViewAsType(source, R.id.rv_redpacket_list, "field 'rv_redpacket_list'", RecyclerView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimRedpacketListDialog target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_redpacket_list = null;
    target.rl_view = null;
  }
}
