/*
 * Shows a paged, pull-to-refresh list of red packet return records and opens a result dialog when
 * a record is tapped. One page counter drives the requests. initView3 attaches a new
 * PSimPlayerPresenter and loads page 1, onRefresh resets to page 1, onLoadMore moves forward, and
 * onErrOcurred steps back after a failed later page. Paged responses are handled in
 * returnHistoryList, which replaces or extends historyList and switches load-more and the empty
 * view on or off. Every other view callback of the contract is passed on to PlayerViewBridge
 * together with this fragment.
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
import com.gallalio.simple.dialog.PSimRedpacReturnResultDialog;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimReturnHistory;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimRedpReturnRecordAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dispatch.PlayerViewBridge;

import java.util.ArrayList;
import java.util.List;

public class PSimRedPacReturnHistoryFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_null)
    FrameLayout rl_null;

    /**
     * Created once by initAdapter over historyList, so the adapter and the fragment share one
     * list, and changes to that list appear only after notifyDataSetChanged.
     */
    PSimRedpReturnRecordAdapter adapter;

    /**
     * The 1-based page to request. Only refresh, load-more and the error rollback change it, and
     * returnHistoryList reads it to choose between replacing and appending.
     */
    private int page = 1;

    List<PSimReturnHistory> historyList = new ArrayList<>();

    private void initAdapter() {

        // The null check makes this run only once, so the layout manager and the divider
        // decoration are added a single time; a second addItemDecoration would stack another
        // divider.
        if (adapter == null) {
            adapter = new PSimRedpReturnRecordAdapter(historyList);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            // The adapter position indexes historyList directly, because that list backs the
            // adapter's rows; the dialog gets the record and its getLmoId turned into a string.
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                PSimRedpacReturnResultDialog.newInstance(historyList.get(position), "" + historyList.get(position).getLmoId()).show(getChildFragmentManager());
            });
            rv.setAdapter(adapter);
        }
    }


    private void loadData() {
        presenter.returnHistoryList(page);
    }

    /**
     * The presenter has to be created and attached before loadData calls it. Listeners are
     * registered before the first load starts.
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
        // Any stream converted with this is disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_send_psim;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on, since a short earlier page may have switched it off, and sets
        // page to 1 so returnHistoryList clears the old rows.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request is made; onErrOcurred reverses this if the request fails.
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
    public void sendHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.sendHistoryList(this, response);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse response) {
        PlayerViewBridge.packageWinnerList(this, response);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse<PSimPageInfo<PSimReturnHistory>> response) {
        // Both finish calls run first, so every outcome, including the early return, ends
        // whichever animation is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response shows the empty view but leaves historyList and page untouched.
        if (response == null) {
            rl_null.setVisibility(View.VISIBLE);
            return;
        }
        // For example, 20 items keep load-more on and 13 switch it off until the next refresh. Two
        // pages of 20 give 40 rows, and a following refresh that returns 5 leaves 5.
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
