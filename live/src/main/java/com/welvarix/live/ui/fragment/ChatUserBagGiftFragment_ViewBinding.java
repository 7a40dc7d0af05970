/*
 * Finds the ViewPager and the empty-view FrameLayout in the given root view and assigns them to
 * the fragment's fields, then clears them on unbind. Each lookup fails if the id is missing or the
 * view has another type.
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

public class ChatUserBagGiftFragment_ViewBinding implements Unbinder {
  private ChatUserBagGiftFragment target;

  @UiThread
  public ChatUserBagGiftFragment_ViewBinding(ChatUserBagGiftFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserBagGiftFragment target = this.target;
    // The first unbind clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emptyView = null;
  }
}
