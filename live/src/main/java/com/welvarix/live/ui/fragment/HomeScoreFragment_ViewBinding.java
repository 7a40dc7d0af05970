/*
 * Binds a HomeScoreFragment's view fields to views found in a given root view and routes clicks on
 * one layout to the fragment's onClick. The constructor does all lookups at once and fails fast on
 * any missing required view; unbind later clears those fields and the listener so the fragment no
 * longer holds the views.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeScoreFragment_ViewBinding implements Unbinder {
    private HomeScoreFragment target;

    /**
     * Kept only so unbind can remove the click listener that was attached in the constructor.
     */
    private View screenLayoutView;

    @UiThread
    public HomeScoreFragment_ViewBinding(final HomeScoreFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source,R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source,R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        // One lookup serves both the screenLayout field and the click source.
        view = Utils.findRequiredView(source,R.id.rl_srceen, "field 'rl_srceen' and method 'onClick'");
        target.screenLayout = Utils.castView(view, R.id.rl_srceen, "field 'rl_srceen'", RelativeLayout.class);
        screenLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.sport = Utils.findRequiredViewAsType(source,R.id.rg_sport,"field 'rgSport'",RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeScoreFragment target = this.target;
        // A second unbind call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;
        target.screenLayout = null;
        target.sport = null;

        // The anonymous listener captures target, so clearing it stops the view keeping the
        // fragment alive.
        screenLayoutView.setOnClickListener(null);
        screenLayoutView = null;
    }
}
