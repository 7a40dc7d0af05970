/*
 * Binds ChatGiftHorizontalFragment's ViewPager and empty-state FrameLayout by the ids vp and
 * rl_null; construction fails if either view is absent. unbind nulls the stored target before
 * clearing the two fields, so a second call throws IllegalStateException.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ChatGiftHorizontalFragment_ViewBinding implements Unbinder {
  private ChatGiftHorizontalFragment target;

  @UiThread
  public ChatGiftHorizontalFragment_ViewBinding(ChatGiftHorizontalFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGiftHorizontalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emptyLayout = null;
  }
}
