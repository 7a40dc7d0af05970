/*
 * The dialog is the view of its own SuperPlayerPresenter, but it uses only one request.
 * packageWinnerList(orderId, page) is sent on open, on pull and on push. Its answer comes back
 * through packageWinnerList(data), which clears or appends to the list the adapter reads. pageNum
 * ties the two sides together: it is set before each request, read when the answer lands, and
 * stepped back by onError. Callbacks for other screens' results are handed to
 * SuperPlayerViewDefaults along with this view.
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
import com.example.sharelib.GiftData;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.contract.SuperPlayerViewDefaults;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.DrawHistory;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RedPacketRecord;
import com.welvarix.live.model.entity.RedPacketResult;
import com.welvarix.live.model.entity.RedpacketList;
import com.welvarix.live.model.entity.ReturnHistory;
import com.welvarix.live.model.entity.SendHistory;
import com.welvarix.live.model.entity.SendRedpResult;
import com.welvarix.live.model.entity.UserBag;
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

/**
 * 红包领取记录: who drew how much of one of the user's red packets, as its sender sees it, 20 a
 * page (pull to reload, push for the next page).
 */
public class RedpacketSendRecordDialog extends BaseDialog implements SuperPlayerContrat.View {

    /**
     * These fields are set by RedpacketSendRecordDialog_ViewBinding, whose unbind() sets them back
     * to null.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    String orderId;
    SuperPlayerPresenter presenter;

    /**
     * Owned here and read directly by the adapter. It is only cleared and appended to, never
     * replaced.
     */
    List<RedPacketRecord> records = new ArrayList<>();

    /**
     * Page of the latest request, starting at 1. onLoadMore raises it before asking, onRefresh
     * resets it, and onError undoes a raise.
     */
    int pageNum = 1;

    RedpRecordAdapter adapter;

    /**
     * The loading dialog last shown; hideLoading dismisses it but keeps the reference.
     */
    private Dialog dialog;

    /**
     * orderId travels in the arguments Bundle, so it is still there when the fragment is
     * recreated.
     */
    public static RedpacketSendRecordDialog newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        RedpacketSendRecordDialog fragment = new RedpacketSendRecordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewAndData() {
        // The presenter must be attached before the first request at the end of this method.
        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        orderId = getArguments().getString("orderId");
        setGravity(Gravity.CENTER);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended because pageNum is no longer 1.
                pageNum += 1;
                // For example, with pages 1 and 2 loaded, a push makes pageNum 3 and asks for page
                // 3.
                presenter.packageWinnerList(orderId, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 replaces the list.
                pageNum = 1;
                presenter.packageWinnerList(orderId, pageNum);
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvRecord.addItemDecoration(new VerticalDecoration(getContext(), R.mipmap.bg_redp_dash_line));
        // The adapter shares this list instance; rows change in place.
        adapter = new RedpRecordAdapter(records);
        rvRecord.setAdapter(adapter);
        // The first request is for page 1, and its answer clears the still-empty list before
        // filling it.
        presenter.packageWinnerList(orderId, pageNum);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_send_record;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void packageWinnerList(BaseResponse<PageInfo<RedPacketRecord>> data) {
        // Both indicators stop first, also when the response or its list is null.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // A null at any level leaves the rows and the load-more setting unchanged, and pageNum
        // stays where the request put it.
        if (data == null || data.getData() == null || data.getData().getList() == null) {
            return;
        }
        if (pageNum == 1) {
            records.clear();
        }
        // A page holds at most 20 rows; a shorter one is the last.
        srlRefresh.setEnableLoadMore(data.getData().getList().size() >= 20);
        records.addAll(data.getData().getList());
        // The whole list is redrawn for both a refreshed page and an appended one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when this fragment's lifecycle reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public boolean isLoggedIn(boolean checkMoblie) {
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // A failed push steps the page back, so the next push asks for the same page again. For
        // example, a failed request for page 3 sets pageNum back to 2, and the next push asks for
        // 3. A failed page 1 stays at 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    @Override
    public void showLoading() {
        // Any loading dialog still showing is dismissed before a new one is made, so two calls in
        // a row leave a single one on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> data) {
        // This and the following callbacks carry results this list does not show, so the shared
        // defaults handle them.
        SuperPlayerViewDefaults.getLiveInfo(this, data);
    }

    @Override
    public void setAnchorInfo(BaseResponse<AnchorInfo> data) {
        SuperPlayerViewDefaults.setAnchorInfo(this, data);
    }

    @Override
    public void showMessage(@NonNull String message) {
        SuperPlayerViewDefaults.showMessage(this, message);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> data) {
        SuperPlayerViewDefaults.setGiftList(this, data);
    }

    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> data) {
        SuperPlayerViewDefaults.setContributeRank(this, data);
    }

    @Override
    public void sendSuccess(String data) {
        SuperPlayerViewDefaults.sendSuccess(this, data);
    }

    @Override
    public void timeBilling(BaseResponse data) {
        SuperPlayerViewDefaults.timeBilling(this, data);
    }

    @Override
    public void packageList(BaseResponse<RedpacketList> data) {
        SuperPlayerViewDefaults.packageList(this, data);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> data) {
        SuperPlayerViewDefaults.availablePackage(this, data);
    }

    @Override
    public void sendPackage(BaseResponse<SendRedpResult> data) {
        SuperPlayerViewDefaults.sendPackage(this, data);
    }

    @Override
    public void returnHistoryList(BaseResponse<PageInfo<ReturnHistory>> data) {
        SuperPlayerViewDefaults.returnHistoryList(this, data);
    }

    @Override
    public void sendHistoryList(BaseResponse<PageInfo<SendHistory>> data) {
        SuperPlayerViewDefaults.sendHistoryList(this, data);
    }

    @Override
    public void drawPackage(BaseResponse<RedPacketResult> data) {
        SuperPlayerViewDefaults.drawPackage(this, data);
    }

    @Override
    public void drawHistoryList(BaseResponse<PageInfo<DrawHistory>> data) {
        SuperPlayerViewDefaults.drawHistoryList(this, data);
    }

    @Override
    public void userbagList(BaseResponse<ArrayList<UserBag>> data) {
        SuperPlayerViewDefaults.userbagList(this, data);
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        // The binding's close listener calls this no-argument method.
        dismiss();
    }
}
