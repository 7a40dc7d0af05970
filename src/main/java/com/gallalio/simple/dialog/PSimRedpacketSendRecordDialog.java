/*
 * Shows a paged list of red-packet records for one order in a centered dialog. newInstance stores
 * the order id in the arguments. initViewAndData reads it, attaches a PSimPlayerPresenter to this
 * view and requests page 1, and the pull-to-refresh and load-more gestures then request page 1 or
 * the next page. Results come back through packageWinnerList, which fills the records list the
 * adapter shares, or through onErrOcurred, which undoes the page step.
 */
package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimRedPacketRecord;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimRedpRecordAdapter;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dispatch.PlayerViewBridge;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 红包领取记录
 */
public class PSimRedpacketSendRecordDialog extends PSimBaseDialog implements PSimPlayerContrat.View {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Set from the arguments in initViewAndData and sent with every page request.
     */
    String orderId;
    PSimPlayerPresenter presenter;

    /**
     * The same list instance is given to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    List<PSimRedPacketRecord> records = new ArrayList<>();

    /**
     * One-based page of the latest request; onLoadMore raises it before requesting, and a failure
     * lowers it again.
     */
    int pageNum = 1;

    PSimRedpRecordAdapter adapter;

    /**
     * Loading dialog opened by popPSimProgress, held so hidePSimProgress can dismiss it.
     */
    private Dialog dialog;

    /**
     * Use this factory. initViewAndData reads "orderId" from the arguments, and a dialog created
     * with no arguments would throw a NullPointerException there.
     */
    public static PSimRedpacketSendRecordDialog newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        PSimRedpacketSendRecordDialog fragment = new PSimRedpacketSendRecordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Contract callbacks this dialog does not handle are forwarded to the static helper
     * PlayerViewBridge.
     */
    @Override
    public void addOperateFriend(String s) {
        PlayerViewBridge.addOperateFriend(this, s);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        PlayerViewBridge.availablePackage(this, response);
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
    public void getLiveInfo(PSimBaseResponse response) {
        PlayerViewBridge.getLiveInfo(this, response);
    }

    @Override
    public void getOnline(PSimOnline online) {
        PlayerViewBridge.getOnline(this, online);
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
    public void returnHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.sendHistoryList(this, response);
    }

    @Override
    public void sendPackage(PSimBaseResponse response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void sendSuccess(String s) {
        PlayerViewBridge.sendSuccess(this, s);
    }

    @Override
    public void setLiveChat(PSimChatResponse response) {
        PlayerViewBridge.setLiveChat(this, response);
    }

    @Override
    public void setMatchInfo(PSimMatchList list) {
        PlayerViewBridge.setMatchInfo(this, list);
    }

    @Override
    public void setNotalk(ArrayList list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    @Override
    public void getLiveInfo(boolean z, PSimInfo info, PSimChatResponse response) {
        PlayerViewBridge.getLiveInfo(this, z, info, response);
    }

    @Override
    public void initViewAndData() {
        // The presenter is attached before any request is made below, so each result can reach
        // this view.
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);
        orderId = getArguments().getString("orderId");
        setGravity(Gravity.CENTER);
        // Refresh resets to page 1 and load-more asks for the next page; either way the answer
        // arrives through packageWinnerList.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNum += 1;
                presenter.packageWinnerList(orderId, pageNum);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.packageWinnerList(orderId, pageNum);
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvRecord.addItemDecoration(new PsimVerticalDecoration(getContext(), R.mipmap.bg_redp_dash_line_psim));
        adapter = new PSimRedpRecordAdapter(records);
        rvRecord.setAdapter(adapter);
        // First load of page 1, made after the adapter is set so the first result has a list to
        // fill.
        presenter.packageWinnerList(orderId, pageNum);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_send_record_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }


    @Override
    public void showMessage(@NotNull String message) {
        PlayerViewBridge.showMessage(this, message);
    }

    @Override
    public void onErrOcurred(@NotNull Throwable throwable) {
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Undoes the step made by onLoadMore so the next load-more asks for the same page again.
        // For example, a failure on page 3 sets pageNum back to 2, and the next load-more requests
        // 3. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> AutoDisposeConverter<T> disposeAuto() {
        // Streams converted with this are disposed when the dialog's lifecycle reaches ON_DESTROY;
        // the unchecked cast adapts the converter to the caller's type T.
        return (AutoDisposeConverter<T>) AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public boolean isAlreadyLogged(boolean z) {
        // Reports not logged in for every value of z.
        return false;
    }


    @Override
    public void packageWinnerList(PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>> psimBaseResponse) {
        // The indicators are stopped first so they never keep spinning, even when the method
        // returns early below.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (psimBaseResponse == null) {
            return ;
        }
        // A missing body or list leaves the records unchanged.
        if (psimBaseResponse.getData() == null || psimBaseResponse.getData().getList() == null) {
            return ;
        }
        // Page 1 replaces the list, whether it came from refresh or from the first load; later
        // pages are appended.
        if (pageNum == 1) {
            records.clear();
        }
        // A page shorter than 20 entries is taken as the last one. A page of 20 keeps load-more
        // on, and a page of 7 turns it off until a later result of 20 or more turns it back on.
        if (psimBaseResponse.getData().getList().size() < 20) {
            //已加载全部数据
            srlRefresh.setEnableLoadMore(false);
        } else {
            srlRefresh.setEnableLoadMore(true);
        }
        records.addAll(psimBaseResponse.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any loading dialog still open, so repeated calls do not leave an earlier one
        // on screen with no reference to it.
        this.hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The generated binding calls this for iv_close clicks.
     */
    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }
}
