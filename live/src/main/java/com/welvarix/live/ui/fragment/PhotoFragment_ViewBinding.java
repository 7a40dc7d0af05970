/*
 * Hands the fragment its single image view, found by id in source, and takes it away again on
 * unbind.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

/**
 * Binds PhotoFragment's views. A missing id or a wrong view type makes the lookup throw.
 */
public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // The found view is cast to ImageView before it is stored in photoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // A repeat unbind has no target left and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
