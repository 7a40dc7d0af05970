/*
 * Shows a paged list of users fetched through the presenter's getFans call, with pull-to-refresh
 * and load-more. initView attaches the presenter and wires both gestures so they adjust the page
 * counter and call initData. The presenter answers through setAttentUser, onError or showMgs.
 * setAttentUser fills the shared mAttents list that the adapter displays, and all three end the
 * refresh or load-more spinners. The page counter is rolled back on failure or on an empty later
 * page, so the next load-more asks for the same page again.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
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

public class FanMangActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    /**
     * One-based number of the page last requested; it is raised before each load-more and reset to
     * 1 on refresh.
     */
    int page = 1;
    AttendUserAdatper mAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place and then followed by
     * notifyDataSetChanged, never replaced.
     */
    List<AttentUser> mAttents = new ArrayList<>();
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyLayout;
    @BindView(R.id.rv_follow)
    RecyclerView mFollowRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fan_mang;
    }

    @Override
    protected void initData() {
        // Relies on mPresenter, which is assigned in initView.
        mPresenter.getFans(page);
    }

    @Override
    protected void initView() {
        setTitle("粉丝管理");
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        // The empty view stays visible until the first non-empty page hides it.
        emptyLayout.setVisibility(View.VISIBLE);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying before the refetch keeps stale rows off screen; load-more
                // is re-enabled because an earlier empty page may have turned it off.
                mAttents.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.setEnableLoadMore(true);
                initData();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // Undo the page advance from onLoadMore so the next load-more retries it; page never drops
        // below 1.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> users) {
        // Page 1 means the first load or a refresh, so earlier rows are dropped.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAttents.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (users.size() == 0 & page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // An empty later page marks the end: for example, an empty page 3 steps back to 2 and
        // load-more stays off until a refresh.
        if (users.size() == 0 & page > 1) {
            page--;
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        mAttents.addAll(users);
        // The adapter, layout manager and 12dp spacing are set up only on the first non-empty
        // page, so the decoration is added once.
        if (mAdapter == null) {
            LinearLayoutManager layout = new LinearLayoutManager(context);
            mFollowRecyclerView.setLayoutManager(layout);
            mFollowRecyclerView.addItemDecoration(new SpacesItemDecoration(DipPxUtils.dip2px(context, 12)));
            mAdapter = new AttendUserAdatper(mAttents, context);
            mFollowRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMgs(String msg) {
        // Messages containing this substring only stop the spinners silently; every other message
        // is shown as a toast.
        if (msg.contains("参数")) {
            mRefreshLayout.finishLoadMore(true);
            mRefreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
