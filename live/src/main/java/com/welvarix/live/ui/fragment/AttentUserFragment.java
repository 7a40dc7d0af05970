/*
 * Shows a paged list of users in a pull-to-refresh RecyclerView, fetching each page through
 * HomePresenter, which answers through setAttentUser, onError or showMgs. The tabType given at
 * construction decides which presenter call loadData makes. pageIndex and attentUsers are shared
 * by all paths: refresh and search reset both to page 1 before loading, load-more advances
 * pageIndex first, and the callbacks step it back when a later page fails or comes back empty.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.AttendUserAdatper;
import com.welvarix.live.util.SpacesItemDecoration;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AttentUserFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.rv_follow)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyLayout;

    AttendUserAdatper adapter;
    /**
     * One-based page to request next; callbacks compare it with 1 to tell a fresh load from an
     * appended page.
     */
    int pageIndex = 1;
    List<AttentUser> attentUsers = new ArrayList<>();
    /**
     * Matched against "1", "2" or "3" in loadData; any other value makes loadData request nothing.
     */
    String tabType ="";
    private String keyword="";

    public AttentUserFragment(String tabType) {
        this.tabType = tabType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created here, so loadData must not run before initView.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        emptyLayout.setVisibility(View.VISIBLE);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // Incremented before the request; a failed or empty reply undoes this so the same
               // page is asked for again.
               pageIndex++;
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                attentUsers.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Re-enables paging that setAttentUser turns off after an empty later page.
                refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        switch (tabType){
            case "1":{
                // Page 1 is reloaded because refresh and search reset pageIndex before this call.
                mPresenter.getAttentAnchors(pageIndex, 0);
                break;
            }
            case "2":{
                mPresenter.getFans(pageIndex);
                break;
            }
            case "3":{
                mPresenter.searchAnchor(pageIndex,keyword);
                break;
            }
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the load-more increment, so after a failed page 3 the next load-more asks for
        // page 3 again.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }


    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> attentUser) {
        // Page 1 replaces the list, so stale rows from an earlier tab state or keyword are
        // dropped.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            attentUsers.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (attentUser.size() == 0 & pageIndex == 1) {
            //第一页数据为空则显示空布局
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (attentUser.size() == 0 & pageIndex > 1) {
            //后面页数据为空则还原pageindex并且关闭无限加载事件
            pageIndex -= 1;
            // After an empty page 3, pageIndex returns to 2 and load-more stays off until refresh
            // or search enables it again.
            refreshLayout.setEnableLoadMore(false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            attentUsers.addAll(attentUser);

            // The layout manager, 12 dp spacing and adapter are set up only on the first non-empty
            // page, so the decoration is not added twice.
            if (adapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.addItemDecoration(new SpacesItemDecoration(DipPxUtils.dip2px(getContext(), 12)));
                adapter = new AttendUserAdatper(attentUsers, getActivity());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Unlike setKeyword, this also restarts from page 1 and loads immediately.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        pageIndex = 1;
        attentUsers.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }


    @Override
    public void showMgs(String msg) {
        // Messages containing "参数" only stop the refresh and load-more spinners; any other text is
        // shown as a long toast.
        if (msg.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only stores the keyword; it takes effect at the next loadData.
     */
    public void setKeyword(String keyword) {

        this.keyword = keyword;
    }
}
