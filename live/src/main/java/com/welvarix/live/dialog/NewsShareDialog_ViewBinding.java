/*
 * Binds NewsShareDialog's three channel rows and its cancel text from the inflated layout. It
 * attaches a debounced click listener to five views, the four icons and the cancel text, and each
 * listener calls onViewClicked with the clicked view. unbind clears the bound fields and detaches
 * all five listeners.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class NewsShareDialog_ViewBinding implements Unbinder {
  private NewsShareDialog target;

  /**
   * The click targets are kept here so unbind can detach them; the icons have no field on the
   * dialog itself.
   */
  private View tvCancelView;

  private View ivWechatView;

  private View ivQqView;

  private View ivCopylinkView;

  private View ivMoreView;

  @UiThread
  public NewsShareDialog_ViewBinding(final NewsShareDialog target, View source) {
    this.target = target;

    View view;
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.llCopylink = Utils.findRequiredViewAsType(source, R.id.ll_copylink, "field 'llCopylink'", LinearLayout.class);
    // Cancel is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons, not the LinearLayout rows, receive the clicks. Each listener passes the clicked
    // view along so that onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copylink, "method 'onViewClicked'");
    ivCopylinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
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
    NewsShareDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.llQq = null;
    target.llCopylink = null;
    target.tvCancel = null;

    // Setting each listener to null drops the dialog reference that the listener captured through
    // target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivCopylinkView.setOnClickListener(null);
    ivCopylinkView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
