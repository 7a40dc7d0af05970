/*
 * Stores six views of PSimAllMessageActivity's message screen in its fields and attaches debounced
 * click listeners to two row containers. It keeps those containers itself so unbind can detach
 * them. Construct it after the content view is set; unbind clears everything once and throws if
 * called again.
 */
package com.gallalio.simple.ui.act;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds the system and activity rows with their dot, text and time views. Clicks on both rows go
 * to PSimAllMessageActivity.onClick, which tells them apart by view id.
 */
public class PSimAllMessageActivity_ViewBinding implements Unbinder {

    private PSimAllMessageActivity target;

    private View systemMsgView;
    private View activeMsgView;

    @UiThread
    public PSimAllMessageActivity_ViewBinding(PSimAllMessageActivity target) {
        // Roots the lookups at the decor view, which works only once the activity has inflated its
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PSimAllMessageActivity_ViewBinding(final PSimAllMessageActivity target, View source) {
        this.target = target;

        // A missing id or wrong view class throws here, naming the quoted field in the message;
        // that string is used only for the error text.
        target.systemDotImage = Utils.findRequiredViewAsType(source, R.id.iv_system_dot, "field 'ivSystemDot'", ImageView.class);
        target.systemMsgText = Utils.findRequiredViewAsType(source, R.id.tv_system_msg, "field 'tvSystemMsg'", TextView.class);
        target.systemTimeText = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);

        target.activeDotImage = Utils.findRequiredViewAsType(source, R.id.iv_active_dot, "field 'ivActivemDot'", ImageView.class);
        target.activeMsgText = Utils.findRequiredViewAsType(source, R.id.tv_active_msg, "field 'tvActiveMsg'", TextView.class);
        target.activeTimeText = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.lin_system_msg, "method 'onClick'");
        systemMsgView = view;
        // The anonymous listener captures target, and doClick forwards the tapped row so the
        // activity's onClick receives the row view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_active_msg, "method 'onClick'");
        activeMsgView = view;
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
        PSimAllMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        // Activity fields are cleared first, then the listeners, which still need systemMsgView
        // and activeMsgView to be set.
        target.systemDotImage = null;
        target.systemMsgText = null;
        target.systemTimeText = null;
        target.activeDotImage = null;
        target.activeMsgText = null;
        target.activeTimeText = null;


        systemMsgView.setOnClickListener(null);
        systemMsgView = null;

        activeMsgView.setOnClickListener(null);
        activeMsgView = null;
    }
}
