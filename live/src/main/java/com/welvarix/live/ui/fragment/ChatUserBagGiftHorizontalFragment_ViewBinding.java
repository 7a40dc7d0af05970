/*
 * Binds ChatUserBagGiftHorizontalFragment's ViewPager (id vp) and FrameLayout (id rl_null) from
 * the root view, and nulls both on unbind. A lookup throws if its view is absent or has the wrong
 * type.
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

public class ChatUserBagGiftHorizontalFragment_ViewBinding implements Unbinder {
  private ChatUserBagGiftHorizontalFragment target;

  @UiThread
  public ChatUserBagGiftHorizontalFragment_ViewBinding(ChatUserBagGiftHorizontalFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserBagGiftHorizontalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.viewPager = null;
    target.emptyView = null;
  }
}
