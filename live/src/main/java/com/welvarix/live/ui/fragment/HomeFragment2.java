/*
 * Builds the home screen's tab pager: a fixed all tab and a recommend tab, then one tab per live
 * category from the user config, each backed by its own child fragment. initView fills the title
 * and fragment lists in the same order and hands both to the pager adapter. It then calls initTab,
 * which builds the title strip from that same title list and binds it to the pager so taps and
 * swipes stay in step.
 */
package com.welvarix.live.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.ui.act.SearchActivity;
import com.welvarix.live.ui.adapter.TabFragmentAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * FileName:HomeFragment2
 * PackageName:com.welvarix.live.ui.fragment
 */
public class HomeFragment2 extends BaseMvpFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Tab titles; index i here matches index i in mFragments and page i of the pager, because both
     * lists are filled in the same loop.
     */
    private ArrayList<LiveCategory> mTitles = new ArrayList<LiveCategory>();
    private List<Fragment> mFragments = new ArrayList<>();

    private TabFragmentAdapter mTabFragmentAdapter;
    /**
     * Builds the indicator strip after the pager adapter is set; the count and labels come from
     * mTitles, so this must run after initView has filled that list.
     */
    private void initTab(View view) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a fixed 20dp wide, rounded white underline under the selected title,
                // lifted 2dp from the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.WHITE);
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ScaleTransitionPagerTitleView pagerTitle = new ScaleTransitionPagerTitleView(context);
                pagerTitle.setSelectedColor(Color.BLACK);
                pagerTitle.setNormalColor(Color.parseColor("#0059A5"));
                pagerTitle.setSelectedColor(Color.WHITE);
                pagerTitle.setTextSize(20);
                pagerTitle.setText(mTitles.get(position).getTitle());
                // Tapping a title switches the pager to that title's position, and the helper
                // bound below keeps the strip following swipes.
                pagerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return pagerTitle;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // This runs after initView's setCurrentItem(0), so the screen opens on page 1, the
        // recommend tab.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void initView(View view) {
        // Clearing both lists first keeps a repeated initView from appending a second copy of
        // every tab.
        mTitles.clear();
        mFragments.clear();
        UserConfig cats = MyUserInstance.getInstance().getUserConfig();

        LiveCategory allCategory=new LiveCategory();
        allCategory.setTitle("全部");
        mTitles.add(allCategory);

        LiveCategory recommendCategory=new LiveCategory();
        recommendCategory.setTitle("推荐");
        mTitles.add(recommendCategory);

        mTitles.addAll(cats.getLive_category());
        // Picks the fragment by position: 0 is the all list, 1 is the recommend page, and from 2
        // on it is the category list for index i-2, since two fixed tabs precede the categories;
        // for example, i=2 gets category 0.
        for (int i = 0; i < mTitles.size(); i++) {
            Fragment fra;
            if (i == 0) {
                fra = new HomeListFragment(0);
            } else if(i==1) {
                fra = new HomeRecommendFragment1();
            }else{
                fra = new HomeListFragment(1, cats.getLive_category().get(i-2));
            }
            // Each fragment also receives its title's id under the key "id" in its arguments.
            Bundle bundle = new Bundle();
            bundle.putString("id", mTitles.get(i).getId());
            fra.setArguments(bundle);
            mFragments.add(fra);
        }

        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, mTitles, getChildFragmentManager(), getActivity());
        // Setting the limit to the page count keeps every tab's fragment retained while off
        // screen, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(mTabFragmentAdapter);

        viewPager.setCurrentItem(0);
        initTab(view);
    }


    @OnClick({R.id.iv_search, R.id.iv_home_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Returns early when isFastClick reports true, so that tap starts no search
                // screen.
                if (isFastClick())
                    return;
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    /**
     * The loading, hiding and error callbacks are empty, so this screen shows no progress or error
     * state of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

}
