/*
 * Wires a PSimRedpacketResultDialog to its inflated layout. The constructor fills the avatar, name
 * and summary fields and sends clicks on tv_check and iv_close to the dialog's onClick, and unbind
 * undoes all of it. The constructor must run on the UI thread before the fields are read, and
 * unbind may run only once.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimRedpacketResultDialog_ViewBinding implements Unbinder {
  private PSimRedpacketResultDialog target;

  /**
   * Kept only so unbind can remove the click listener from tv_check; closeView does the same for
   * iv_close.
   */
  private View checkView;

  private View closeView;

  @UiThread
  public PSimRedpacketResultDialog_ViewBinding(final PSimRedpacketResultDialog target,
      View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    checkView = view;
    // Both buttons call the same target.onClick with the clicked view, so the dialog has to tell
    // them apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    PSimRedpacketResultDialog target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSummary = null;

    checkView.setOnClickListener(null);
    checkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
