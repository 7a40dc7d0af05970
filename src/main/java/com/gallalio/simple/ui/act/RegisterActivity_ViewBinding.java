/*
 * Connects RegisterActivity's annotated view fields to views in the layout and sends their clicks
 * to the activity's single onClick method. The constructor looks up each id in the given root
 * view, assigns the typed view to the activity field, and installs a debouncing listener on every
 * clickable one. Those clickable views are also kept in fields here so unbind can remove their
 * listeners. unbind must run only once: it clears the activity's fields and listeners and fails on
 * a second call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeat call is detected.
     */
    private RegisterActivity target;

    /**
     * Each field holds one clickable view so unbind can remove its listener: rl_back2, next_tv,
     * verification_code, verification_code_pic_iv, iv_pwd_switch, login_page, back_icon,
     * wecha_login and qq_login, in that order.
     */
    private View view7f0a04b8;
    private View view7f0a042a;
    private View view7f0a078b;
    private View view7f0a078d;
    private View view7f0a02c6;
    private View view7f0a0376;
    private View view7f0a0094;
    private View view7f0a07ae;
    private View view7f0a047f;

    /**
     * Binds against the activity's window decor view, so it must be called after the content view
     * is set.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds each id under source to the target. Views that both fill a field and take clicks are
     * stored twice: once in the activity and once here for later cleanup.
     */
    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method when the id is absent, so a layout
        // change shows up at bind time instead of as a later null.
        view = Utils.findRequiredView(source, R.id.rl_back2, "field 'rl_back2' and method 'onClick'");
        target.rl_back2 = view;
        view7f0a04b8 = view;
        // The debouncing listener filters rapid repeated clicks before calling onClick, on top of
        // the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onClick'");
        // Checks that the view is a TextView before assigning it, so a type mismatch in the layout
        // fails here with the field named.
        target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
        view7f0a042a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
        target.verification_code = Utils.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
        view7f0a078b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three input fields take no clicks, so they are looked up and cast in one step and
        // not kept here.
        target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
        target.verification_code_et = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verification_code_et'", EditText.class);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verification_code_pic_iv, "field 'verification_code_pic_iv' and method 'onClick'");
        target.verification_code_pic_iv = Utils.castView(view, R.id.verification_code_pic_iv, "field 'verification_code_pic_iv'", ImageView.class);
        view7f0a078d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.verification_pic_code_et = Utils.findRequiredViewAsType(source, R.id.verification_pic_code_et, "field 'verification_pic_code_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pwd_switch, "field 'iv_pwd_switch' and method 'onClick'");
        target.iv_pwd_switch = Utils.castView(view, R.id.iv_pwd_switch, "field 'iv_pwd_switch'", ImageView.class);
        view7f0a02c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views only route clicks, so only this binding holds a reference to them.
        view = Utils.findRequiredView(source, R.id.login_page, "method 'onClick'");
        view7f0a0376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
        view7f0a0094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wecha_login, "method 'onClick'");
        view7f0a07ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
        view7f0a047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. Subclasses that override it must call this
     * version too.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the activity's view fields so its delayed tasks, such as the send-code re-enable,
        // see null after unbinding.
        target.rl_back2 = null;
        target.next_tv = null;
        target.verification_code = null;
        target.phone_number = null;
        target.verification_code_et = null;
        target.pwd_et = null;
        target.verification_code_pic_iv = null;
        target.verification_pic_code_et = null;
        target.iv_pwd_switch = null;

        // Removes each click listener before dropping the reference, so the views no longer call
        // back into the activity.
        view7f0a04b8.setOnClickListener(null);
        view7f0a04b8 = null;
        view7f0a042a.setOnClickListener(null);
        view7f0a042a = null;
        view7f0a078b.setOnClickListener(null);
        view7f0a078b = null;
        view7f0a078d.setOnClickListener(null);
        view7f0a078d = null;
        view7f0a02c6.setOnClickListener(null);
        view7f0a02c6 = null;
        view7f0a0376.setOnClickListener(null);
        view7f0a0376 = null;
        view7f0a0094.setOnClickListener(null);
        view7f0a0094 = null;
        view7f0a07ae.setOnClickListener(null);
        view7f0a07ae = null;
        view7f0a047f.setOnClickListener(null);
        view7f0a047f = null;
    }
}
