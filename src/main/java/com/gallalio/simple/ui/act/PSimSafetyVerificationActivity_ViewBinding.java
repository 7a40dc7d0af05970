/*
 * Fills nine view fields of PSimSafetyVerificationActivity from its layout by id and type, and
 * unbind sets those same nine fields back to null; the window-only constructor needs the content
 * view already set.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimSafetyVerificationActivity: its views to its fields; unbind() clears them.
 */
public class PSimSafetyVerificationActivity_ViewBinding implements Unbinder {
  private PSimSafetyVerificationActivity target;

  @UiThread
  public PSimSafetyVerificationActivity_ViewBinding(PSimSafetyVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimSafetyVerificationActivity_ViewBinding(final PSimSafetyVerificationActivity target, View source) {
    // Set before the lookups; a lookup that throws leaves the earlier fields assigned.
    this.target = target;

    // Three fields take names unlike their ids: verificationCodePicIv from iv_capcha,
    // verificationPicCodeEt from et_capcha and tvBindPhoneTip from tv_bind_phone_tip; error
    // messages name the field, not the id.
    target.verificationCodePicIv = Utils.findRequiredViewAsType(source, R.id.iv_capcha, "field 'verificationCodePicIv'", ImageView.class);
    target.verificationPicCodeEt = Utils.findRequiredViewAsType(source, R.id.et_capcha, "field 'verificationPicCodeEt'", EditText.class);
    target.tvBindPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip, "field 'tvBindPhoneTip'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ll_bind_phone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'll_bind_phone'", LinearLayout.class);
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSafetyVerificationActivity target = this.target;
    // Throws on a second call, because the line below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor set, so the activity holds none of these views
    // after unbind.
    target.verificationCodePicIv = null;
    target.verificationPicCodeEt = null;
    target.tvBindPhoneTip = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_getcode = null;
    target.tv_submit = null;
    target.ll_bind_phone = null;
    target.tv_skip = null;
  }
}
