/*
 * Connects two views in a LoginActivity's layout to that activity's onClick handler, then releases
 * them. Construction finds the phone-login and rule views, keeps each one and gives it a
 * debouncing click listener that forwards the clicked view to target.onClick. unbind removes both
 * listeners and drops every reference, and it may run only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewPhoneLogin;

    private View viewRule;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window's decor view serves as the search root, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView throws if the id is absent, and the string names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.phone_login, "method 'onClick'");
        this.viewPhoneLogin = view;
        // The debouncing listener collapses rapid repeated clicks into one call to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        this.viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled below, so a second call lands here and throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the listeners stops the views from holding the activity through the anonymous
        // classes.
        this.viewPhoneLogin.setOnClickListener(null);
        this.viewPhoneLogin = null;
        this.viewRule.setOnClickListener(null);
        this.viewRule = null;
    }
}
