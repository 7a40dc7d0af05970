package com.gallalio.simple.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.adapter.PSimFllowMatchAdapter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Shows a paged list of matches, and the "type" argument picks which list is requested.
 */
@SuppressLint("ValidFragment")
public class PSimPreMatchFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    private Dialog dialog;
    @BindView(R.id.rv_fllow_match)
    RecyclerView rv_fllow_match;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_null)
    View rl_null;

    PSimFllowMatchAdapter fllowMatchAdapter;
    /**
     * Pages start at 1, and a reply for page 1 replaces the list instead of adding to it.
     */
    private int page = 1;
    ArrayList<PSimMatchList> matchList = new ArrayList<>();
    private String attend_id = "";//关注赛事时的id，用于在关注赛事返回后，请求刷新数据


    /**
     * This comes from the "type" argument. A value of 0 requests with "2", and any other value
     * requests with "1".
     */
    private int mType = 0;


    /**
     * Asks for 20 items of the current page, so callers set page before calling this.
     */
    private void getData() {
        if (mType == 0) {
            presenter.getFllowAttentMatchlist(page, "20", 0, "2");
        } else {
            presenter.getFllowAttentMatchlist(page, "20", 0, "1");
        }
    }

    /**
     * Builds the adapter only once. The adapter shares matchList, so changes appear after
     * notifyDataSetChanged.
     */
    private void initItemFllowMatch() {
        if (fllowMatchAdapter != null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_fllow_match.setLayoutManager(linearLayoutManager);
        fllowMatchAdapter = new PSimFllowMatchAdapter(matchList);
        fllowMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {//快速点击
                return;
            }
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {//未登录
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            // The room id is "matchroom_" plus the match id, so id 42 gives "matchroom_42". The
            // result comes back with request code 17.
            startActivityForResult(new Intent(getContext(), PSimMatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + matchList.get(position).getId())
                    .putExtra("MatchList", matchList.get(position)), 17);
        });
        fllowMatchAdapter.setOnAttendClickListener(new PSimFllowMatchAdapter.OnAttendClickListener() {
            @Override
            public void onAttendClick(PSimMatchList matchList) {
                // Recording the id lets the attentMatch reply reload the list.
                attend_id = matchList.getId();
                presenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
            }
        });
        rv_fllow_match.setAdapter(fllowMatchAdapter);
    }

    private void initMore() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the reply is appended.
                page++;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is enabled again and paging restarts, so the reply replaces the list.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getData();
            }
        });
    }


    public static PSimPreMatchFragment newInstance(int type) {
        PSimPreMatchFragment fragment = new PSimPreMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_match_psim;
    }

    @Override
    protected void initView3(View view) {
        // The presenter must be attached and mType read before getData, which uses both.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        initItemFllowMatch();
        initMore();
        getData();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // Both loading states are finished, so the spinner stops whichever gesture started it.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (throwable != null) {
            Log.e("Throwable", throwable.toString());
        }

    }

    @Override
    public void hidePSimProgress() {
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void popPSimProgress() {
        // Any earlier dialog is dismissed first, so repeated calls leave only one showing.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList personLiveBean) {
        // A null or empty reply adds nothing, and on page 1 the empty view is shown.
        if (page == 1) {
            matchList.clear();
        }
        if (personLiveBean != null && personLiveBean.getMatchs() != null && !personLiveBean.getMatchs().isEmpty()) {
            matchList.addAll(personLiveBean.getMatchs());
        }
        if (matchList.isEmpty()) {
            rl_null.setVisibility(View.VISIBLE);
            rv_fllow_match.setVisibility(View.GONE);
        } else {
            rl_null.setVisibility(View.GONE);
            rv_fllow_match.setVisibility(View.VISIBLE);
        }
        fllowMatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void attentMatch(PSimBaseResponse<Object> data) {
        // The list is reloaded only after an attend request from this list, and only while it
        // holds items.
        if (TextUtils.isEmpty(attend_id)) {
            return;
        }
        if (matchList.size() <= 0) {
            return;
        }

        getData();
    }
}
