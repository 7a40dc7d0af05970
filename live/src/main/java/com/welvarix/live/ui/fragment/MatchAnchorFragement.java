/*
 * Shows the anchors covering one match in a list. initView creates and attaches a HomePresenter,
 * sets up the recycler and adapter, then requests the anchors for the match's id and sport id. The
 * presenter answers through getMatchAnchors, which either shows the empty placeholder or refills
 * the list the adapter shares and notifies it. Tapping an avatar opens that anchor's page. Tapping
 * the row opens the player for the anchor's live room, but only when
 * MyUserInstance.visitorIsLogin() returns true.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.adapter.MatchAnchorAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 赛事数据--直播
 */
@SuppressLint("ValidFragment")
public class MatchAnchorFragement extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rv_anchor)
    RecyclerView anchorRecycler;
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MatchAnchorAdapter anchorAdapter;

    /**
     * The adapter is built on this same list instance, so new results are copied into it rather
     * than assigned; a new list would leave the adapter showing the old one.
     */
    ArrayList<UserRegist> anchors = new ArrayList<>();

    MatchList matchList;

    /**
     * The match comes in through the constructor, which is why ValidFragment lint is suppressed;
     * it must be non-null, since initView reads its id and sport id.
     */
    public MatchAnchorFragement(MatchList matchList) {
        this.matchList = matchList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_anchor;
    }

    @Override
    protected void initView(View view) {

        // The presenter is attached before the request below, so the view exists when
        // getMatchAnchors is called back.
        mPresenter=new HomePresenter();
        mPresenter.attachView(this);

        // Pull-to-refresh and load-more are both off, so the list is filled by the single request
        // in initView.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        anchorRecycler.setLayoutManager(layoutManager);
        anchorAdapter = new MatchAnchorAdapter(anchors, matchList);
        anchorRecycler.setAdapter(anchorAdapter);

        mPresenter.getMatchAnchors(matchList.getId(), matchList.getSport_id());
        anchorAdapter.setOnItemClickListener(new MatchAnchorAdapter.OnItemClickListener() {
            @Override
            public void AvatarClick(UserRegist data) {
                // The same anchor id goes under both the "data" and the "id" extras.
                getActivity().startActivity(new Intent(getActivity(), AnchorCenterFollowActivity.class).putExtra("data", data.getId()).putExtra("id", data.getId()));
            }

            @Override
            public void ViewClick(UserRegist data) {
                if (MyUserInstance.getInstance().visitorIsLogin()) {

                    // An anchor with no live room gets a resting toast instead; a visitor who is
                    // not logged in gets no response at all.
                    if (data.getLive() != null) {
                        startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", data.getLive()));

                    } else {
                        ToastUtils.showT("主播休息中");
                    }

                }

            }
        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> response) {
        // Null and empty data both show the placeholder and return before clearing, so anchors
        // from an earlier response would stay in the list under it.
        if (response.getData() == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (response.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        anchors.clear();
        anchors.addAll(response.getData());
        anchorAdapter.notifyDataSetChanged();

    }
}
