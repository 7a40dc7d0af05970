/*
 * Fills the view fields of a PSimBindPhoneActivity from its layout, sends clicks on five of those
 * views to its onClick, and undoes all of it in unbind. The constructor finds each view by id
 * under a root view and casts it when the field needs a concrete type. It keeps the five clickable
 * views in fields of its own so their listeners can be removed later. The activity reference in
 * target is the shared state: unbind clears it first, so a second unbind call throws. Build it on
 * the UI thread once the activity's layout is in place, and call unbind once.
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

public class PSimBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Setting it to null is how unbind marks the binding as
   * cleared.
   */
  private PSimBindPhoneActivity target;

  /**
   * These view fields are kept apart from the activity's own fields so unbind can still reach the
   * views after those fields are nulled.
   */
  private View viewTvSubmit;

  private View viewTvGetcode;

  private View viewTvSkip;

  private View viewVerificationCodePic;

  private View viewPwdSwitch;

  @UiThread
  public PSimBindPhoneActivity_ViewBinding(PSimBindPhoneActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content. The content view must already be set, because each required lookup throws when its
    // id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimBindPhoneActivity_ViewBinding(final PSimBindPhoneActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up once, cast into the activity field,
    // saved in this class's own field, then given a listener.
    View view;
    // The quoted text is only the description used in the error raised when the id is missing or
    // has the wrong type.
    target.tvBindPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip, "field 'tvBindPhoneTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches onClick once. All five listeners call the same target.onClick, which has
    // to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // rlLoginPwd and v_line_psw are bound as plain View with no cast, so any view type in the
    // layout is accepted.
    target.rlLoginPwd = Utils.findRequiredView(source, R.id.ll_psw, "field 'rlLoginPwd'");
    target.v_line_psw = Utils.findRequiredView(source, R.id.v_line_psw, "field 'v_line_psw'");
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_pic_iv, "field 'verification_code_pic_iv' and method 'onClick'");
    target.verification_code_pic_iv = Utils.castView(view, R.id.verification_code_pic_iv, "field 'verification_code_pic_iv'", ImageView.class);
    viewVerificationCodePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verification_pic_code_et = Utils.findRequiredViewAsType(source, R.id.verification_pic_code_et, "field 'verification_pic_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_switch, "field 'iv_pwd_switch' and method 'onClick'");
    target.iv_pwd_switch = Utils.castView(view, R.id.iv_pwd_switch, "field 'iv_pwd_switch'", ImageView.class);
    viewPwdSwitch = view;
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
    PSimBindPhoneActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from this point any further unbind call throws.
    this.target = null;

    target.tvBindPhoneTip = null;
    target.tv_submit = null;
    target.tv_getcode = null;
    target.et_phone = null;
    target.rlLoginPwd = null;
    target.v_line_psw = null;
    target.et_password = null;
    target.et_code = null;
    target.tvSkip = null;
    target.verification_code_pic_iv = null;
    target.verification_pic_code_et = null;
    target.iv_pwd_switch = null;

    // Listeners are removed through the saved views, because the activity fields were nulled
    // above. This drops the listeners' references to the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewVerificationCodePic.setOnClickListener(null);
    viewVerificationCodePic = null;
    viewPwdSwitch.setOnClickListener(null);
    viewPwdSwitch = null;
  }
}
