/*
 * Connects ChangePassWordActivity's annotated fields and its onClick handler to views in the
 * activity's layout. Each lookup fails at bind time if the id is absent or the view has the wrong
 * type. The five clickable views get a DebouncingOnClickListener that forwards to target.onClick.
 * Each of them is also kept in a field so unbind can detach its listener. unbind then clears those
 * fields and the activity's view fields, and it may run only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  /**
   * Holds the login_page view; the next four fields hold next_tv, verification_code, back_icon and
   * rl_back2, in that order, so unbind can clear their listeners.
   */
  private View view7f09037c;

  private View view7f0903c7;

  private View view7f09073c;

  private View view7f09006b;

  private View view7f090488;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // This view both fills loginPageTv and receives a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.login_page, "field 'login_page' and method 'onClick'");
    target.loginPageTv = Utils.castView(view, R.id.login_page, "field 'login_page'", TextView.class);
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
    target.verificationCodeTv = Utils.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
    view7f09073c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verification_code_et'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // back_icon and rl_back2 only route clicks; the activity keeps no field for either.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back2, "method 'onClick'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.loginPageTv = null;
    target.nextTv = null;
    target.verificationCodeTv = null;
    target.phoneNumberEt = null;
    target.verificationCodeEt = null;
    target.pwdEt = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures through target.
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f09073c.setOnClickListener(null);
    view7f09073c = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
  }
}
