/*
 * Connects FindPasswordActivity's annotated view fields to views found under a source view and
 * routes clicks on the three clickable views to its onClick. The constructor looks up each
 * required view by id, casts it to the declared type and stores it on the target, keeping its own
 * references to the clickable views so unbind can detach their listeners. unbind clears the
 * target's view fields and those listeners, and a second call throws IllegalStateException.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View nextTvView;

  private View verificationCodeView;

  private View verificationCodePicIvView;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // The single-argument form searches the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextTvView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding; the target's
    // onClick then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
    target.verification_code = Utils.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
    target.verification_code_et = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verification_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_pic_iv, "field 'verification_code_pic_iv' and method 'onClick'");
    target.verification_code_pic_iv = Utils.castView(view, R.id.verification_code_pic_iv, "field 'verification_code_pic_iv'", ImageView.class);
    verificationCodePicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verification_pic_code_et = Utils.findRequiredViewAsType(source, R.id.verification_pic_code_et, "field 'verification_pic_code_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_tv = null;
    target.verification_code = null;
    target.phone_number = null;
    target.verification_code_et = null;
    target.verification_code_pic_iv = null;
    target.verification_pic_code_et = null;

    // The listeners hold the target activity, so detaching them releases it from these views.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    verificationCodePicIvView.setOnClickListener(null);
    verificationCodePicIvView = null;
  }
}
