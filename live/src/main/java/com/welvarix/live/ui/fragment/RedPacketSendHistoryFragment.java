/*
 * Shows a paged list of send-history records with pull-to-refresh and load-more. initView attaches
 * the presenter, wires the listeners, builds the adapter over sendHistories and requests page 1.
 * Refresh resets the page counter and load-more advances it; each then calls loadData, and
 * sendHistoryList merges the reply into the list the adapter reads. The page field decides whether
 * a reply replaces or extends the list. bindAutoDispose supplies an AutoDispose converter tied to
 * ON_DESTROY.
 */
package com.welvarix.live.ui.fragment;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.dialog.RedpacketSendRecordDialog;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.SendHistory;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.RedpSendRecordAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class RedPacketSendHistoryFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;
    RedpSendRecordAdapter sendRecordAdapter;
    /**
     * Page number of the latest request, starting at 1; sendHistoryList clears the list only while
     * this equals 1.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list object, so edits here plus notifyDataSetChanged
     * refresh the rows, and click positions index into it.
     */
    List<SendHistory> sendHistories = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_send;
    }

    private void initAdapter() {
        // The null check limits setup to one pass per fragment instance, so no second divider
        // decoration or listener is attached.
        if (sendRecordAdapter == null) {

            sendRecordAdapter = new RedpSendRecordAdapter(sendHistories);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            sendRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Unlike the draw and return lists, only the clicked record's getId value,
                    // turned into a string, goes to the dialog; the record itself is not passed.
                    RedpacketSendRecordDialog.newInstance(sendHistories.get(position).getId() + "").show(getChildFragmentManager());
                }
            });
            recyclerView.setAdapter(sendRecordAdapter);

        }

    }

    private void loadData() {
        presenter.sendHistoryList(page);
    }

    @Override
    protected void initView(View root) {

        // The presenter must be created and attached before loadData, which calls it directly.
        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initAdapter();

        loadData();
    }


    @Override
    public void onError(Throwable throwable) {
        // Both finish calls run on failure, so whichever indicator started the request stops
        // spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the load-more increment so the next swipe asks for the failed page again: page 2
        // failing leaves page at 1, and the next load-more requests 2. At page 1 nothing changes.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {


        page = 1;
        // Turns load-more back on, since an earlier short page may have switched it off.
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void sendHistoryList(BaseResponse<PageInfo<SendHistory>> response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null reply shows the empty view and keeps the current rows.
        if (response == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (response.getData() != null && response.getData().getList() != null) {

            emptyLayout.setVisibility(View.GONE);

            // Page 1 replaces the rows, and any later page appends to them.
            if (page == 1) {
                sendHistories.clear();
            }

            // Twenty or more rows keep load-more on; 19 rows, for example, disable it because no
            // further page is expected.
            refreshLayout.setEnableLoadMore(response.getData().getList().size() >= 20);
            sendHistories.addAll(response.getData().getList());
            sendRecordAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A stream passed through this converter is disposed once the fragment's lifecycle reaches
     * ON_DESTROY, so later results are dropped.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
