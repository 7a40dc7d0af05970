/*
 * Sets the activity's pager and back-layout fields by looking up their ids under a root view,
 * failing if a view is absent or of the wrong type. unbind nulls them again.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class PhotoInfoActivity_ViewBinding implements Unbinder {
  private PhotoInfoActivity target;

  @UiThread
  public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoInfoActivity target = this.target;
    // A second unbind throws, since the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.backLayout = null;
  }
}
