/*
 * Shows a score screen with three pages in a ViewPager, a MagicIndicator tab strip over them, a
 * football/basketball radio group and a schedule-filter button. initView attaches the presenter
 * and wires the radio group so every change reaches each ScoreFragment page, then builds the pages
 * before the tab strip that reads them. The filter button opens ChoseTeamActivity with request
 * code 6, using the schedule page's date. onActivityResult hands the returned filter to that page
 * and stores the selection and its sport, so the next launch passes the selection back only while
 * the sport still matches.
 */
package com.welvarix.live.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.model.entity.MatchDate;
import com.welvarix.live.model.entity.ScreenResult;
import com.welvarix.live.model.entity.SelectResult;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.ChoseTeamActivity;
import com.welvarix.live.ui.adapter.TabFragmentAdapter;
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

public class HomeScoreFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_srceen)
    RelativeLayout screenLayout;// 赛程筛选
    /**
     * Built once in initChild from the two parallel lists below.
     */
    private TabFragmentAdapter m_adapter;

    /**
     * Index order matters: index 1 must stay the schedule ScoreFragment, because onActivityResult
     * and onClick cast mFragments.get(1) to ScoreFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept in the same order as mFragments so each tab title lines up with its page.
     */
    private ArrayList<LiveCategory> mTitles = new ArrayList<>();

    /**
     * Last selection returned by ChoseTeamActivity; null until the first complete result arrives.
     */
    private SelectResult select_result;
    /**
     * Sport id the stored selection was made for; starts at 1, the id the radio listener gives
     * football.
     */
    private int fliterSportId=1;
    @BindView(R.id.rg_sport)
    RadioGroup sport;


    /**
     * Builds the pages; it must run before initTab, whose adapter and listeners index into both
     * lists.
     */
    private void initChild() {
        mTitles.add(new LiveCategory("热门"));
        mTitles.add(new LiveCategory("赛程"));
        mTitles.add(new LiveCategory("关注"));
        mFragments.add(ScoreFragment.newInstance(2));
        mFragments.add(ScoreFragment.newInstance(1));
        mFragments.add(new FllowFragment());
        m_adapter = new TabFragmentAdapter(mFragments, mTitles, getChildFragmentManager(), getContext());
        // Setting the limit to the page count keeps every page alive, so the instances held in
        // mFragments stay the ones that receive selectSport and Refresh calls.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(m_adapter);

    }

    private void initTab(View view) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With no titles the strip shows no tabs.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In exact mode the underline has this fixed 13dp width instead of the title's
                // width.
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_319CFC));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.black));
                titleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));

                titleView.setTextSize(20);
                titleView.setText(mTitles.get(index).getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onPageSelected already refreshes the follow page when the page changes;
                        // this extra call also refreshes it when its tab is tapped while it is
                        // already shown.
                        viewPager.setCurrentItem(index);
                        if (mFragments.get(index) instanceof FllowFragment) {
                            ((FllowFragment) mFragments.get(index)).Refresh();
                        }
                    }
                });
                return titleView;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mFragments.get(i) instanceof FllowFragment) {
                    ((FllowFragment) mFragments.get(i)).Refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow ViewPager scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Ids other than 1 and 2 leave the group unchanged; a real change fires the listener set in
     * initView, which pushes the sport to the ScoreFragment pages.
     */
    public void changeRadioGroup(int sportId) {
        switch (sportId) {
            case 1:
                sport.check(R.id.btn_football);
                break;
            case 2:
                sport.check(R.id.btn_basketball);
                break;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_score;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        sport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stays 1 when the checked id matches neither button, for example -1 after the
                // group is cleared.
                int sportId = 1;
                switch (checkedId) {
                    case R.id.btn_football:
                        sportId = 1;
                        break;
                    case R.id.btn_basketball:
                        sportId = 2;
                        break;
                }
                // Only ScoreFragment pages take the sport; the follow page is skipped.
                for (Fragment fragment : mFragments) {
                    if (fragment instanceof ScoreFragment) {
                        ((ScoreFragment) fragment).selectSport(sportId);
                    }
                }
            }
        });
        initChild();
        initTab(view);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6 is the request code used when onClick starts ChoseTeamActivity.
        if (requestCode == 6) {
            if (data == null) {
                return;
            }
            ScreenResult screenResult;
            SelectResult selectResult;
            // Both extras are required; if either is missing, the page and the stored selection
            // stay as they were.
            if (data.getSerializableExtra("SCREEN_RESULT") == null) {
                return;
            }
            if (data.getSerializableExtra("SELECT_RESULT") == null) {
                return;
            }
            screenResult = (ScreenResult) data.getSerializableExtra("SCREEN_RESULT");
            selectResult = (SelectResult) data.getSerializableExtra("SELECT_RESULT");
            ((ScoreFragment) mFragments.get(1)).screenResult(screenResult);
            HomeScoreFragment.this.select_result = selectResult;
            // Without a sport_id extra, the stored selection is tagged with sport 1.
            HomeScoreFragment.this.fliterSportId = data.getIntExtra("sport_id", 1);

        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.rl_srceen})
    public void onClick(View view) {

        // 防止快速重复点击
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_srceen://赛程筛选
                Intent intent = new Intent(getContext(), ChoseTeamActivity.class);
                MatchDate date_bean = ((ScoreFragment) mFragments.get(1)).date_bean;
                // Until the schedule page has a date, the button does nothing.
                if (date_bean == null) {
                    return;
                }
                intent.putExtra("chose_team", date_bean.getDate2());
                int sportId = ((ScoreFragment) mFragments.get(1)).getSportId();
                // The earlier selection is passed back only for the same sport. For example, if it
                // was stored with sport 1 and the schedule page now shows sport 2, no
                // SELECT_RESULT is sent, and the activity gets only the date and sport 2.
                if (HomeScoreFragment.this.fliterSportId == sportId) {

                    intent.putExtra("SELECT_RESULT", HomeScoreFragment.this.select_result);
                }
                intent.putExtra("sport_id", sportId);
                startActivityForResult(intent, 6);
                break;
        }
    }
}
