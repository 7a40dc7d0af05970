/*
 * Connects SignFixDialog to its inflated layout: the constructor fills tvMessage from source and
 * sends both buttons' clicks to onViewClicked, and unbind undoes all of it.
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

public class SignFixDialog_ViewBinding implements Unbinder {
  private SignFixDialog target;

  private View view2131297788;

  private View view2131298021;

  @UiThread
  public SignFixDialog_ViewBinding(final SignFixDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source, so the layout must contain
    // tv_message, tv_cancel and tv_sure.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297788 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread's next
    // pass, so a fast double tap does not dismiss and call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SignFixDialog target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    // Clearing the listeners stops the button views from holding on to the dialog.
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
  }
}
