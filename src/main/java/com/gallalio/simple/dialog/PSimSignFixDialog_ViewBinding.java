/*
 * Wires a PSimSignFixDialog to its layout. The constructor fills tvMessage and sends clicks on
 * tv_cancel, tv_sure and iv_close to the dialog's onViewClicked, which branches on the view id it
 * receives. unbind clears the field, removes all three listeners, and throws if it runs twice.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimSignFixDialog_ViewBinding implements Unbinder {
  private PSimSignFixDialog target;

  /**
   * cancelView, sureView and closeView are kept only so unbind can remove their listeners.
   */
  private View cancelView;

  private View sureView;

  private View closeView;

  @UiThread
  public PSimSignFixDialog_ViewBinding(final PSimSignFixDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // Debouncing suppresses rapid repeated clicks, so a quick double tap on cancel or sure is not
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSignFixDialog target = this.target;
    // Without this check, a second unbind would fail on the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
