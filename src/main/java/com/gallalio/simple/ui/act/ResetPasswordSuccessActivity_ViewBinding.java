/*
 * Wires ResetPasswordSuccessActivity's next button to its onClick through a debouncing listener
 * and removes that listener on unbind. Only the view is kept here, since the activity has no bound
 * field for it.
 */
package com.gallalio.simple.ui.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class ResetPasswordSuccessActivity_ViewBinding implements Unbinder {
  private ResetPasswordSuccessActivity target;

  private View view7f0a042a;

  @UiThread
  public ResetPasswordSuccessActivity_ViewBinding(ResetPasswordSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordSuccessActivity_ViewBinding(final ResetPasswordSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if next_tv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    view7f0a042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; target is nulled so the second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a042a.setOnClickListener(null);
    view7f0a042a = null;
  }
}
