/*
 * Binds the password-change screen's views to fields on the activity and sends clicks on five
 * views to the activity's single onClick handler, then undoes both in unbind. The constructor
 * looks up each view by id under the given root and fails if one is missing or has the wrong type.
 * It also keeps the clickable views in its own fields, so unbind can remove their listeners after
 * clearing the activity's references.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released, so a second unbind throws.
   */
  private PSimChangePassWordActivity target;

  /**
   * Clickable views are kept here because back_icon and rl_back2 have no field on the activity,
   * and unbind must still reach every one of them to remove its listener.
   */
  private View loginPageView;

  private View nextTvView;

  private View verificationCodeView;

  private View backIconView;

  private View rlBack2View;

  @UiThread
  public PSimChangePassWordActivity_ViewBinding(PSimChangePassWordActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimChangePassWordActivity_ViewBinding(final PSimChangePassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // login_page is both a field and a click target, so it is fetched once as a plain View and
    // then cast; next_tv and verification_code follow the same pattern.
    view = Utils.findRequiredView(source, R.id.login_page, "field 'login_page' and method 'onClick'");
    target.login_page = Utils.castView(view, R.id.login_page, "field 'login_page'", TextView.class);
    loginPageView = view;
    // The debouncing listener ignores rapid repeated taps before calling onClick; every listener
    // passes the tapped view, so onClick can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextTvView = view;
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
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // back_icon and rl_back2 are wired only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back2, "method 'onClick'");
    rlBack2View = view;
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
    PSimChangePassWordActivity target = this.target;
    // Reads target and nulls it before anything else, so a repeated call fails at once instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.login_page = null;
    target.next_tv = null;
    target.verification_code = null;
    target.phone_number = null;
    target.verification_code_et = null;
    target.pwd_et = null;

    // Removing each listener stops the view from keeping a callback that reaches into the released
    // activity.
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
