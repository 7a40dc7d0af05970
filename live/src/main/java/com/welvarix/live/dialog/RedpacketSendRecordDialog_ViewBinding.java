/*
 * Fills RedpacketSendRecordDialog's refresh layout, record list and close image from the inflated
 * view. Debounced taps on the close image go to its no-argument onClick. unbind clears the three
 * fields and that listener, and throws if it is called twice.
 */
package com.welvarix.live.dialog;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for RedpacketSendRecordDialog. iv_close is both a field and a click target, so it is
 * looked up once and then cast.
 */
public class RedpacketSendRecordDialog_ViewBinding implements Unbinder {
  private RedpacketSendRecordDialog target;

  private View closeView;

  @UiThread
  public RedpacketSendRecordDialog_ViewBinding(final RedpacketSendRecordDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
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
    RedpacketSendRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvRecord = null;
    target.ivClose = null;

    // closeView holds the view so its listener can still be detached after the field ivClose is
    // nulled.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
