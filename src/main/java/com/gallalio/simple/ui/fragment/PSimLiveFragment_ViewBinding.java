/*
 * Binds PSimLiveFragment's refresh layout, list, empty placeholder, count and container views from
 * its layout, and wires the more-button click to the fragment's onClick. The constructor does
 * every lookup up front, and unbind clears the same six fields and detaches the listener, throwing
 * if it is called a second time.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PSimLiveFragment_ViewBinding implements Unbinder {
    private PSimLiveFragment target;

    private View tvLiveMoreView;

    @UiThread
    public PSimLiveFragment_ViewBinding(final PSimLiveFragment fragment, View source) {
        this.target = fragment;

        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.rv_living = Utils.findRequiredViewAsType(source, R.id.rv_living, "field 'rv_living'", RecyclerView.class);
        fragment.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
        fragment.tv_living_num = Utils.findRequiredViewAsType(source, R.id.tv_living_num, "field 'tv_living_num'", TextView.class);

        View view;
        // The more button is looked up once and serves both as the fragment's tv_live_more field
        // and as the click source, so the two always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tv_live_more' and method 'onClick'");
        fragment.tv_live_more = Utils.castView(view, R.id.tv_live_more, "field 'tv_live_more'", TextView.class);
        tvLiveMoreView = view;
        // The debouncing listener filters rapid repeat taps before they reach the fragment, which
        // applies its own isFastClick check as well.
        tvLiveMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        fragment.ll_view = Utils.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PSimLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_living = null;
        target.rl_null = null;
        target.tv_living_num = null;
        target.tv_live_more = null;
        target.ll_view = null;

        // The listener is removed through the binding's own reference because the fragment field
        // was already set to null above.
        tvLiveMoreView.setOnClickListener(null);
        tvLiveMoreView = null;
    }
}
