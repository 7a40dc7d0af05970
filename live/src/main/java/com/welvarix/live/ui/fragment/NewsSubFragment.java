/*
 * Shows a paged news list for one category inside a pull-to-refresh layout. initView reads the
 * fragment arguments, builds the list once and asks the presenter for page 1. Pull-to-refresh
 * resets the page to 1 and load-more advances it, and both call the same presenter method. Results
 * come back through getNewsList or onError, which share the page counter and dataArr: page 1
 * replaces the list, later pages append to it, and a failure steps the counter back.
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
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.NewsDetailActivity;
import com.welvarix.live.ui.adapter.NewsAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.VerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewsSubFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rv_news)
    RecyclerView newsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    NewsAdapter adapter;
    String category;
    String appBgImage;
    /**
     * The adapter is built over this same list, so changes made here appear after
     * notifyDataSetChanged, and item clicks look up their entry in it by position.
     */
    private ArrayList<News> dataArr = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_sub;
    }

    private void initNews() {
        // The null check keeps a repeated call from adding a second decoration or replacing the
        // adapter.
        if (adapter == null) {
            newsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            newsList.addItemDecoration(new VerticalDecoration(getContext()));
            adapter = new NewsAdapter(dataArr, appBgImage);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A rapid repeat tap is dropped, and the detail screen opens only for a
                    // logged-in visitor; otherwise the tap does nothing.
                    if (isFastClick()) return;
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        NewsDetailActivity.start(getActivity(), dataArr.get(position));
                    }
                }
            });
            newsList.setAdapter(adapter);
        }
    }

    public static NewsSubFragment newInstance(String category, String name, String appBgImg) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("name", name);
        bundle.putString("app_bg_img", appBgImg);
        NewsSubFragment fragment = new NewsSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View mContentView) {
        presenter = new HomePresenter();
        presenter.attachView(this);

        category = getArguments().getString("category");
        getArguments().getString("name");
        appBgImage = getArguments().getString("app_bg_img");

        initNews();

        // Load-more starts disabled and is turned on only by getNewsList once a full page arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, and onError undoes this if the
                // request fails.
                page++;
                presenter.getNewsList(category, page);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getNewsList(category, page);
            }
        });
        presenter.getNewsList(category, page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Both finish calls run because either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        e.printStackTrace();
        // Step back so the failed page is requested again on the next load
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> pageinfo) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null response stops the spinners but leaves the page counter as it is, unlike onError.
        if (pageinfo == null) return;
        if (pageinfo.getData() != null && pageinfo.getData().getList() != null) {
            // A page-1 response clears the old items first, so a refresh replaces the list instead
            // of duplicating it.
            if (page == 1) {
                dataArr.clear();
            }
            // A page with fewer than 10 items is treated as the last one. For example, 7 items
            // turn load-more off, while 10 items keep it on so that page + 1 can be requested.
            if (pageinfo.getData().getList().size() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            dataArr.addAll(pageinfo.getData().getList());
            adapter.notifyDataSetChanged();
        }
    }
}
