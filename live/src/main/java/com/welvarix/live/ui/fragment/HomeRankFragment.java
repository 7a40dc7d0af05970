/*
 * Shows two ranking pages in a ViewPager, each a HomeRankChildFragment built with "0" or "1",
 * above a row of four period labels (day, week, month, all). Clicking a label stores a period
 * index for whichever page is visible and asks that page's child to reload with the page and
 * period as strings. Swiping to another page re-highlights the label saved for that page. The
 * fields currentPage, richPeriod and starPeriod are the state shared by the click path and the
 * page-change listener, and initView must run before any click because it creates both children.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.ItemMemberPagerAdapter;
import com.welvarix.live.util.WordUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeRankFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener, View.OnClickListener {

    @BindView(R.id.tl_my_income)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_my_income)
    ViewPager viewPager;
    @BindView(R.id.tv_rank_day)
    TextView dayTab;
    @BindView(R.id.tv_rank_week)
    TextView weekTab;
    @BindView(R.id.tv_rank_month)
    TextView monthTab;
    @BindView(R.id.tv_rank_all)
    TextView allTab;



    /**
     * Child for page 0, created with "0"; starRankFragment below is page 1, created with "1".
     */
    HomeRankChildFragment richRankFragment;
    HomeRankChildFragment starRankFragment;


    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * Index of the visible page, 0 or 1, changed only in onPageSelected; it decides which period
     * field and which child a label click affects.
     */
    int currentPage = 0 ;

    /**
     * Period index 0–3 last chosen on each page, starting at day (0) for both; keeping them apart
     * lets each page restore its own highlight after a swipe.
     */
    int richPeriod = 0 ;
    int starPeriod = 0 ;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is intentionally not saved.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_rank;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        // The constructor string equals the page index that upDate later passes as the first
        // initData argument.
        richRankFragment = new HomeRankChildFragment(""+0);
        starRankFragment = new HomeRankChildFragment(""+1);

        // Adding order fixes page indexes, rich at 0 and star at 1, which both onPageSelected and
        // upDate switch on.
        fragments.add(richRankFragment);
        fragments.add(starRankFragment);


        viewPager.setAdapter(new ItemMemberPagerAdapter(getChildFragmentManager(), fragments, titles));
        // The title array must follow the same order as fragments so that tab 0 is labelled as the
        // rich rank.
        tabLayout.setViewPager(viewPager, new String[]{WordUtil.getString(R.string.RichRank), WordUtil.getString(R.string.StarRank),}, getActivity(), (ArrayList<Fragment>) fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before changeTitle so later label clicks act on the new page; for
                // example, swiping to page 1 with starPeriod 2 highlights the month label.
                currentPage = position;
                switch (position) {
                    case 0:
                        changeTitle(richPeriod);
                        break;

                    case 1:
                        changeTitle(starPeriod);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @OnClick({R.id.tv_rank_day,R.id.tv_rank_month,R.id.tv_rank_week,R.id.tv_rank_all,})
    @Override
    public void onClick(View view) {
        // When isFastClick() returns true, nothing is highlighted or reloaded.
        if (isFastClick()){
            return;
        }
        // Maps each label to a period index: day 0, week 1, month 2, all 3, the same numbering
        // that changeTitle uses.
        switch (view.getId()) {
            case R.id.tv_rank_day:
                upDate(0);
                break;
            case R.id.tv_rank_week:
                upDate(1);
                break;
            case R.id.tv_rank_month:
                upDate(2);
                break;

            case R.id.tv_rank_all:
                upDate(3);
                break;
        }
    }


    /**
     * Saves the period for the visible page, highlights its label, then reloads only that page's
     * child; for example, tapping month on page 1 sets starPeriod to 2 and calls initData("1",
     * "2"). A currentPage other than 0 or 1 does nothing.
     */
    private void upDate(int position){


        switch (currentPage) {
            case 0:
                richPeriod = position;
                changeTitle(position);
                richRankFragment.initData(""+currentPage,""+richPeriod);
                break;
            case 1:
                starPeriod = position;
                changeTitle(position);
                starRankFragment.initData(""+currentPage,""+starPeriod);
                break;
        }
    }




    /**
     * Gives the chosen label the rounded white background and clears the other three, so exactly
     * one label stands out; a value outside 0–3 leaves all backgrounds as they were.
     */
    private void changeTitle(int i){
        switch (i) {
            case 0:

                dayTab.setBackgroundResource(R.drawable.shape_corner_white3);
                weekTab.setBackground(null);
                monthTab.setBackground(null);
                allTab.setBackground(null);
                break;
            case 1:
                weekTab.setBackgroundResource(R.drawable.shape_corner_white3);
                dayTab.setBackground(null);
                monthTab.setBackground(null);
                allTab.setBackground(null);
                break;
            case 2:
                monthTab.setBackgroundResource(R.drawable.shape_corner_white3);
                weekTab.setBackground(null);
                dayTab.setBackground(null);
                allTab.setBackground(null);
                break;

            case 3:
                allTab.setBackgroundResource(R.drawable.shape_corner_white3);
                weekTab.setBackground(null);
                monthTab.setBackground(null);
                dayTab.setBackground(null);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        String e = throwable.toString();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
