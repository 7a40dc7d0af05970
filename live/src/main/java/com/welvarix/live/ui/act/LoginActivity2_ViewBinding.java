/*
 * Binds LoginActivity2's agreement checkbox to its field and routes clicks on five views to the
 * activity's onClick: the checkbox and the phone, rule, WeChat and QQ views. Each view is also
 * kept here so unbind can detach its listener, and unbind may run only once per binding.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  private View userStrategyCbView;
  private View phoneLoginView;
  private View tvRuleView;
  private View wechaLoginView;
  private View qqLoginView;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // Searches from the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the cast throws if the view is
    // not a CheckBox.
    view = Utils.findRequiredView(source, R.id.user_strategy_cb, "field 'userStrategyCb' and method 'onClick'");
    target.userStrategyCb = Utils.castView(view, R.id.user_strategy_cb, "field 'userStrategyCb'", CheckBox.class);
    userStrategyCbView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one. LoginActivity2.onClick adds its own check for repeat taps on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onClick'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wecha_login, "method 'onClick'");
    wechaLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userStrategyCb = null;

    // Removing each listener stops clicks from reaching the activity after its fields are cleared.
    userStrategyCbView.setOnClickListener(null);
    userStrategyCbView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    wechaLoginView.setOnClickListener(null);
    wechaLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
