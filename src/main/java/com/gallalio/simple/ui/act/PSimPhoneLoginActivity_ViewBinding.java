/*
 * Connects PSimPhoneLoginActivity's bound fields and its onClick handler to views found under a
 * given root view, and detaches them again in unbind. The constructor looks up each view by id,
 * stores five of them in the activity's fields with their declared types, and routes clicks on
 * eight views to target.onClick through DebouncingOnClickListener. It keeps its own reference to
 * every clickable view so unbind can remove those listeners. A missing id makes the lookup throw,
 * and unbind works only once.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimPhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null value marks the bindings as already cleared.
   */
  private PSimPhoneLoginActivity target;

  /**
   * These view references exist only so unbind can detach the click listeners it set.
   */
  private View userStrategyCbView;

  private View ivPwdSwitchView;

  private View loginButtonView;

  private View rlBack2View;

  private View forgePasswordView;

  private View registerTvView;

  private View wechaLoginView;

  private View qqLoginView;



    /**
     * Looks the views up under the window's decor view, so the activity's layout must already be
     * set when this constructor runs.
     */
    @UiThread
  public PSimPhoneLoginActivity_ViewBinding(PSimPhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimPhoneLoginActivity_ViewBinding(final PSimPhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.phone_number_et = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phone_number_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // Views that carry both a field and a click binding are found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.user_strategy_cb, "field 'userStrategyCb' and method 'onClick'");
    target.userStrategyCb = Utils.castView(view, R.id.user_strategy_cb, "field 'userStrategyCb'", CheckBox.class);
    userStrategyCbView = view;
    // DebouncingOnClickListener suppresses quick repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_switch, "field 'iv_pwd_switch' and method 'onClick'");
    target.iv_pwd_switch = Utils.castView(view, R.id.iv_pwd_switch, "field 'iv_pwd_switch'", ImageView.class);
    ivPwdSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'onClick'");
    target.login_button = view;
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the rest below have only a click binding and no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_back2, "method 'onClick'");
    rlBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forge_password, "method 'onClick'");
    forgePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wecha_login, "method 'onClick'");
    wechaLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    qqLoginView = view;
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
    PSimPhoneLoginActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.phone_number_et = null;
    target.pwd_et = null;
    target.userStrategyCb = null;
    target.iv_pwd_switch = null;
    target.login_button = null;

    // Each listener is removed before its reference is dropped so the views no longer call back
    // into the activity.
    userStrategyCbView.setOnClickListener(null);
    userStrategyCbView = null;
    ivPwdSwitchView.setOnClickListener(null);
    ivPwdSwitchView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    rlBack2View.setOnClickListener(null);
    rlBack2View = null;
    forgePasswordView.setOnClickListener(null);
    forgePasswordView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    wechaLoginView.setOnClickListener(null);
    wechaLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
