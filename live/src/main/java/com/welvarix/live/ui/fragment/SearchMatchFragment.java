/*
 * Shows match search results as a paged list, where a keyword search, pull-to-refresh or load-more
 * sets the page and asks the presenter for results. The presenter answers through setSearchMatch,
 * onError or showMgs, and all of them read or adjust the shared page counter. The adapter is built
 * on the first non-empty response and wraps the same matches list that later pages fill in place,
 * so notifyDataSetChanged is enough to show changes.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.adapter.SearchMatchAdapter;
import com.welvarix.live.util.SpacesItemDecoration;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SearchMatchFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.rv_follow)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nothing)
    RelativeLayout noDataLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SearchMatchAdapter adapter;
    /**
     * One-based number of the last requested page; setSearchMatch uses it to decide between
     * replacing and appending results.
     */
    int page = 1;
    /**
     * Shared by reference with the adapter, so it is only cleared and appended to, never
     * reassigned.
     */
    List<MatchList> matches = new ArrayList<>();
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }


    /**
     * Results arrive asynchronously in setSearchMatch, onError or showMgs, not as a return value.
     */
    private void loadData() {
        mPresenter.searchMatch(page, keyword);
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // The empty-state view stays visible until a non-empty first page arrives.
        noDataLayout.setVisibility(View.VISIBLE);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError or an empty later page lowers it again so the
                // same page can be retried.
                page++;
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                matches.clear();
                // The adapter is still null until the first non-empty response builds it.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                // Undoes the load-more switch-off that setSearchMatch applies after an empty later
                // page.
                refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void onError(Throwable e) {
        // Rolls back the load-more increment; a failed first page leaves page at 1.
        if (page > 1) page--;
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    /**
     * Resets paging like a pull-to-refresh but with a new keyword, whereas setKeyword only stores
     * the keyword for the next load.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        matches.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setSearchMatch(SportMatchesList sportMatchesList) {
        List<MatchList> addMatches = sportMatchesList.getMatches();

        // A first-page response replaces whatever the list held.
        if (page == 1) {
            refreshLayout.finishRefresh();
            matches.clear();
        } else
            refreshLayout.finishLoadMore();

        if (addMatches.size() == 0 & page == 1) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }

        // For example, if page 3 comes back empty, page drops to 2 and load-more stays off until a
        // refresh or new search turns it on again.
        if (addMatches.size() == 0 & page > 1) {
            page--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        noDataLayout.setVisibility(View.GONE);
        matches.addAll(addMatches);

        // The layout manager and spacing decoration are added only here, so repeated responses do
        // not stack decorations.
        if (adapter == null) {
            final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(DipPxUtils.dip2px(getContext(), 10)));
            adapter = new SearchMatchAdapter(matches);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick())
                        return;
                    // Position indexes matches directly because the adapter shows that same list;
                    // a match with id 42 opens with room id "matchroom_42".
                    startActivityForResult(new Intent(getContext(), MatchInfoActivity.class)
                            .putExtra("matchroomID", "matchroom_" + matches.get(position).getId())
                            .putExtra("MatchList", matches.get(position)), 17);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showMgs(String mgs) {
        // Messages containing this text only stop the refresh and load-more indicators; any other
        // message is shown as a toast.
        if (mgs.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else
            Toast.makeText(getContext(), mgs, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
