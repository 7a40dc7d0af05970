/*
 * Looks up the et_sign EditText under the root view and stores it in SetSignActivity's etSign.
 * unbind nulls that field and clears the target, so a second unbind throws IllegalStateException.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class SetSignActivity_ViewBinding implements Unbinder {
  private SetSignActivity target;

  @UiThread
  public SetSignActivity_ViewBinding(SetSignActivity target) {
    // The decor view root makes the lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSignActivity_ViewBinding(SetSignActivity target, View source) {
    this.target = target;

    target.etSign = Utils.findRequiredViewAsType(source,R.id.et_sign, "field 'etSign'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSign = null;
  }
}
