/*
 * Shows a paged list of withdrawal records, requested through the presenter from one of two calls
 * chosen by the "Type" intent extra. initView attaches the presenter, reads the extra and wires
 * pull-to-refresh and load-more, which both change the shared page counter and call initData.
 * Replies arrive in setWithdrawlog or onError, which use page == 1 to choose between replacing or
 * appending to historyList, showing the empty layout, or stepping page back. The adapter is built
 * on the first non-empty reply and holds historyList itself, so later changes only need a notify
 * call.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.CashOutHistorydapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CashOutHistoryActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rv_cash_out_history)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nothing)
    RelativeLayout noDataLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    CashOutHistorydapter historyAdapter;
    /**
     * The page counter starts at 1. Load-more increments it before the request, and it is
     * decremented again when that request fails or returns nothing, so the next attempt asks for
     * the same page.
     */
    int page = 1;
    List<CashOutHistory> historyList = new ArrayList<>();
    /**
     * initView overwrites this default from the intent before the first load. Any value other than
     * "1" or "2" makes initData request nothing.
     */
    String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.cash_out_history_activity;
    }

    @Override
    protected void initData() {
        if (type == null) {
            return;
        }
        switch (type) {
            case "1":
                mPresenter.withdrawlog(page);
                break;
            case "2":
                mPresenter.withdrawlog_agent(page);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The presenter must be attached before the initData call at the end of this method,
        // because initData dereferences mPresenter.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        setTitle("提现记录");

        type = getIntent().getStringExtra("Type");

        // Without the extra there is no call to make, so the screen closes instead of staying
        // blank.
        if (type == null) {
            finish();
            return;
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                historyList.clear();
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });

        initData();
    }

    @Override
    public void onError(Throwable e) {
        if (page == 1) {
            historyList.clear();
            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(true);
        } else {
            // This undoes the page++ from onLoadMore, so a retry asks for the same page. For
            // example, a failed page 3 leaves page at 2.
            page--;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> list) {
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);

        if (page == 1) {
            historyList.clear();
            if (list.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else if (page > 1) {
            if (list.size() == 0) {
                page--;
                // An empty page after the first is taken as the end of the data. Load-more stays
                // off until a refresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
                return;
            }
        }

        noDataLayout.setVisibility(View.GONE);
        historyList.addAll(list);
        if (historyAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CashOutHistoryActivity.this);
            recyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new CashOutHistorydapter(historyList, CashOutHistoryActivity.this);
            recyclerView.setAdapter(historyAdapter);
            recyclerView.smoothScrollToPosition(0);
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }
}
