/*
 * Binds BindPhoneActivity's annotated fields to views looked up by id, and sends clicks on the
 * submit, get-code and skip views to the activity's onClick through debouncing listeners. The
 * constructor does every lookup and fails if any id is missing. unbind nulls the nine fields,
 * removes the three listeners, and may be called only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners.
     */
    private View view7f0906e1;
    private View view7f090631;
    private View view7f0906cf;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Lookups start from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType is used for views without handlers. Clickable views use
        // findRequiredView followed by castView, so the raw reference is still available for
        // attaching a listener.
        target.tvBindPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip, "field 'tvBindPhoneTip'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0906e1 = view;
        // The listener captures the final target, so the activity stays reachable from this view
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
        target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
        view7f090631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'll_bind_phone'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.rlLoginPwd = Utils.findRequiredViewAsType(source, R.id.rl_login_pwd, "field 'rlLoginPwd'", RelativeLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        view7f0906cf = view;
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
        BindPhoneActivity target = this.target;
        // A second call throws because target is already null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBindPhoneTip = null;
        target.tvSubmit = null;
        target.tvGetcode = null;
        target.llBindPhone = null;
        target.etPhone = null;
        target.rlLoginPwd = null;
        target.etPassword = null;
        target.etCode = null;
        target.tvSkip = null;

        // The listeners are removed after the fields are cleared, using the view references kept
        // during binding.
        view7f0906e1.setOnClickListener(null);
        view7f0906e1 = null;
        view7f090631.setOnClickListener(null);
        view7f090631 = null;
        view7f0906cf.setOnClickListener(null);
        view7f0906cf = null;
    }
}
