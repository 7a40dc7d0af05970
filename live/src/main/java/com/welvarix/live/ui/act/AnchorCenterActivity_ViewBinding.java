/*
 * Connects the anchor profile screen's views to AnchorCenterActivity. The pager, tabs, app bar,
 * refresh layout, profile texts and badge images, banner, gift animation views and toolbar are
 * each looked up by id under one root and stored in activity fields. Seven clickable views send
 * their clicks to the activity's single onClick. Five of them are also stored as fields, while the
 * gift and report views are kept only in this binding. unbind reverses both steps and must run at
 * most once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.welvarix.live.widget.MyTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AnchorCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    private AnchorCenterActivity target;

    /**
     * These hold the clickable views apart from the activity's fields, so their listeners can
     * still be removed after those fields are nulled.
     */
    private View attentionView;
    private View backTwoView;
    private View intoLiveView;
    private View chatView;
    private View backThreeView;
    private View chatGiftView;
    private View reportView;

    @UiThread
    public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target) {
        // Roots every lookup at the window's decor view, so the activity must have set its content
        // view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorCenterActivity_ViewBinding(final AnchorCenterActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is absent under source or the view is
        // not of the given class. The quoted description names the field in that error, so one
        // missing view stops the whole binding.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding_tabs'", MyTabLayout.class);

        // refreshLayout is typed as the RefreshLayout interface, so any view with this id that
        // implements it passes the cast.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
                TextView.class);

        target.levelImage = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'",
                ImageView.class);

        View view;
        // The view is looked up once as a plain View and then cast for the field, so the same
        // instance is both stored in the activity and given the listener; the description mentions
        // both uses for the error text.
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'iv_attention' and method 'onClick'");
        target.attentionImage = Utils.castView(view, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
        attentionView = view;
        // Debounced: a second tap that arrives before the listener re-enables itself on the next
        // main-thread post is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share onClick, and the tapped view is passed through so the
                // activity's handler receives its id.
                target.onClick(p0);
            }
        });

        target.sexImage = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'",
                ImageView.class);

        target.signText = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'",
                TextView.class);

        target.followText = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'",
                TextView.class);
        target.fansText = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'",
                TextView.class);
        target.sendText = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'",
                TextView.class);
        target.adBanner = Utils.findRequiredViewAsType(source, R.id.xb_ad, "field 'xb_ad'",
                XBanner.class);

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'",
                RelativeLayout.class);
        target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'gift_ll'",
                RelativeLayout.class);
        target.gifImage = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'",
                ImageView.class);
        target.svgImage = Utils.findRequiredViewAsType(source, R.id.svg_iv, "field 'svg_iv'",
                SVGAImageView.class);

        target.vipLevelImage = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'iv_vip_level'",
                ImageView.class);

        target.anchorLevelImage = Utils.findRequiredViewAsType(source, R.id.iv_anchor_level, "field 'iv_anchor_level'",
                ImageView.class);


        target.idText = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'",
                TextView.class);

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'",
                CoordinatorLayout.class);

        // This follows the same look-up-then-cast pattern as the attention image, so backTwoLayout
        // and backTwoView point at one view.
        view = Utils.findRequiredView(source, R.id.rl_back2, "field 'rl_back2' and method 'onClick'");
        target.backTwoLayout = Utils.castView(view, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
        backTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_into_live, "field 'iv_into_live' and method 'onClick'");
        target.intoLiveImage = Utils.castView(view, R.id.iv_into_live, "field 'iv_into_live'", ImageView.class);
        intoLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onClick'");
        target.chatImage = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // toolbar and toolbarTitle are bound as plain fields, and no listener is attached to them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_back3, "field 'rl_back3' and method 'onClick'");
        target.backThreeLayout = Utils.castView(view, R.id.rl_back3, "field 'rl_back3'", RelativeLayout.class);
        backThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'",
                CollapsingToolbarLayout.class);

        // chat_gitf_iv and tv_report only get listeners. The activity has no field for them, so
        // chatGiftView and reportView are the only references used to detach them.
        view = Utils.findRequiredView(source, R.id.chat_gitf_iv, "method 'onClick'");
        chatGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
        reportView = view;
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
        AnchorCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field resets means a repeated call throws at the check above
        // rather than running on a half-cleared state.
        this.target = null;

        // The 28 activity view fields set in the constructor are nulled here, so the activity
        // stops holding views from the bound layout.
        target.viewPager = null;
        target.appBarLayout = null;
        target.slidingTabs = null;
        target.refreshLayout = null;


        target.nameText = null;
        target.levelImage = null;
        target.attentionImage = null;
        target.sexImage = null;

        target.signText = null;
        target.followText = null;
        target.fansText = null;
        target.sendText = null;
        target.adBanner = null;

        target.rootLayout = null;
        target.giftLayout = null;
        target.gifImage = null;
        target.svgImage = null;

        target.vipLevelImage = null;
        target.anchorLevelImage = null;

        target.idText = null;
        target.topLayout = null;

        target.backTwoLayout = null;
        target.intoLiveImage = null;
        target.chatImage = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.backThreeLayout = null;
        target.collapsingToolbar = null;

        // Listeners are removed from each clickable view so the anonymous listeners, which capture
        // target, no longer reach the activity; all seven local view fields are dropped as well.
        attentionView.setOnClickListener(null);
        attentionView = null;
        backTwoView.setOnClickListener(null);
        backTwoView = null;
        intoLiveView.setOnClickListener(null);
        intoLiveView=null;
        chatView.setOnClickListener(null);
        chatView = null;

        backThreeView.setOnClickListener(null);
        backThreeView = null;

        chatGiftView.setOnClickListener(null);
        chatGiftView= null;

        reportView.setOnClickListener(null);
        reportView =null;
    }
}
