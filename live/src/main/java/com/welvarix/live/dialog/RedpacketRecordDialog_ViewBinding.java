/*
 * Binds the refresh layout, record list and close image of RedpacketRecordDialog, and makes a
 * click on the close image call the dialog's no-argument onClick. unbind nulls the three fields
 * and detaches that listener.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedpacketRecordDialog_ViewBinding implements Unbinder {
  private RedpacketRecordDialog target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivCloseView;

  @UiThread
  public RedpacketRecordDialog_ViewBinding(final RedpacketRecordDialog target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.closeButton = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The dialog's onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpacketRecordDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recordList = null;
    target.closeButton = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
