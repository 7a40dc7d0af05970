/*
 * Lists the winners of one red packet page by page. newInstance stores the order id in the
 * arguments, and initViewAndData reads it back, sets up the refresh layout, the list and the
 * adapter, then asks the presenter for page 1. Pull-to-refresh resets page to 1 and load-more
 * increments it. The presenter replies through packageWinnerList or onError, and both stop the
 * refresh indicators.
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.RedPacketRecord;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.RedpRecordAdapter;
import com.welvarix.live.util.VerticalDecoration;
import com.welvarix.live.widget.Dialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RedpacketRecordDialog extends BaseDialog implements SuperPlayerContrat.View {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView recordList;
    @BindView(R.id.iv_close)
    ImageView closeButton;

    private Dialog dialog;
    SuperPlayerPresenter presenter;

    String orderId;

    RedpRecordAdapter adapter;
    /**
     * The adapter's backing list. It is cleared and refilled in place so that the adapter keeps
     * the same reference.
     */
    List<RedPacketRecord> records = new ArrayList<>();

    /**
     * The page number of the latest request. It starts at 1, is advanced before a load-more
     * request and is stepped back on failure.
     */
    int page = 1;

    public static RedpacketRecordDialog newInstance(String orderId){
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        RedpacketRecordDialog fragment = new RedpacketRecordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_record;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        orderId = getArguments().getString("orderId");

        setGravity(Gravity.CENTER);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // For example, if loading page 2 fails, onError returns page to 1, so the next
                // load-more asks for page 2 again rather than skipping it.
                page++;
                presenter.packageWinnerList(orderId, page);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.packageWinnerList(orderId, page);
            }
        });

        recordList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recordList.addItemDecoration(new VerticalDecoration(getContext(), R.mipmap.bg_redp_dash_line));
        adapter = new RedpRecordAdapter(records);
        recordList.setAdapter(adapter);

        // Initial load of page 1, made without a refresh gesture.
        presenter.packageWinnerList(orderId, page);
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public boolean isLoggedIn(boolean checkMoblie) {
        return false;
    }

    @Override
    public void onError(Throwable t) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The guard keeps page from going below 1 when a first-page request fails.
        if (page > 1) page--;
    }

    @Override
    public void showLoading() {
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void packageWinnerList(BaseResponse<PageInfo<RedPacketRecord>> response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response still stops the indicators but leaves the list unchanged.
        if (response == null) return;
        if (response.getData() != null && response.getData().getList() != null) {
            // Page 1 replaces the whole list, while later pages are appended.
            if (page == 1) {
                records.clear();
            }
            // A page shorter than 20 entries is the last one
            if (response.getData().getList().size() < 20) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                // A full page of exactly 20 keeps load-more on. If that was the final page, the
                // next request returns fewer than 20 entries, often zero, and load-more is turned
                // off then.
                refreshLayout.setEnableLoadMore(true);
            }
            records.addAll(response.getData().getList());
            // The whole list is redrawn rather than only the appended range.
            adapter.notifyDataSetChanged();
        }
    }
}
