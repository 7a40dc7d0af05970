/*
 * Connects a RedpacketResultDialog to its inflated view. The constructor puts iv_avatar, tv_name
 * and tv_summary into the dialog's iconImage, titleText and summaryText fields and sends both taps
 * to onClick; unbind() undoes each of these steps. The tap views are kept here so that their
 * listeners can be removed later.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

/**
 * Binds the red packet result dialog's views and sends close and check taps to onClick. A
 * missing id or a wrong view type makes the lookup throw.
 */
public class RedpacketResultDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() finds it null and throws.
   */
  private RedpacketResultDialog target;

  private View ivCloseView;
  private View tvCheckView;

  @UiThread
  public RedpacketResultDialog_ViewBinding(final RedpacketResultDialog target, View source) {
    this.target = target;

    View view;
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iconImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'titleText'", TextView.class);
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summaryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has
    // re-enabled clicks, so onClick runs once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets onClick tell the close tap from the check tap by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    tvCheckView = view;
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
    RedpacketResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.titleText = null;
    target.summaryText = null;

    // Clearing the listeners ends the views' hold on the dialog through the anonymous classes.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
