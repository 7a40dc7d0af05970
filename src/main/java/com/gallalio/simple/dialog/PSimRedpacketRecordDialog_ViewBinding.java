/*
 * Binds the winners list dialog's refresh layout, list and close button, and sends close clicks to
 * its onClick(). unbind clears those fields and the close listener, and it can run only once.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PSimRedpacketRecordDialog_ViewBinding implements Unbinder {
  private PSimRedpacketRecordDialog target;

  private View viewIvClose;

  @UiThread
  public PSimRedpacketRecordDialog_ViewBinding(PSimRedpacketRecordDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has the wrong type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    // The close view is bound both as the ivClose field and as the click source, so a single
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimRedpacketRecordDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvRecord = null;
    target.ivClose = null;

    // Removing the listener stops it from holding a reference back to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
