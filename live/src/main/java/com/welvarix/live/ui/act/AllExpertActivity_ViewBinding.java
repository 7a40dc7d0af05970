/*
 * Looks up the activity's refresh layout, list and empty-state container under one root view and
 * stores them in the activity's fields, then clears those fields on unbind. It must be constructed
 * after the layout is inflated, and unbind may run only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllExpertActivity_ViewBinding implements Unbinder {

    private AllExpertActivity target;



    @UiThread
    public AllExpertActivity_ViewBinding(AllExpertActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or
        // every lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllExpertActivity_ViewBinding(AllExpertActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.emptyLayout= Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AllExpertActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
