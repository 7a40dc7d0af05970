/*
 * Lists the user's system notices in pages of ten and opens a tapped notice on the detail screen.
 * Each page is requested with the id of the oldest notice loaded so far, and an empty id asks for
 * the newest page. load() serves both the pull-to-refresh and the load-more gestures. Its success
 * callback either replaces or extends the shared messages list, moves lastId forward, and turns
 * load-more on or off. The adapter, the empty placeholder and the refresh layout are then brought
 * in line with that list.
 */
package com.welvarix.live.ui.act;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.model.entity.SystemMeaasge;
import com.welvarix.live.ui.adapter.SystemMessageAdapter;
import com.welvarix.live.util.HttpUtils;

import java.util.ArrayList;

/**
 * 系统消息: the notices the platform sent the user (title, text, time), newest first, ten a page;
 * pull to reload, push for older ones; a notice opens in full on the message detail screen.
 */
public class SystemMessageActivity extends OthrBase2Activity {

    /**
     * The adapter is built over this same list, so the list is only changed in place (clear,
     * addAll) and then the adapter is notified.
     */
    private final ArrayList<SystemMeaasge> messages = new ArrayList<>();
    private SystemMessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * The id of the oldest notice shown; "" asks for the newest page.
     */
    private String lastId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initView() {
        setTitle("系统消息");
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.rl_nothing);
        RecyclerView list = findViewById(R.id.cv_system_message);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(messages);
        // The position indexes messages directly, because the adapter shows exactly this list.
        adapter.setOnItemClickListener((a, view, position) -> MessageDetailActivity.startSystemMessage(this, messages.get(position)));
        list.setAdapter(adapter);
        // Clearing lastId makes the next load() a first page, which replaces the list instead of
        // appending to it. Load-more is turned back on because a short last page may have turned
        // it off.
        refreshLayout.setOnRefreshListener(layout -> {
            lastId = "";
            layout.setEnableLoadMore(true);
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> load());
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        // Captured before the request is sent, because the success callback itself moves lastId.
        // For example, lastId "" gives first = true, and the list is cleared before the page is
        // added.
        final boolean first = lastId.isEmpty();
        HttpUtils.getInstance().getSystemMsg(lastId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that arrives after the screen is closing does not touch any views.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Both spinners are stopped because the same callback answers a refresh and a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                // When the response fails the check or its status, the list and lastId stay as
                // they were, so pulling again repeats the same request.
                if (jsonObject == null || !HttpUtils.getInstance().swtichStatus(jsonObject)) {
                    return;
                }
                JSONArray data = jsonObject.getJSONArray("data");
                if (first) {
                    messages.clear();
                }
                if (data != null && !data.isEmpty()) {
                    messages.addAll(JSON.parseArray(data.toJSONString(), SystemMeaasge.class));
                    // Notices come newest first, so the page's last item is the oldest one and its
                    // id becomes the cursor for the next page. A missing id is stored as "", which
                    // marks the next load as a first page.
                    String id = data.getJSONObject(data.size() - 1).getString("id");
                    lastId = id == null ? "" : id;
                }
                // A page shorter than ten is the last.
                refreshLayout.setEnableLoadMore(data != null && data.size() >= 10);
                adapter.notifyDataSetChanged();
                // The placeholder depends on the whole list after the merge, not just this page,
                // so an empty later page still leaves earlier notices visible.
                emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                // Passing false marks the gesture as failed. lastId is unchanged, so the next
                // attempt asks for the same page.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
