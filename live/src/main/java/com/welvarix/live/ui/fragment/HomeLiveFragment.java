/*
 * Builds the home live screen as a swipeable set of tabs, one page per live category. During
 * initView the fragment attaches its presenter, puts a locally created first category in front of
 * the categories read from the user config, and builds one page fragment for each category at the
 * same index. The page fragments go into a ViewPager through TabFragmentAdapter. initTab then
 * builds a MagicIndicator tab strip from the same mTitles list, so each title lines up with its
 * page by position. A separate search bar opens SearchActivity.
 */
package com.welvarix.live.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.SearchActivity;
import com.welvarix.live.ui.adapter.TabFragmentAdapter;
import com.welvarix.live.util.MyUserInstance;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeLiveFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_search)
    LinearLayout searchLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private TabFragmentAdapter mTabFragmentAdapter;

    /**
     * Shared by the page-building loop and the tab-strip adapter; both rely on index i in mTitles
     * matching page i in mFragments.
     */
    private ArrayList<LiveCategory> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_live;
    }

    @Override
    protected void initView(View view) {
        // The fields outlive the fragment's view, so clearing them keeps a second initView call
        // from appending duplicate tabs and pages.
        mTitles.clear();
        mFragments.clear();
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        UserConfig userConfig = MyUserInstance.getInstance().getUserConfig();

        // The first tab shows followed anchors, the rest come from the user config
        LiveCategory attendCategory = new LiveCategory();
        attendCategory.setTitle("关注");
        mTitles.add(attendCategory);
        // For example, a config with three live categories gives four tabs: the prepended one at
        // index 0, then the three config categories at indices 1 to 3.
        mTitles.addAll(userConfig.getLive_category());

        for (int i = 0; i < mTitles.size(); i++) {
            Fragment fragment = null;
            // Only index 0 gets LiveAttendFragment. Every later index gets a LiveListFragment
            // built with 1 and its own category.
            if (i == 0) {
                fragment = new LiveAttendFragment();
            } else {
                fragment = new LiveListFragment(1, mTitles.get(i));
            }
            Bundle bundle = new Bundle();
            // Each page receives its category id under the key "id". The prepended category never
            // has an id set, so page 0 gets whatever getId returns by default.
            bundle.putString("id", mTitles.get(i).getId());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, mTitles, getChildFragmentManager(), getActivity());
        // A limit equal to the page count keeps every page alive, so swiping between tabs never
        // destroys and recreates a page fragment.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(mTabFragmentAdapter);
        viewPager.setCurrentItem(0);

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rapid repeat tap is ignored, so a double tap cannot open the search screen
                // twice.
                if (isFastClick()) {
                    return;
                }
                Intent intent=new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
            }
        });
        // Runs after the pager has its adapter, so the indicator is bound to a pager that already
        // holds all its pages.
        initTab(view);
    }

    private void initTab(View view) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from mTitles, which holds exactly one entry per page.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22dp width set below, rather than
                // matching the title's width.
                indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_319CFC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color_7F7F7F));
                titleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
                titleView.setTextSize(15);
                titleView.setText(mTitles.get(position).getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        };
        commonNavigator.setAdapter(adapter);

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's highlight and underline in step with the pager's scrolling and
        // page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * The loading and error callbacks of the view contract are left empty.
     */
    @Override
    public void hideLoading() {}

    @Override
    public void onError(Throwable e) {}

    @Override
    public void showLoading() {}
}
