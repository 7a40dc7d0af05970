/*
 * Shows a pull-to-refresh list of MultipleNews items loaded through HomePresenter. initView
 * creates and attaches the presenter, builds the list once, wires the refresh listener and
 * requests the first load. The presenter answers through getMultipleNewsList or onError. Each
 * successful response replaces the whole list and then starts playback after layout.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.NewsMultipleAdapter;
import com.welvarix.live.util.VerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewsMultipleFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rv_news)
    RecyclerView newsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    NewsMultipleAdapter newsAdapter;
    /**
     * The same list instance is handed to the adapter, so responses refill it in place and then
     * notify the adapter instead of creating a new adapter.
     */
    private ArrayList<MultipleNews> dataArr = new ArrayList<>();

    private void initNews() {
        // The null check keeps a repeated call from adding a second decoration or replacing the
        // adapter.
        if (newsAdapter == null) {
            newsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            newsList.addItemDecoration(new VerticalDecoration(getContext()));
            newsList.setHasFixedSize(false);
            newsAdapter = new NewsMultipleAdapter(dataArr);
            newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast requires this fragment to be hosted as a child of a NewsFragment;
                    // any other parent makes the click throw.
                    NewsFragment news = (NewsFragment) getParentFragment();
                    news.setCurrentItem(position + 1);
                }
            });
            newsList.setAdapter(newsAdapter);
            newsAdapter.bindToRecyclerView(newsList);
        }
    }

    public static NewsMultipleFragment newInstance() {
        Bundle args = new Bundle();
        NewsMultipleFragment fragment = new NewsMultipleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View convertView) {
        // The presenter must be attached before the refresh listener or the initial request can
        // call it.
        presenter = new HomePresenter();
        presenter.attachView(this);

        initNews();

        // Load-more stays off until a response of ten or more items turns it on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.getMultipleNewsList();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Loading more only stops the spinner; no further page is requested.
                refreshLayout.finishLoadMore();
            }
        });
        presenter.getMultipleNewsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_sub;
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> data) {
        // Both indicators are stopped before the null checks, so a null or empty response still
        // ends the spinner.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (null == data) {
            return;
        }
        if (null == data.getData()) {
            return;
        }
        dataArr.clear();

        // For example, 7 items disables load-more, while exactly 10 enables it.
        if (data.getData().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        dataArr.addAll(data.getData());
        // The cache size matches the item count, so each row keeps its view when scrolled off
        // screen. For example, 12 items means 12 cached views.
        newsList.setItemViewCacheSize(dataArr.size());
        newsAdapter.notifyDataSetChanged();

        // Posting defers playback until after the layout triggered by the notify, so the adapter's
        // rows exist by then.
        newsList.post(new Runnable() {
            @Override
            public void run() {
                newsAdapter.startPlaying();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On failure the list keeps its previous contents; only the indicators are reset.
        e.printStackTrace();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
