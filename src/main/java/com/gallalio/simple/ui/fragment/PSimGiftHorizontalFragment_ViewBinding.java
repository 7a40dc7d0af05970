/*
 * Connects two fields of the target fragment to views in its layout in the constructor, and clears
 * both again in unbind().
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimGiftHorizontalFragment: its views to its fields; unbind() clears them.
 */
public class PSimGiftHorizontalFragment_ViewBinding implements Unbinder {
  private PSimGiftHorizontalFragment target;

  @UiThread
  public PSimGiftHorizontalFragment_ViewBinding(final PSimGiftHorizontalFragment target, View source) {
    this.target = target;

    // The pager is found under the id vp. A missing id or a view that is not a ViewPager throws
    // IllegalStateException here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimGiftHorizontalFragment target = this.target;
    // Calling unbind() twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rl_null = null;
  }
}
