/*
 * Shows a paged list of profit-log entries with pull-to-refresh and load-more. initView creates
 * and attaches the presenter, and initData needs it, because it sets the listeners and requests
 * page 1 through loadData. The presenter answers with setProfitLog or onError, and both stop the
 * refresh and load-more spinners. Both handlers and both callbacks share page and profitLogs. The
 * adapter is built on the first non-empty result and wraps profitLogs itself.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.ProfitLog;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.MyIncomeAgentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class IncomeAgentActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    MyIncomeAgentAdapter adapter;
    @BindView(R.id.rv_my_income)
    RecyclerView incomeRecycler;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place and never
     * replaced.
     */
    ArrayList<ProfitLog> profitLogs = new ArrayList<>();
    @BindView(R.id.ll_top)
    LinearLayout topLayout;
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyLayout;
    /**
     * The 1-based page last asked for; it drives both the request and how setProfitLog treats the
     * reply.
     */
    int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.incom_agent_activity;
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to page 1, turns load-more back on after an empty page disabled it,
                // and empties the shown list before asking again.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                profitLogs.clear();
                if(adapter!=null)adapter.notifyDataSetChanged();
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moved forward before the request; an empty reply or an error moves it back.
                page++;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        mPresenter.getProfitLog(page);
    }

    @Override
    protected void initView() {
        setTitle("收益记录");
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        topLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Undoes the load-more step, so the next pull asks for the same page again; a failed page
        // 1 stays at 1.
        if(page>1) page--;
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> mList) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty page 1 shows the empty view and returns before any adapter exists. For example,
        // an empty reply for page 3 sets page back to 2 and turns load-more off.
        if(page==1){
            profitLogs.clear();
            if(mList.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
        }else if(page>1){
            if(mList.size()==0){
                page--;
                refreshLayout.setEnableLoadMore(false);
                return;
            }
        }
        // Reached only with data, so an empty view left from an earlier empty refresh is hidden
        // again.
        emptyLayout.setVisibility(View.GONE);
        profitLogs.addAll(mList);
        // The first non-empty result sets up the list; later results only notify, since the
        // adapter already holds profitLogs.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            incomeRecycler.setLayoutManager(manager);
            adapter = new MyIncomeAgentAdapter(profitLogs, context);
            incomeRecycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

}
