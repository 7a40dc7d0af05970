/*
 * Binds a recommendation fragment to its inflated layout: the constructor finds nine views by id
 * under source, casts each and stores it in a fragment field, then routes taps on the announcement
 * "more" view to the fragment's onClick. unbind undoes this by nulling those fields and removing
 * the listener. It may run only once per binding, since a second call throws.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.welvarix.live.widget.MarqueeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeRecommendFragment1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so a null value here marks the binding as already
     * cleared.
     */
    private HomeRecommendFragment1 target;
    /**
     * The fragment has no field for this clickable view, so it is kept here for unbind to detach
     * its listener.
     */
    private View announcementMoreView;

    @UiThread
    public HomeRecommendFragment1_ViewBinding(final HomeRecommendFragment1 target, View source) {
        this.target = target;
        // Each lookup throws with the quoted description if the id is missing from source or the
        // view has another type, so a layout mismatch fails at bind time rather than as a null
        // field later.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bannerAd = Utils.findRequiredViewAsType(source, R.id.xb_ad, "field 'xb_ad'", XBanner.class);
        target.recommendMatchLayout = Utils.findRequiredViewAsType(source, R.id.rl_recommend_match, "field 'rl_recommend_match'", RelativeLayout.class);
        target.announcementLayout = Utils.findRequiredViewAsType(source, R.id.lin_announcement, "field 'linAnnouncement'", LinearLayout.class);
        target.announcementView = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", MarqueeTextView.class);
        target.recommendMatchView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_match, "field 'rv_recommend_match'", RecyclerView.class);
        target.recommendAnchorView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_anchor, "field 'rv_recommend_anchor'", RecyclerView.class);
        target.hotLiveView = Utils.findRequiredViewAsType(source, R.id.rv_live_hot, "field 'rvLiveHot'", RecyclerView.class);
        target.recommendAnchorLayout = Utils.findRequiredViewAsType(source, R.id.lin_recommend_anchar, "field 'linRecommendAnchor'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_announcement_more, "method 'onClick'");
        announcementMoreView = view;
        // The debouncing wrapper ignores a tap arriving while another debounced tap is still
        // pending, so quick double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendFragment1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.bannerAd = null;
        target.recommendMatchLayout = null;
        target.announcementLayout = null;
        target.announcementView = null;
        target.recommendMatchView = null;
        target.recommendAnchorView = null;
        target.hotLiveView = null;
        target.recommendAnchorLayout = null;

        // Clearing the listener drops the anonymous class's hold on the fragment through the view.
        announcementMoreView.setOnClickListener(null);
        announcementMoreView = null;
    }
}
