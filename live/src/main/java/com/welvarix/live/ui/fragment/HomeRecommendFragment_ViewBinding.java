/*
 * Binds the main recommendation fragment to its inflated layout: the constructor looks up twelve
 * views by id under source, casts each to its declared type and assigns it to a fragment field,
 * then wires the announcement "more" view so a tap calls the fragment's onClick. unbind reverses
 * every assignment and detaches that listener. Call unbind exactly once after construction; the
 * first call nulls target, and any later call throws.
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

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; that null is the only record that unbinding
     * already happened.
     */
    private HomeRecommendFragment target;
    /**
     * Stored only here because no fragment field holds it, and unbind needs it to remove the click
     * listener.
     */
    private View announcementMoreView;

    @UiThread
    public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class makes this lookup throw, with the quoted field
        // description in the message, so layout and fragment must stay in step.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.xb_ad, "field 'xb_ad'", XBanner.class);
        target.recommendMatchLayout = Utils.findRequiredViewAsType(source, R.id.rl_recommend_match, "field 'rl_recommend_match'", RelativeLayout.class);
        target.announcementLayout = Utils.findRequiredViewAsType(source, R.id.lin_announcement, "field 'linAnnouncement'", LinearLayout.class);
        target.announcementText = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", MarqueeTextView.class);
        target.recommendMatchList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_match, "field 'rv_recommend_match'", RecyclerView.class);
        target.recommendAnchorList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_anchor, "field 'rv_recommend_anchor'", RecyclerView.class);
        target.hotLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_hot, "field 'rvLiveHot'", RecyclerView.class);
        // These two lists exist only in this fragment's layout, so the layout inflated for it must
        // contain both ids or construction fails.
        target.recommendLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", RecyclerView.class);
        target.anchorLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_anchor, "field 'rvLiveAnchor'", RecyclerView.class);
        target.recommendAnchorLayout = Utils.findRequiredViewAsType(source, R.id.lin_recommend_anchar, "field 'linRecommendAnchor'", LinearLayout.class);
        target.anchorTitleLayout = Utils.findRequiredViewAsType(source, R.id.lin_anchar_title, "field 'linAncharTitle'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_announcement_more, "method 'onClick'");
        announcementMoreView = view;
        // target is final so the anonymous listener can call it; clicks already handled within the
        // same frame by a debounced listener are dropped, and the view passed in is ignored.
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
        HomeRecommendFragment target = this.target;
        // Read into a local first, so the check and the clearing below act on one reference even
        // though the field is nulled next.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.banner = null;
        target.recommendMatchLayout = null;
        target.announcementLayout = null;
        target.announcementText = null;
        target.recommendMatchList = null;
        target.recommendAnchorList = null;
        target.hotLiveList = null;
        target.recommendLiveList = null;
        target.anchorLiveList = null;
        target.recommendAnchorLayout = null;
        target.anchorTitleLayout = null;

        // Detaching the listener releases the anonymous class's captured reference to the fragment
        // held by this view.
        announcementMoreView.setOnClickListener(null);
        announcementMoreView = null;
    }
}
