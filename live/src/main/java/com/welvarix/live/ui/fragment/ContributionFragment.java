/*
 * Hosts two contribution-rank pages, month and week, in a ViewPager switched by a RadioGroup.
 * initView reads the anchor id from the "id" argument and creates and attaches a
 * SuperPlayerPresenter. It then builds both child fragments with that id and gives them to a
 * BaseFragmentAdapter on the child fragment manager. Checking a radio button moves the pager to
 * page 0 or 1. The contract's view callbacks are left empty here.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献榜
 */
public class ContributionFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View {

    @BindView(R.id.rg_rank)
    RadioGroup rgRank;
    @BindView(R.id.rbtn_month)
    RadioButton rbtnMonth;
    @BindView(R.id.rbtn_week)
    RadioButton rbtnWeek;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Stays null when no arguments were supplied, and that null is passed on to both child
     * fragments.
     */
    private String anchorId;

    ContributionMonthFragment monthFragment;
    ContributionWeekFragment weekFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            anchorId = getArguments().getString("id");//这里是获取直播用户ID
        }
        mPresenter = new SuperPlayerPresenter();
        mPresenter.attachView(this);

        // The ids map to fixed page indexes that must match the order in which the fragments are
        // added below: month is page 0 and week is page 1. Any other id is ignored.
        rgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_month:
                        viewPager.setCurrentItem(0);

                        break;
                    case R.id.rbtn_week:
                        viewPager.setCurrentItem(1);

                        break;
                }
            }
        });

        // The order in this list sets the page indexes used by the radio listener above.
        List<Fragment> fragments = new ArrayList<>();

        monthFragment = ContributionMonthFragment.newInstance(anchorId);
        weekFragment = ContributionWeekFragment.newInstance(anchorId);

        fragments.add(monthFragment);
        fragments.add(weekFragment);

        // The child fragment manager nests the page fragments under this fragment, so they follow
        // its lifecycle.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(fragments, null, getChildFragmentManager());
        viewPager.setAdapter(baseFragmentAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {

    }
    /**
     * Left empty; this host does not display rank data itself.
     */
    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> baseResponse) {
    }
}
