/*
 * Connects ResetPasswordActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each id under the source view, stores it into
 * the activity's field and, for the three clickable views, sets a DebouncingOnClickListener that
 * forwards to onClick. Those three views are also kept in fields here so unbind can detach their
 * listeners after clearing the activity's references.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f0a042a;

  private View view7f0a02c6;

  private View view7f0a02c7;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    view7f0a042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password fields have no click handler, so they are only looked up and cast.
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.pwd_again_et = Utils.findRequiredViewAsType(source, R.id.pwd_again_et, "field 'pwd_again_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_switch, "field 'iv_pwd_switch' and method 'onClick'");
    target.iv_pwd_switch = Utils.castView(view, R.id.iv_pwd_switch, "field 'iv_pwd_switch'", ImageView.class);
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_switch_again, "field 'iv_pwd_switch_again' and method 'onClick'");
    target.iv_pwd_switch_again = Utils.castView(view, R.id.iv_pwd_switch_again, "field 'iv_pwd_switch_again'", ImageView.class);
    view7f0a02c7 = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind throws; target is cleared right after so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_tv = null;
    target.pwd_et = null;
    target.pwd_again_et = null;
    target.iv_pwd_switch = null;
    target.iv_pwd_switch_again = null;

    view7f0a042a.setOnClickListener(null);
    view7f0a042a = null;
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
  }
}
