/*
 * Lists all experts page by page through HomePresenter, with pull-to-refresh and load-more from
 * SmartRefreshLayout. The page field holds the page last asked for: refresh resets it to 1,
 * load-more increments it, and onError steps it back. The getExpertList callback stops both
 * spinners, then either shows the empty layout or adds the rows to redFormExperts, which is the
 * list the adapter holds. Load-more starts off and is turned on only after a full page arrives.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.AllExpertsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AllExpertActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nothing)
    FrameLayout emptyLayout;


    AllExpertsAdapter adapter;

    /**
     * Shared by the listener and both callbacks; getExpertList reads it to choose between
     * replacing and appending, so it has to match the request that was sent.
     */
    int page = 1;
    private ArrayList<RedFormExpert> redFormExperts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_expert;
    }

    private void initAdapter() {

        // Builds the adapter only on the first call, so calling this again would not replace the
        // one already bound.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter = new AllExpertsAdapter(redFormExperts);

            recyclerView.setAdapter(adapter);

            adapter.bindToRecyclerView(recyclerView);
        }

    }

    @Override
    protected void initView() {

        mPresenter = new HomePresenter();
        mPresenter.attachView(this);


        setTitle("全部专家");


        initAdapter();


        // Off until a response with a full page turns it on in getExpertList.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pre-increment, so the request asks for the next page: from page 1 this sends 2.
                mPresenter.getExpertList(++page);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getExpertList(page);
            }
        });

        mPresenter.getExpertList(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError(Throwable e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        e.printStackTrace();
        // Example: a load-more for page 3 fails, page goes back to 2, and the next load-more asks
        // for 3 again. A failed first page stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> redFormExpertList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null or empty response turns load-more off and returns early; on page 1 it also clears
        // the rows and shows the empty layout.
        if (redFormExpertList == null || redFormExpertList.size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            if (page == 1) {
                redFormExperts.clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            }

            // On a later page the rows already shown and the empty layout are left as they are.
            return;
        }

        emptyLayout.setVisibility(View.GONE);

        // Page 1 replaces the rows; later pages are appended after them.
        if (page == 1) {
            redFormExperts.clear();
        }

        // a short page means there is nothing more to load
        if (redFormExpertList.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        redFormExperts.addAll(redFormExpertList);
        adapter.notifyDataSetChanged();
    }
}
