/*
 * Finds the EditText with id et_sign under a root view and stores it in the activity's etSign
 * field; unbind nulls it again. The activity-only constructor searches the window's decor view, so
 * the layout must already be set.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimSetSignActivity: its views to its fields; unbind() clears them.
 */
public class PSimSetSignActivity_ViewBinding implements Unbinder {
  private PSimSetSignActivity target;

  @UiThread
  public PSimSetSignActivity_ViewBinding(PSimSetSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimSetSignActivity_ViewBinding(final PSimSetSignActivity target, View source) {
    this.target = target;

    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSetSignActivity target = this.target;
    // Each binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSign = null;
  }
}
