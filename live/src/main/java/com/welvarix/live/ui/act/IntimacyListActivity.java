/*
 * Shows one anchor's all-time intimacy ranking in a list that grows page by page. initView reads
 * the anchor id, wires push-to-load-more (pull-to-refresh is off) and an inline adapter over the
 * shared list. initData asks for page 1, and every push raises page before asking again. Each
 * answer appends its rows, rolls page back when the request failed or came back empty, and turns
 * load-more off once a page is empty.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.model.entity.Intimacys;
import com.welvarix.live.util.HttpUtils;

import java.util.ArrayList;

/**
 * 亲密榜: the fans of the anchor ("authorid") by intimacy, all time, 20 a page: place, avatar,
 * nickname and intimacy of each. Push for the next page.
 */
public class IntimacyListActivity extends OthrBase2Activity {

    /**
     * Rows of every page loaded so far, in server order; the adapter reads this list directly, so
     * rows are only ever appended to it.
     */
    private final ArrayList<Intimacys> list = new ArrayList<>();
    private RecyclerView.Adapter<Vh> adapter;
    private SmartRefreshLayout refreshLayout;
    private String anchorId;
    /**
     * The page last asked for, starting at 1; load() sends it as is, so it is raised before a
     * request and lowered again when that page brings nothing.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initView() {
        setTitle("亲密榜");
        anchorId = getIntent().getStringExtra("authorid");
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only appending is supported; the list is never reloaded from the top.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load();
        });
        RecyclerView recyclerView = findViewById(R.id.cv_system_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<Vh>() {
            @NonNull
            @Override
            public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contribution, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Vh holder, int position) {
                Intimacys item = list.get(position);
                // The place comes from the row's position, not from the server: the third row
                // shows "3".
                holder.place.setText(String.valueOf(position + 1));
                holder.value.setText(item.getIntimacy());
                // Rows are recycled, so a row without a user must clear both the name and any
                // image Glide was still loading for an earlier row, then show the default avatar.
                if (item.getUser() != null) {
                    holder.name.setText(item.getUser().getNick_name());
                    Glide.with(IntimacyListActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                            .load(item.getUser().getAvatar()).into(holder.avatar);
                } else {
                    holder.name.setText("");
                    Glide.with(IntimacyListActivity.this).clear(holder.avatar);
                    holder.avatar.setImageResource(R.mipmap.moren);
                }
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        HttpUtils.getInstance().getTotalIntimacyRank(anchorId, String.valueOf(page), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The answer can arrive after the screen is closed; its views are then left alone.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Load-more is ended on every answer that reaches this point, so the footer does
                // not keep spinning.
                refreshLayout.finishLoadMore();
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                if (jsonObject == null || !HttpUtils.getInstance().swtichStatus(jsonObject)) {
                    // A failed page is given back so the next push asks for it again: after asking
                    // for page 3 and failing, page is 2 and the next push asks for 3 again. Page 1
                    // is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                JSONArray data = jsonObject.getJSONArray("data");
                if (data == null || data.isEmpty()) {
                    // Nothing more: stay on the last page that had fans.
                    if (page > 1) {
                        page--;
                    }
                    // With load-more off, no further page is asked for on this screen.
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    list.addAll(JSON.parseArray(data.toJSONString(), Intimacys.class));
                }
                // The empty view follows the whole list, not this page, so it shows only when page
                // 1 itself had no rows.
                findViewById(R.id.rl_nothing).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page is rolled back even when the screen is closing, because that step touches
                // no views.
                if (page > 1) {
                    page--;
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    static class Vh extends RecyclerView.ViewHolder {
        TextView place;
        ImageView avatar;
        TextView name;
        TextView value;

        Vh(View itemView) {
            super(itemView);
            place = itemView.findViewById(R.id.tv_rank);
            avatar = itemView.findViewById(R.id.civ_avatar);
            name = itemView.findViewById(R.id.tv_name);
            value = itemView.findViewById(R.id.tv_level);
        }
    }
}
