/*
 * Connects TaskSuccessDialog to its layout: it fills titleView and messageView from source and
 * sends tv_sure clicks to onViewClicked through a debouncing listener, and unbind clears those
 * fields and the click listener.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class TaskSuccessDialog_ViewBinding implements Unbinder {
  private TaskSuccessDialog target;

  private View view2131298021;

  @UiThread
  public TaskSuccessDialog_ViewBinding(final TaskSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source; the quoted name appears only
    // in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131298021 = view;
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
    TaskSuccessDialog target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;

    view2131298021.setOnClickListener(null);
    view2131298021 = null;
  }
}
