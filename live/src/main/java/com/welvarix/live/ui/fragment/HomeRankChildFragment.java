/*
 * Shows one ranking as a numbered list, drawn from JSON rows kept in a list the response callback
 * and RankAdapter share. onCreateView builds the list and makes the first request with this
 * fragment's rank type. Later requests come through initData, which the screen can call with
 * another period. Each successful response replaces every row, and the adapter reads the person,
 * income and avatar from each row as it binds.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the rank screen: rank "0" lists the users who gave most (the rich rank), rank "1"
 * the anchors who earned most (the star rank, with their income). initData(page, period) loads
 * the period the screen picked ("0" day, "1" week, "2" month, "3" all time); the first load is
 * the day.
 */
@SuppressLint("ValidFragment")
public class HomeRankChildFragment extends Fragment {

    /**
     * The default of "0" makes a fragment built with the no-arg constructor ask for the rich rank
     * unless saved state holds another type.
     */
    private String rankType = "0";
    /**
     * Rows are replaced as a whole on each successful response; the adapter reads them directly by
     * position.
     */
    private final List<JSONObject> rows = new ArrayList<>();
    private RankAdapter adapter;
    private View emptyView;

    public HomeRankChildFragment() {
    }

    public HomeRankChildFragment(String rankType) {
        this.rankType = rankType;
    }

    /** The rank type goes with the saved state, so a fragment the system rebuilds asks for the same rank. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("rankType", rankType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A fragment rebuilt through the no-arg constructor would otherwise fall back to "0"
            // and could show the wrong rank.
            rankType = savedInstanceState.getString("rankType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_rank_child, container, false);
        RecyclerView list = view.findViewById(R.id.rv_rank);
        emptyView = view.findViewById(R.id.tv_empty);
        adapter = new RankAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The first request uses this fragment's own rank type as the page and "0" as the period.
        initData(rankType, "0");
        return view;
    }

    /**
     * page "0" is the rich rank, "1" the star rank; period as the server takes it.
     */
    public void initData(String page, String period) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                // If the response fails check or swtichStatus, the rows already shown are kept
                // unchanged.
                if (jsonObject == null || !HttpUtils.getInstance().swtichStatus(jsonObject)) {
                    return;
                }
                // The rows are cleared only after a response has passed both checks, so a failed
                // reload never blanks the list.
                rows.clear();
                JSONArray data = jsonObject.getJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        rows.add(data.getJSONObject(i));
                    }
                }
                // initData is public and may run before onCreateView. In that case the rows are
                // filled, but there is no adapter or empty view to update yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (emptyView != null) {
                    emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        };
        // Any page other than "1", including null, asks for the user rank.
        if ("1".equals(page)) {
            HttpUtils.getInstance().getAnchorRankList(period, callback);
        } else {
            HttpUtils.getInstance().getUserRankList(period, callback);
        }
    }

    private class RankAdapter extends RecyclerView.Adapter<RankAdapter.Vh> {

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contribution, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Vh holder, int position) {
            JSONObject row = rows.get(position);
            // An anchor row carries "anchor" and its "income"; a user row carries "user".
            JSONObject person = row.getJSONObject("anchor") != null ? row.getJSONObject("anchor") : row.getJSONObject("user");
            // Places follow the server's order: the first row shows 1, the second 2.
            holder.place.setText(String.valueOf(position + 1));
            holder.name.setText(person == null ? "" : person.getString("nick_name"));
            // A row without "income" shows a blank value, as user rows do.
            holder.value.setText(row.getString("income") == null ? "" : row.getString("income"));
            // The placeholder covers the time the image is loading and any row with no person or
            // avatar.
            Glide.with(holder.itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                    .load(person == null ? null : person.getString("avatar")).into(holder.avatar);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class Vh extends RecyclerView.ViewHolder {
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
}
