/*
 * Shows one anchor's monthly contribution ranking. newInstance stores the anchor id in the
 * arguments. initView reads the id back, creates and attaches a SuperPlayerPresenter, and asks it
 * for the monthly rank. The presenter answers through setContributeRank or onError. A non-empty
 * list fills rankList through a ContributionAdapter, while a null list, an empty list or an error
 * shows emptyView instead.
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

public class ContributionMonthFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View {

    @BindView(R.id.rl_rank)
    RecyclerView rankList;
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyView;

    private String anchorId;
    private ContributionAdapter contributionAdapter;

    /**
     * The id goes under the key "id", the same key initView reads, so a fragment built without
     * this method has a null anchorId.
     */
    public static ContributionMonthFragment newInstance(String anchorId) {
        Bundle args = new Bundle();
        args.putString("id",anchorId);
        ContributionMonthFragment fragment = new ContributionMonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution_month;
    }

    @Override
    protected void initView(View rootView) {
        // Without arguments anchorId stays null, and the request below is still sent with that
        // null.
        if(getArguments() != null){
            anchorId = getArguments().getString("id");
        }
        // The view is attached before the request is made, so the presenter has this fragment to
        // call back.
        this.presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        presenter.getContributeRankByMonth(anchorId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Every failure is shown only as the empty view, and the throwable itself is not used.
     */
    @Override
    public void onError(Throwable throwable) {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> baseResponse) {
        // A response whose isSuccess is false leaves the screen as it was.
        if(baseResponse.isSuccess()){
            ArrayList<ContributeRank> contributeRanks = baseResponse.getData();
            // A null list and a zero-size list are treated alike and both show the empty view.
            if(contributeRanks == null){
                emptyView.setVisibility(View.VISIBLE);
            }else if (contributeRanks.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else {
                emptyView.setVisibility(View.GONE);
                // A new layout manager and adapter are set on each successful non-empty reply, so
                // a later reply replaces the list rather than adding to it.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
                rankList.setLayoutManager(layoutManager);
                contributionAdapter = new ContributionAdapter(contributeRanks, this.getContext());
                rankList.setAdapter(contributionAdapter);
            }
        }
    }

    /**
     * The loading and message callbacks are empty, so this fragment shows no progress or text
     * feedback.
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
