/*
 * Shows one anchor's weekly contribution ranking. newInstance puts the anchor id into the
 * arguments. initView reads the id back, attaches a new SuperPlayerPresenter and requests the
 * weekly rank, and the reply arrives in setContributeRank or onError. Ranks are listed in rankList
 * through a ContributionAdapter, and emptyView is shown when the data is null, empty or failed.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.ContributionAdapter;

import java.util.ArrayList;

public class ContributionWeekFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View {

    @BindView(R.id.rl_rank)
    RecyclerView rankList;
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyView;

    private String anchorId;
    private ContributionAdapter contributionAdapter;

    /**
     * The key "id" must match the one read in initView, or anchorId ends up null.
     */
    public static ContributionWeekFragment newInstance(String anchorId) {
        Bundle args = new Bundle();
        args.putString("id",anchorId);
        ContributionWeekFragment fragment = new ContributionWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution_week;
    }

    @Override
    protected void initView(View rootView) {
        // With no arguments anchorId stays null, and the weekly request is still made with null.
        if(getArguments() != null){
            anchorId = getArguments().getString("id");
        }

        // Attaching comes first so the presenter has this fragment to report back to once the
        // request completes.
        this.presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        presenter.getContributeRankByWeek(anchorId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An error of any kind only reveals the empty view, and the throwable is ignored.
     */
    @Override
    public void onError(Throwable throwable) {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> baseResponse) {
        // An unsuccessful response is dropped without any change to the views.
        if(baseResponse.isSuccess()){
            ArrayList<ContributeRank> contributeRanks = baseResponse.getData();
            // Null data and a list of size zero both end in the empty view.
            if(contributeRanks == null){
                emptyView.setVisibility(View.VISIBLE);
            }else if (contributeRanks.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else {
                emptyView.setVisibility(View.GONE);
                // A fresh layout manager and adapter are installed on every successful non-empty
                // reply, so the newest list replaces whatever was shown.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
                rankList.setLayoutManager(layoutManager);
                contributionAdapter = new ContributionAdapter(contributeRanks, this.getContext());
                rankList.setAdapter(contributionAdapter);
            }
        }
    }

    /**
     * These view callbacks do nothing, so no loading state or message is ever displayed.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

}
