/*
 * Shows the winners of one red packet as a paged list that can be refreshed and extended by
 * scrolling. The order id comes from the arguments bundle, and each request calls
 * presenter.packageWinnerList(orderId, page). The page counter is shared by three places: refresh
 * sets it to 1, load-more raises it before asking, and onErrOcurred lowers it again.
 * packageWinnerList then replaces the rows on page 1, adds them on later pages, and turns
 * load-more off when a page has fewer than 20 rows. Player View callbacks not used here are passed
 * to PlayerViewBridge.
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
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimRedPacketRecord;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimDrawHistory;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimQuizBean;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimRedPacketResult;
import com.gallalio.simple.model.entity.PSimRedpacketList;
import com.gallalio.simple.model.entity.PSimReturnHistory;
import com.gallalio.simple.model.entity.PSimSendHistory;
import com.gallalio.simple.model.entity.PSimSendRedpResult;
import com.gallalio.simple.model.entity.PSimUserRegist;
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

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import dispatch.PlayerViewBridge;

public class PSimRedpacketRecordDialog extends PSimBaseDialog implements PSimPlayerContrat.View {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    PSimPlayerPresenter presenter;
    /**
     * Read from the arguments in initViewAndData and sent with every page request.
     */
    String orderId;
    private Dialog dialog;
    PSimRedpRecordAdapter adapter;
    /**
     * Passed to the adapter at setup. Later it is only cleared or added to in place, followed by
     * notifyDataSetChanged.
     */
    List<PSimRedPacketRecord> records = new ArrayList<>();
    /**
     * The 1-based page number of the last page requested.
     */
    int page = 1;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Puts the order id in the arguments bundle so it survives the fragment being recreated.
     * initViewAndData reads it from there.
     */
    public static PSimRedpacketRecordDialog newInstance(String orderId) {
        Bundle arguments = new Bundle();
        arguments.putString("orderId", orderId);
        PSimRedpacketRecordDialog sendGiftDialog = new PSimRedpacketRecordDialog();
        sendGiftDialog.setArguments(arguments);
        return sendGiftDialog;
    }

    @Override
    public boolean isAlreadyLogged(boolean login) {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_record_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void initViewAndData() {
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);
        // getArguments is assumed non-null, so the dialog must be created through newInstance.
        orderId = getArguments().getString("orderId");
        setGravity(Gravity.CENTER);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Raises the page before asking, for example from 2 to 3. If the request fails,
                // onErrOcurred lowers it back to 2.
                presenter.packageWinnerList(orderId, ++page);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Starts again from page 1, which makes packageWinnerList clear the old rows when
                // the answer arrives.
                page = 1;
                presenter.packageWinnerList(orderId, page);
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvRecord.addItemDecoration(new PsimVerticalDecoration(getContext(), R.mipmap.bg_redp_dash_line_psim));
        adapter = new PSimRedpRecordAdapter(records);
        rvRecord.setAdapter(adapter);
        // First load when the dialog opens, using page 1.
        presenter.packageWinnerList(orderId, page);
    }

    @Override
    public void onErrOcurred(Throwable e) {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Undoes the increment in onLoadMore so the same page is asked for next time, for example
        // 3 goes back to 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void popPSimProgress() {
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void packageWinnerList(PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>> data) {
        // The indicators are stopped before the null checks, so an empty answer still ends the
        // spinner and keeps the rows already shown.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (data == null) return;
        if (data.getData() == null || data.getData().getList() == null) {
            return;
        }
        // Only the first page clears the list. Later pages add to it.
        if (page == 1) {
            records.clear();
        }
        // A page shorter than 20 entries is the last one
        if (data.getData().getList().size() < 20) {
            // A full page of exactly 20 rows keeps load-more on. If the next page then comes back
            // with 0 rows, that page turns it off.
            srlRefresh.setEnableLoadMore(false);
        } else {
            srlRefresh.setEnableLoadMore(true);
        }
        // Rows are added in the order the server returns them.
        records.addAll(data.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }

    /**
     * This and the remaining overrides only pass their arguments to PlayerViewBridge. The dialog
     * itself does nothing with them.
     */
    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo, PSimChatResponse bean) {
        PlayerViewBridge.getLiveInfo(this, isliving, psimInfo, bean);
    }

    @Override
    public void showMessage(String count) {
        PlayerViewBridge.showMessage(this, count);
    }

    @Override
    public void setLiveChat(PSimChatResponse bean) {
        PlayerViewBridge.setLiveChat(this, bean);
    }

    @Override
    public void packageList(PSimBaseResponse<PSimRedpacketList> psimBaseResponse) {
        PlayerViewBridge.packageList(this, psimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> msgResponse) {
        PlayerViewBridge.availablePackage(this, msgResponse);
    }

    @Override
    public void sendPackage(PSimBaseResponse<PSimSendRedpResult> response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void drawPackage(PSimBaseResponse<PSimRedPacketResult> response) {
        PlayerViewBridge.drawPackage(this, response);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse<PSimPageInfo<PSimDrawHistory>> response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse<PSimPageInfo<PSimReturnHistory>> response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse<PSimPageInfo<PSimSendHistory>> response) {
        PlayerViewBridge.sendHistoryList(this, response);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse<PSimQuizBean> response) {
        PlayerViewBridge.getQuizBalance(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }

    @Override
    public void setNotalk(ArrayList<PSimUserRegist> list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        PlayerViewBridge.setMatchInfo(this, bean);
    }

    @Override
    public void getOnline(PSimOnline bean) {
        PlayerViewBridge.getOnline(this, bean);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse<PSimInfo> psimBaseResponse) {
        PlayerViewBridge.getLiveInfo(this, psimBaseResponse);
    }

    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

    @Override
    public void addOperateFriend(String msg) {
        PlayerViewBridge.addOperateFriend(this, msg);
    }
}
