/*
 * Connects RegisterAndPasswordActivity to the views in its layout. The two-argument constructor
 * looks up each required view by resource id and stores typed references in the activity's fields.
 * It also sends clicks on five views to the activity's single onClick method. The binder keeps its
 * own references to those five clickable views so that unbind can remove their listeners later.
 * Binding must happen after the activity's layout exists, and unbind may run only once; after it,
 * the activity's bound fields are null.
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

public class RegisterAndPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how unbind detects a second call.
   */
  private RegisterAndPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose.
   */
  private View loginPageView;

  private View nextTvView;

  private View verificationCodeView;

  private View backIconView;

  private View rlBack2View;

  @UiThread
  public RegisterAndPasswordActivity_ViewBinding(RegisterAndPasswordActivity target) {
    // Searches from the window's decor view, so every id below must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAndPasswordActivity_ViewBinding(final RegisterAndPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The quoted description goes into the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.login_page, "field 'login_page' and method 'onClick'");
    target.loginPage = Utils.castView(view, R.id.login_page, "field 'login_page'", TextView.class);
    loginPageView = view;
    // All five listeners forward to the same onClick, so the activity must tell the views apart by
    // the passed view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verification_code_et'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // back_icon and rl_back2 have no field in the activity and are bound only for clicks, so the
    // binder holds the only reference it needs to detach them.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back2, "method 'onClick'");
    rlBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAndPasswordActivity target = this.target;
    // A repeated unbind throws instead of silently clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.loginPage = null;
    target.nextTv = null;
    target.verificationCode = null;
    target.phoneNumber = null;
    target.verificationCodeEt = null;
    target.pwdEt = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so these
    // views no longer reach the activity.
    loginPageView.setOnClickListener(null);
    loginPageView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    rlBack2View.setOnClickListener(null);
    rlBack2View = null;
  }
}
