/*
 * Binds the gift fragment's ViewPager and empty-state FrameLayout by their ids, and clears both on
 * unbind. The constructor must run before the fragment touches either field. unbind nulls the
 * stored target first, so calling it twice throws.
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

public class ChatGiftFragment_ViewBinding implements Unbinder {
  private ChatGiftFragment target;

  @UiThread
  public ChatGiftFragment_ViewBinding(ChatGiftFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emptyLayout = null;
  }
}
