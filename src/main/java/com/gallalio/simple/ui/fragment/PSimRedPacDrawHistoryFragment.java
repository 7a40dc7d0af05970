/*
 * Shows a pull-to-refresh, paged list of PSimDrawHistory records fetched through
 * PSimPlayerPresenter.drawHistoryList. initView3 attaches the presenter, registers this fragment
 * for refresh and load more, builds the adapter and requests page 1. onRefresh goes back to page 1
 * and onLoadMore moves to the next page before asking again. drawHistoryList replaces the rows for
 * page 1, appends them for later pages and turns load more off after a page with fewer than 20
 * items, while onErrOcurred rolls the page back; other player callbacks go to PlayerViewBridge.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.PSimRedpacDrawResultDialog;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimDrawHistory;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimRedpDrawRecordAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dispatch.PlayerViewBridge;

import java.util.ArrayList;
import java.util.List;

public class PSimRedPacDrawHistoryFragment extends PSimBaseMvpFragment<PSimPlayerPresenter>
        implements PSimPlayerContrat.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Placeholder shown when the response or its list is null, and hidden once a list arrives.
     */
    @BindView(R.id.rl_null)
    FrameLayout rl_null;


    PSimRedpDrawRecordAdapter historyAdapter;


    /**
     * Page sent by loadData. onRefresh sets it to 1, onLoadMore raises it, and onErrOcurred lowers
     * it; drawHistoryList clears the rows when it is 1.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_send_psim;
    }

    @Override
    protected void initView3(View view) {
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);


        initAdapter();

        loadData();
    }

    private void loadData() {
        presenter.drawHistoryList(page);
    }


    /**
     * List given to the adapter. drawHistoryList changes it in place and then calls
     * notifyDataSetChanged, and the click handler reads from it by position.
     */
    List<PSimDrawHistory> historyItems = new ArrayList<>();

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Built only once, so repeated calls do not stack divider decorations.
        if (historyAdapter == null) {
            historyAdapter = new PSimRedpDrawRecordAdapter(historyItems);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            historyAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The dialog gets the clicked record and its lmoId as a string. It is shown
                // through the child fragment manager, which ties it to this fragment.
                PSimRedpacDrawResultDialog.newInstance(historyItems.get(position), historyItems.get(position).getLmoId() + "")
                        .show(getChildFragmentManager());
            });
            rv.setAdapter(historyAdapter);
        }
    }


    @Override
    public void popPSimProgress() {

    }

    @Override
    public void hidePSimProgress() {

    }

    @Override
    public void sendHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.sendHistoryList(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        PlayerViewBridge.availablePackage(this, data);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse data) {
        PlayerViewBridge.packageWinnerList(this, data);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.returnHistoryList(this, data);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse<PSimPageInfo<PSimDrawHistory>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response or list shows the placeholder and returns early, leaving the rows,
        // load-more state and page as they were.
        if (data == null) {
            rl_null.setVisibility(View.VISIBLE);
            return;
        }
        if (data.getData() == null || data.getData().getList() == null) {
            rl_null.setVisibility(View.VISIBLE);
            return;
        }
        rl_null.setVisibility(View.GONE);
        if (page == 1)
            historyItems.clear();
        // Only a page of 20 or more items allows another load. For example, 20 items keeps load
        // more on, while 13 turns it off until onRefresh enables it again.
        refreshLayout.setEnableLoadMore(data.getData().getList().size() >= 20);
        historyItems.addAll(data.getData().getList());
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void drawPackage(PSimBaseResponse data) {
        PlayerViewBridge.drawPackage(this, data);
    }

    @Override
    public void packageList(PSimBaseResponse data) {
        PlayerViewBridge.packageList(this, data);
    }

    @Override
    public void sendPackage(PSimBaseResponse data) {
        PlayerViewBridge.sendPackage(this, data);
    }

    @Override
    public void sendSuccess(String data) {
        PlayerViewBridge.sendSuccess(this, data);
    }

    @Override
    public void setLiveChat(PSimChatResponse data) {
        PlayerViewBridge.setLiveChat(this, data);
    }

    @Override
    public void addOperateFriend(String data) {
        PlayerViewBridge.addOperateFriend(this, data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        PlayerViewBridge.attentMatch(this, data);
    }

    @Override
    public void setNotalk(ArrayList data) {
        PlayerViewBridge.setNotalk(this, data);
    }

    @Override
    public void getLiveInfo(boolean isShow, PSimInfo data, PSimChatResponse data2) {
        PlayerViewBridge.getLiveInfo(this, isShow, data, data2);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse data) {
        PlayerViewBridge.getLiveInfo(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        PlayerViewBridge.setMatchInfo(this, data);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the page++ from onLoadMore so the next pull asks for the same page; page 1 is not
        // lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getQuizBalance(PSimBaseResponse data) {
        PlayerViewBridge.getQuizBalance(this, data);
    }

    @Override
    public void getOnline(PSimOnline data) {
        PlayerViewBridge.getOnline(this, data);
    }

    @Override
    public void showMessage(String message) {
        PlayerViewBridge.showMessage(this, message);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Turns load more back on, since a short page may have switched it off.
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }
}
