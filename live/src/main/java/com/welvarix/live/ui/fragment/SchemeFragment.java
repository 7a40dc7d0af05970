/*
 * Shows a pull-to-refresh list of expert plans for one sport and match, and opens the purchase
 * screen for a tapped plan when the visitor is logged in. newInstance stores the two ids as
 * arguments. initView reads them back, creates and attaches the presenter, sets up the list and
 * triggers the first load. The presenter answers through getLiveExpertPlanList or onError, and
 * both end the refresh animation. The adapter and the click handler share one list, which is
 * always refilled in place.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.SchemeBuyActivity;
import com.welvarix.live.ui.adapter.RedFormSchemeExpertPlanAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.VerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SchemeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nothing)FrameLayout nothingLayout;

    RedFormSchemeExpertPlanAdapter adapter;

    /**
     * The empty defaults are overwritten in initView with whatever newInstance stored, and getData
     * passes those values to the presenter unchanged.
     */
    String sportId="",matchId="";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scheme;
    }

    /**
     * The adapter and the click listener hold this same list object, so it must only be changed
     * with clear and addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private ArrayList<GetExpertPlan> getExpertPlans = new ArrayList<>();
    private void initAdapter(){
        // Each new view gets its own layout manager and decoration; the adapter is built once per
        // fragment instance so the click listener is not added twice.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalDecoration(getContext()));
        recyclerView.setHasFixedSize(false);
        if (adapter==null){

            adapter = new RedFormSchemeExpertPlanAdapter(getExpertPlans);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps from visitors who are not logged in do nothing. The position indexes
                    // getExpertPlans directly because the adapter displays that list, and the id
                    // is sent as a string through concatenation.
                    if (MyUserInstance.getInstance().visitorIsLogin())
                            startActivity(new Intent(getContext(), SchemeBuyActivity.class)
                                    .putExtra("plan_id", getExpertPlans.get(position).getId()+""));
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(recyclerView);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Ending the refresh lets the user pull again. The list and the empty view keep whatever
        // state the last successful load left them in.
        refreshLayout.finishRefresh();
        e.printStackTrace();

    }

    @Override
    public void showLoading() {
    }
    @Override
    public void hideLoading() {
    }


    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> getExpertPlans) {
        refreshLayout.finishRefresh();
        // A null or empty result clears the list and shows the empty view.
        if (getExpertPlans == null || getExpertPlans.size()==0){
            this.getExpertPlans.clear();
            adapter.notifyDataSetChanged();
            nothingLayout.setVisibility(View.VISIBLE);
            return;
        }
        // For a non-empty result, the old rows are replaced rather than added to, so 5 earlier
        // plans followed by 3 new ones leaves exactly 3.
        nothingLayout.setVisibility(View.GONE);
        this.getExpertPlans.clear();
        this.getExpertPlans.addAll(getExpertPlans);
        adapter.notifyDataSetChanged();
    }




    @Override
    protected void initView(View view) {
        // The presenter must exist and be attached before getData runs at the end of this method,
        // because getData calls into it.
        presenter = new HomePresenter();presenter.attachView(this);
        // The empty view starts visible and is hidden only once a load returns at least one plan.
        nothingLayout.setVisibility(View.VISIBLE);


        sportId = getArguments().getString("sport_id");
        matchId = getArguments().getString("match_id");
        initAdapter();
        // There is no paging, so every pull reloads the whole list for the same sport and match.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });


        getData();
    }

    /**
     * The keys used here must match the ones initView reads back.
     */
    public static SchemeFragment newInstance(String sportId,String matchId) {

        Bundle bundle = new Bundle();
        bundle.putString("sport_id", sportId);
        bundle.putString("match_id", matchId);
        SchemeFragment tabFragment = new SchemeFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    public void getData() {
        presenter.getLiveExpertPlanList(sportId, matchId);

    }
}
