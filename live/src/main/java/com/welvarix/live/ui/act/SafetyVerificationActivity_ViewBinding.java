/*
 * Looks up the seven view fields of SafetyVerificationActivity by id, assigns them directly, and
 * clears them again in unbind.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class SafetyVerificationActivity_ViewBinding implements Unbinder {
  private SafetyVerificationActivity target;

  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target) {
    // The decor view is the root of the whole window, so each id is searched across the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text serves only as the field description in that error.
    target.tvBindPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip, "field 'tvBindPhoneTip'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'll_bind_phone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    // Nulling each field drops the activity's references to the views bound above.
    target.tvBindPhoneTip = null;
    target.tvSubmit = null;
    target.tvGetcode = null;
    target.llBindPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSkip = null;
  }
}
