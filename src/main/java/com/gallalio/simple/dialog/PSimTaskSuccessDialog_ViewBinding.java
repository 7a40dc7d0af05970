/*
 * Binds PSimTaskSuccessDialog's three view fields from the inflated layout and routes tv_sure
 * clicks through ButterKnife's DebouncingOnClickListener to onViewClicked. It keeps that view so
 * unbind can detach the listener later.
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

public class PSimTaskSuccessDialog_ViewBinding implements Unbinder {
  private PSimTaskSuccessDialog target;

  private View tvSureView;

  @UiThread
  public PSimTaskSuccessDialog_ViewBinding(PSimTaskSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivSuc = Utils.findRequiredViewAsType(source, R.id.iv_suc, "field 'ivSuc'", ImageView.class);
    // This lookup is kept only for its click listener. The dialog has no field for tv_sure.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second unbind throw rather than clear everything
    // twice.
    PSimTaskSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.ivSuc = null;

    // Removing the listener drops its reference to the dialog, so the view no longer keeps the
    // dialog reachable.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
