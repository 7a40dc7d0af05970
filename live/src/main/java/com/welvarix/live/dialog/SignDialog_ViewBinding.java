/*
 * Binds SignDialog's layout views to its fields and sends clicks on the sign button, the rule
 * label and the close icon to target.onViewClicked. The constructor looks up every view by id and
 * attaches debouncing listeners. It keeps its own references to the clicked views so that unbind
 * can detach their listeners after clearing the dialog's fields.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class SignDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is how a second unbind call is detected.
     */
    private SignDialog target;

    /**
     * Held only so that unbind can remove this view's click listener.
     */
    private View signButtonView;
    private View ruleView;
    private View closeView;

    @UiThread
    public SignDialog_ViewBinding(final SignDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.continueDateText = Utils.findRequiredViewAsType(source, R.id.tv_continue_date, "field 'tvContinueDate'", TextView.class);
        target.ruleContentText = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
        target.dateRecycler = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
        // btn_sign is both a field and a click target, so it is looked up once, then cast and
        // stored.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.signButton = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        signButtonView = view;
        // The debouncing listener drops clicks that arrive before the previous one is handled, so
        // a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignDialog target = this.target;
        // Calling unbind twice throws here instead of failing later on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continueDateText = null;
        target.ruleContentText = null;
        target.dateRecycler = null;
        target.signButton = null;

        // Removing the listeners drops the anonymous listeners' references to the dialog along
        // with the views.
        signButtonView.setOnClickListener(null);
        signButtonView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
