/*
 * Wires a PSimRedpacketSendRecordDialog to its layout. The constructor fills the refresh layout,
 * list and close-button fields and sends iv_close clicks to the dialog's no-argument onClick.
 * unbind clears the fields and the listener, and throws if it runs a second time.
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

public class PSimRedpacketSendRecordDialog_ViewBinding implements Unbinder {
  private PSimRedpacketSendRecordDialog target;

  private View closeView;

  @UiThread
  public PSimRedpacketSendRecordDialog_ViewBinding(final PSimRedpacketSendRecordDialog target,
      View source) {
    this.target = target;

    View view;
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    // iv_close is both a field and a click target, so it is looked up once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap closes the
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimRedpacketSendRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvRecord = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
