/*
 * Shows a three-tab pager of PsimHomeRecommendFragment1 pages titled 全部, 足球 and 篮球, with a
 * MagicIndicator tab strip kept in step with the ViewPager. initData builds the fragments, gives
 * each a sportId argument equal to its index as text, and wires the pager adapter and the
 * navigator; initView hides the base title and wires a separate back button. A selected tab shows
 * white text and a white icon, and the others switch to the 70% white variants.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.ui.adapter.PsimBaseFragmentAdapter;
import com.gallalio.simple.ui.fragment.PsimHomeRecommendFragment1;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LiveVideoListActivity extends PSimBaseActivity {

    @BindView(R.id.mi_category)
    MagicIndicator mi_category;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Appended to by initTab, which this class calls once from initData.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private void initTab() {
        // Fragments and titles are paired by index: the fragment at i receives sportId "i", so the
        // tab titled 全部 carries "0", 足球 "1" and 篮球 "2".
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new PsimHomeRecommendFragment1();
            Bundle bundle = new Bundle();
            bundle.putString("sportId", "" + i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("足球");
        titles.add("篮球");
        PsimBaseFragmentAdapter psimBaseFragmentAdapter = new PsimBaseFragmentAdapter(mFragments, titles, getSupportFragmentManager());
        // A limit equal to the page count (3) keeps every fragment alive when switching tabs
        // instead of destroying and rebuilding off-screen pages.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(psimBaseFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same titles list as the pager adapter, so the tab count matches the
                // page count.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.layout_pager_title_score_psim);
                // tv_title is captured per tab, so the listener below restyles only this tab's
                // text.
                final TextView tv_title = commonPagerTitleView.findViewById(R.id.tv_sub_title);
                tv_title.setText(titles.get(i));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        tv_title.setTextColor(getResources().getColor(R.color.white));
                        switch (i) {
                            case 0:
                                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_all_white, 0, 0, 0);
                                break;
                            case 1:
                                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_foot_white, 0, 0, 0);
                                break;
                            case 2:
                                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_basket_white, 0, 0, 0);
                                break;
                        }
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        tv_title.setTextColor(getResources().getColor(R.color.color_white_70));
                        switch (i) {
                            case 0:
                                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_all_white_70, 0, 0, 0);
                                break;
                            case 1:
                                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_foot_white_70, 0, 0, 0);
                                break;
                            case 2:
                                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_basket_white_70, 0, 0, 0);
                                break;
                        }
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }
                });
                // Taps move the pager; the reverse direction, swipes updating the strip, comes
                // from ViewPagerHelper.bind below.
                commonPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(i));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through each title's colour and
                // icon.
                return null;
            }
        });
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        mi_category.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mi_category, mViewPager);
        // Selecting page 0 explicitly starts the screen on the 全部 tab.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initView() {
        hideBaseTitle(true);
        // With the base title hidden, the layout's own rl_back2 view takes over closing the
        // screen.
        findViewById(R.id.rl_back2).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        initTab();
    }

    @Override
    public void popPSimProgress() {
    }

    @Override
    public void hidePSimProgress() {
    }

    @Override
    public void onErrOcurred(Throwable e) {
    }
}
