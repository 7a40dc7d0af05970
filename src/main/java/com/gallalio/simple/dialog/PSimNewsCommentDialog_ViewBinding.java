/*
 * Binds PSimNewsCommentDialog's input, counter and send views from its layout and sends clicks on
 * send to onViewClicked through a debounced listener. The send view is kept so unbind can remove
 * its listener. unbind then nulls the fields and may be called only once.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimNewsCommentDialog_ViewBinding implements Unbinder {
  private PSimNewsCommentDialog target;

  private View tvSendView;

  @UiThread
  public PSimNewsCommentDialog_ViewBinding(final PSimNewsCommentDialog target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimNewsCommentDialog target = this.target;
    // Calling unbind a second time throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvCount = null;
    target.tvSend = null;

    // Without this, the send view would keep the listener, and through it the dialog, after
    // unbinding.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
