/*
 * Shows a paged list of notification messages fetched through HomePresenter and marks the "admin"
 * IM conversation as read when opened. onCreate looks up the views, installs refresh and load-more
 * listeners that set pageIndex before calling loadData, attaches an adapter over the shared
 * messages list, and requests the first page. Results arrive in getNotifyMsg, which replaces or
 * appends the list and updates load-more and the empty view. onError stops the indicators and
 * rolls back a failed page number.
 */
package com.welvarix.live.ui.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.NotifyPageInfo;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.NotifyMessageAdapter;
import com.welvarix.live.util.VerticalDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息页面
 */
public class NotifyMessageActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    RecyclerView systemMessageList;
    RelativeLayout emptyLayout;
    RefreshLayout refreshLayout;

    NotifyMessageAdapter messageAdapter;
    /**
     * The adapter wraps this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<NotifyMsg> messages = new ArrayList<>();

    /**
     * Pages are numbered from 1, and page 1 is the one that triggers a full replace.
     */
    int pageIndex = 1;

    /**
     * Finds the first conversation whose peer is "admin" and marks it read up to its last message;
     * later matches are skipped by the break, an empty list does nothing, and the result of the
     * call is ignored.
     */
    private void cleanHistoryMessage() {
        final List<TIMConversation> history = TIMManager.getInstance().getConversationList();
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getPeer().equals("admin")) {
                history.get(i).setReadMessage(history.get(i).getLastMsg(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                break;
            }
        }
    }

    private void loadData() {
        // mPresenter must already be attached; initView creates and attaches it.
        mPresenter.getNotifyMsg(pageIndex);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> info) {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (pageIndex == 1) {
            messages.clear();
        }
        messages.addAll(info.getData().getNotifies());
        messageAdapter.notifyDataSetChanged();

        // A page shorter than 10 items is taken as the last one: 7 items turns load-more off,
        // while exactly 10 leaves it on, and the next, empty page then turns it off.
        if (info.getData().getNotifies().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The empty view shows only when the first page comes back empty; an empty later page
        // keeps the existing list visible.
        if (pageIndex == 1 && messages.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_message;
    }

    @Override
    protected void initView() {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("互动消息");
        systemMessageList = (RecyclerView) findViewById(R.id.cv_system_message);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_nothing);
        cleanHistoryMessage();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so onError must step it back if
                // the request fails.
                ++pageIndex;
                loadData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getNotifyMsg clear the old list before adding the new
                // results.
                pageIndex = 1;
                loadData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        systemMessageList.setLayoutManager(layoutManager);
        systemMessageList.addItemDecoration(new VerticalDecoration(this, R.drawable.bg_decoration_05));
        messageAdapter = new NotifyMessageAdapter(messages);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes messages directly, which is valid because the adapter displays
                // that same list.
                MessageDetailActivity.startNotifyMsg(context, messages.get(position));
            }
        });

        systemMessageList.setAdapter(messageAdapter);
        loadData();
    }

    @Override
    public void onError(Throwable e) {
        // On failure the indicators stop and a failed load-more page is stepped back so it is
        // retried.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        // Worked case: a load-more from page 1 sets 2, fails, and returns to 1, so the next
        // load-more asks for 2 again; a failed refresh stays at 1.
        if (pageIndex > 1) {
            --pageIndex;
        }
    }
}
