/*
 * Fills the splash activity's tv_time text and iv_ad image from the layout under the given root,
 * and clears both on unbind. The activity-only constructor roots the search at the window's decor
 * view, so setContentView must come first.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimSplashActivity: its views to its fields; unbind() clears them.
 */
public class PSimSplashActivity_ViewBinding implements Unbinder {
  private PSimSplashActivity target;

  @UiThread
  public PSimSplashActivity_ViewBinding(PSimSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimSplashActivity_ViewBinding(final PSimSplashActivity target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields, so a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.tv_time = null;
    target.iv_ad = null;
  }
}
