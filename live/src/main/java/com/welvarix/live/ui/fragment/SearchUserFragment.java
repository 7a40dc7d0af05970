/*
 * Shows a paged list of users whose source depends on the type argument: followed anchors, fans,
 * or anchors searched by keyword. initView reads the type, wires refresh and load-more to a shared
 * page counter, and asks the presenter for the first page. Results come back through
 * setAttentUser, which fills the shared users list and builds the adapter on the first non-empty
 * page. Errors and empty later pages step the counter back, so the next load-more asks for the
 * same page again.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.ui.adapter.SearchUserAdapter;
import com.welvarix.live.util.SpacesItemDecoration;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SearchUserFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    SearchUserAdapter adapter;
    @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
    /**
     * Load-more increments this before fetching; refresh and search reset it to 1; setAttentUser
     * uses it to choose between replacing and appending.
     */
    int page = 1;
    @BindView(R.id.rv_follow) RecyclerView followList;
    @BindView(R.id.rl_nothing) RelativeLayout emptyLayout;
    /**
     * The adapter is built on this same list, so it is cleared and filled in place rather than
     * replaced.
     */
    List<AttentUser> users = new ArrayList<>();
    /**
     * Picks the presenter call in loadData; a value other than "1", "2" or "3" makes loadData do
     * nothing.
     */
    String type = "";
    private String keyword = "";

    //type  1，关注主播 2,粉丝列表 3,搜索主播
    public static SearchUserFragment newInstance(String type) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initView(View rootView) {
        presenter = new HomePresenter();
        presenter.attachView(this);

        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        // Stays visible until a page with at least one user arrives.
        emptyLayout.setVisibility(View.VISIBLE);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                users.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // Load-more is turned back on here because an empty later page turns it off.
                refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        switch (type) {
            case "1":
                presenter.getAttentAnchors(page, 0);
                break;
            case "2":
                presenter.getFans(page);
                break;
            case "3":
                presenter.searchAnchor(page, keyword);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Undoes the load-more increment so a retry asks for the same page; page 1 is never
        // lowered.
        if (page > 1) page--;
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    /**
     * For example, after paging to 3, search("abc") resets to page 1, clears the list and calls
     * searchAnchor(1, "abc") when type is "3"; other types ignore the keyword.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        users.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        loadData();

    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> attentUsers) {
        // A first page replaces the list and ends the refresh spinner; a later page ends the
        // load-more spinner and appends.
        if (page == 1) {
            refreshLayout.finishRefresh();
            users.clear();
        } else {
            refreshLayout.finishLoadMore();
        }

        // An empty first page leaves the empty view shown and returns before the adapter is
        // touched.
        if (attentUsers.size() == 0 & page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // An empty later page steps back to the last page that had data and stops load-more until
        // a refresh or search.
        if (attentUsers.size() == 0 & page > 1) {
            page--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        emptyLayout.setVisibility(View.GONE);
        users.addAll(attentUsers);
        // The adapter, layout manager and 10dp spacing are set up once; later pages only notify
        // the adapter.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            followList.setLayoutManager(manager);
            followList.addItemDecoration(new SpacesItemDecoration(DipPxUtils.dip2px(getContext(), 10)));
            adapter = new SearchUserAdapter(users);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes users, the list the adapter shows. The same id is sent
                    // under both "data" and "id".
                    AttentUser user = users.get(position);
                    startActivity(new Intent(getActivity(), AnchorCenterFollowActivity.class)
                            .putExtra("data", user.getId())
                            .putExtra("id", user.getId()));
                }
            });
            followList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike search, this only stores the keyword; the next loadData uses it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void showMgs(String msg) {
        // Messages containing 参数 only stop both spinners; any other message shows as a long toast.
        if (msg.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
