/*
 * Binds the gift grid view from an inflated layout into GridGiftListFragment's giftGrid field, and
 * unbind nulls it again. Calling unbind a second time throws because the stored target is cleared
 * on the first call.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class GridGiftListFragment_ViewBinding implements Unbinder {
  private GridGiftListFragment target;

  @UiThread
  public GridGiftListFragment_ViewBinding(GridGiftListFragment target, View source) {
    this.target = target;

    target.giftGrid = Utils.findRequiredViewAsType(source, R.id.gift_grid, "field 'gift_grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridGiftListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftGrid = null;
  }
}
