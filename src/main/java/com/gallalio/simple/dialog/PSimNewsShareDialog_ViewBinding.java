/*
 * Connects a PSimNewsShareDialog to the views of its layout. The constructor looks up four fields
 * and gives five clickable views a listener that passes the clicked view to onViewClicked, so the
 * dialog tells the buttons apart by the view it receives. Those five views are also kept here, so
 * that unbind can detach their listeners after it clears the dialog's fields. The constructor
 * needs a view tree that holds every id it asks for, and unbind may run only once.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimNewsShareDialog: its views to its fields, and clicks on its buttons to onViewClicked;
 * unbind() clears them.
 */
public class PSimNewsShareDialog_ViewBinding implements Unbinder {
  private PSimNewsShareDialog target;

  private View viewTvCancel;

  private View viewIvQq;

  private View viewIvWechat;

  private View viewIvCopylink;

  private View viewIvMore;

  @UiThread
  public PSimNewsShareDialog_ViewBinding(final PSimNewsShareDialog target, View source) {
    this.target = target;

    View view;
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.llCopylink = Utils.findRequiredViewAsType(source, R.id.ll_copylink, "field 'llCopylink'", LinearLayout.class);
    // tv_cancel is both a field and a click target, so it is found once, cast to TextView on its
    // own, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step it posts after a handled click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copylink, "method 'onViewClicked'");
    viewIvCopylink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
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
    PSimNewsShareDialog target = this.target;
    // The first unbind sets target to null, so a second call throws here and never reaches the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.llQq = null;
    target.llCopylink = null;
    target.tvCancel = null;

    // Removing the listeners stops the views from holding the anonymous classes, and those classes
    // reference the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvCopylink.setOnClickListener(null);
    viewIvCopylink = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
