/*
 * Links PSimChatGiftFragment's rl_null and viewPager fields to views under the given source, then
 * clears them again on unbind. Binding fails at once if a view is missing, and unbind may run only
 * once.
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
 * Binds PSimChatGiftFragment: its views to its fields; unbind() clears them.
 */
public class PSimChatGiftFragment_ViewBinding implements Unbinder {
  private PSimChatGiftFragment target;

  @UiThread
  public PSimChatGiftFragment_ViewBinding(final PSimChatGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The string names the field in that error.
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimChatGiftFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are released.
    target.rl_null = null;
    target.viewPager = null;
  }
}
