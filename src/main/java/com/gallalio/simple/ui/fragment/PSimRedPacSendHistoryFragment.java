/*
 * Shows a paged, pull-to-refresh list of sent red packet records, and tapping a row opens a record
 * dialog keyed by that record's id. It works like a small state machine around page: initView3
 * attaches a new PSimPlayerPresenter and loads page 1, onRefresh goes back to page 1, onLoadMore
 * moves forward, and onErrOcurred steps back after a failed later page. sendHistoryList receives
 * the paged response, rebuilds or extends historyList, and decides whether further pages can be
 * requested. The remaining contract callbacks only hand the call to PlayerViewBridge with this
 * fragment.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.PSimRedpacketSendRecordDialog;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimSendHistory;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimRedpSendRecordAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dispatch.PlayerViewBridge;

import java.util.ArrayList;
import java.util.List;

public class PSimRedPacSendHistoryFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_null)
    FrameLayout rl_null;

    /**
     * Wraps historyList itself, so it stays current only after notifyDataSetChanged is called.
     */
    PSimRedpSendRecordAdapter adapter;

    /**
     * The next 1-based page to fetch. sendHistoryList checks for 1 to decide whether old rows are
     * cleared.
     */
    private int page = 1;

    List<PSimSendHistory> historyList = new ArrayList<>();

    private void initAdapter() {

        // The guard keeps the setup from running twice, which would add a second divider
        // decoration and replace the adapter.
        if (adapter == null) {
            adapter = new PSimRedpSendRecordAdapter(historyList);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                // The row position indexes historyList, and only the record's getId goes to the
                // dialog, converted to a string by concatenation.
                PSimRedpacketSendRecordDialog.newInstance(historyList.get(position).getId() + "").show(getChildFragmentManager());
            });
            rv.setAdapter(adapter);
        }
    }


    private void loadData() {
        presenter.sendHistoryList(page);
    }

    /**
     * Order matters: presenter creation and attachView come before loadData, which uses the
     * presenter, and the refresh listeners are set before the first request goes out.
     */
    @Override
    protected void initView3(View root) {
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        initAdapter();
        loadData();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_send_psim;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void hidePSimProgress() {

    }

    @Override
    public void popPSimProgress() {

    }

    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

    @Override
    public void showMessage(String text) {
        PlayerViewBridge.showMessage(this, text);
    }

    @Override
    public void getLiveInfo(boolean share, PSimInfo liveInfo, PSimChatResponse chat) {
        PlayerViewBridge.getLiveInfo(this, share, liveInfo, chat);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse response) {
        PlayerViewBridge.getLiveInfo(this, response);
    }

    @Override
    public void setLiveChat(PSimChatResponse pPSimChatResponse) {
        PlayerViewBridge.setLiveChat(this, pPSimChatResponse);
    }

    @Override
    public void setNotalk(ArrayList talkList) {
        PlayerViewBridge.setNotalk(this, talkList);
    }

    @Override
    public void setMatchInfo(PSimMatchList pMatchList) {
        PlayerViewBridge.setMatchInfo(this, pMatchList);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse response) {
        PlayerViewBridge.getQuizBalance(this, response);
    }

    @Override
    public void packageList(PSimBaseResponse response) {
        PlayerViewBridge.packageList(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        PlayerViewBridge.availablePackage(this, response);
    }

    @Override
    public void getOnline(PSimOnline online) {
        PlayerViewBridge.getOnline(this, online);
    }

    @Override
    public void sendPackage(PSimBaseResponse response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse<PSimPageInfo<PSimSendHistory>> response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response only reveals the empty view; the list and page stay as they were.
        if (response == null) {
            rl_null.setVisibility(View.VISIBLE);
            return;
        }
        // For example, a first page of 20 replaces the list and keeps load-more on; a second page
        // of 6 appends to reach 26 rows and turns load-more off.
        if (response.getData() != null && response.getData().getList() != null) {
            rl_null.setVisibility(View.GONE);
            if (page == 1) {
                historyList.clear();
            }
            // A full page of 20 items means more may follow
            refreshLayout.setEnableLoadMore(response.getData().getList().size() >= 20);
            historyList.addAll(response.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            rl_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse response) {
        PlayerViewBridge.packageWinnerList(this, response);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void drawPackage(PSimBaseResponse response) {
        PlayerViewBridge.drawPackage(this, response);
    }

    @Override
    public void addOperateFriend(String msg) {
        PlayerViewBridge.addOperateFriend(this, msg);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }
}
