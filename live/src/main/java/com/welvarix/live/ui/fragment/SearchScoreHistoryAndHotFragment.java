/*
 * Drives a search screen that shows saved query history, hot events and hot teams, and a result
 * list. The host activity is cast to ChoseTeamActivity throughout. History is stored as a JSON
 * string array under "search_score_history" in SPUtils. initHistory reads it whenever the fragment
 * is shown again, and addKey and the clear button write it. initView asks a HomePresenter for race
 * tags, and its getRaceTag callback fills both hot lists. Clicking a hot item or a result saves a
 * history key, passes the RaceBean to sendRaceSearch and finishes the activity, while clicking a
 * history key only passes its text to inputSearch.
 */
package com.welvarix.live.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.ChoseTeamActivity;
import com.welvarix.live.ui.adapter.SearchScoreHistoryAdapter;
import com.welvarix.live.ui.adapter.SearchScoreRaceHotAdapter;
import com.welvarix.live.ui.adapter.SearchScoreRaceViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchScoreHistoryAndHotFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.rv_history)
    RecyclerView historyRecycler;

    @BindView(R.id.rv_hot_team)
    RecyclerView hotTeamRecycler;

    @BindView(R.id.rv_hot_match)
    RecyclerView hotMatchRecycler;

    @BindView(R.id.rv_view)
    RecyclerView searchViewRecycler;

    @BindView(R.id.ll_history)
    LinearLayout historyLayout;

    @BindView(R.id.ll_search_view)
    LinearLayout searchViewLayout;

    @BindView(R.id.rl_null)
    RelativeLayout emptyLayout;

    SearchScoreHistoryAdapter historyAdapter;

    SearchScoreRaceHotAdapter hotMatchAdapter, hotTeamAdapter;

    SearchScoreRaceViewAdapter searchViewAdapter;

    /**
     * Newest first. After addKey it holds at most five entries. initHistory replaces it with a
     * freshly parsed list, and the click listeners read the field at click time, so they see
     * whichever list is current.
     */
    List<String> historyKeys = new ArrayList<>();

    /**
     * Moves or inserts the key at the front and trims the list to five. For example, [a,b,c,d,e]
     * plus c becomes [c,a,b,d,e], and plus f becomes [f,a,b,c,d]. historyAdapter must already
     * exist, so initHistory has to run first.
     */
    public void addKey(String key) {
        // 移除已存在的key
        if (historyKeys.contains(key)) {
            historyKeys.remove(key);
        }
        // 更新key
        historyKeys.add(0, key);

        // 保留前5个历史记录
        if (historyKeys.size() > 5) {
            // subList returns a view backed by the longer list, and the field now refers to that
            // view.
            historyKeys = historyKeys.subList(0, 5);
        }

        // Saved after trimming, so the stored JSON never holds more than five keys.
        SPUtils.getInstance().put("search_score_history", GsonUtils.toJson(historyKeys));

        historyAdapter.setNewData(historyKeys);
    }


    @Override
    public void getRaceTag(RaceTagBean raceTagBean) {
        // A null bean leaves both hot lists untouched, and each init method also skips its own
        // null list.
        if (raceTagBean != null) {
            // 热门赛事集合
            initHotMatch(raceTagBean.getEvent());
            // 热门球队
            initHotTeam(raceTagBean.getTeam());
        }


    }

    public void initHistory() {
        // Both views start hidden and are shown again only if the loaded history has entries.
        historyLayout.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);

        String json = SPUtils.getInstance().getString("search_score_history");
        // A missing preference yields an empty string, which clears the current list instead of
        // parsing.
        if (TextUtils.isEmpty(json)) {
            historyKeys.clear();
        } else {
            historyKeys = GsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        if (!historyKeys.isEmpty() && historyKeys.size() != 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        historyRecycler.setLayoutManager(flexboxLayoutManager);
        // A new adapter is built on every call, so each reload rebinds the history list from
        // scratch.
        historyAdapter = new SearchScoreHistoryAdapter(historyKeys);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "initHistory onItemClick");
                ((ChoseTeamActivity) getActivity()).inputSearch(historyKeys.get(position));
            }
        });
        historyRecycler.setAdapter(historyAdapter);
    }


    /**
     * Records the clicked event's name as history before handing the bean to the activity and
     * finishing it. That way the key is saved even though the screen closes.
     */
    public void initHotMatch(ArrayList<RaceBean> races) {
        if (races != null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            hotMatchRecycler.setLayoutManager(flexboxLayoutManager);
            hotMatchAdapter = new SearchScoreRaceHotAdapter(races);
            hotMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e(TAG, "initHotMatch onItemClick");

                    addKey(races.get(position).getName());
                    ((ChoseTeamActivity) getActivity()).sendRaceSearch(hotMatchAdapter.getItem(position));
                    ((ChoseTeamActivity) getActivity()).finish();
                }
            });
            hotMatchRecycler.setAdapter(hotMatchAdapter);
        }

    }

    /**
     * Same flow as the hot events list, but bound to the team recycler. It uses the same adapter
     * type.
     */
    public void initHotTeam(ArrayList<RaceBean> races) {
        if (races != null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            hotTeamRecycler.setLayoutManager(flexboxLayoutManager);
            hotTeamAdapter = new SearchScoreRaceHotAdapter(races);
            hotTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e(TAG, "initHotTeam onItemClick");

                    addKey(races.get(position).getName());
                    ((ChoseTeamActivity) getActivity()).sendRaceSearch(hotTeamAdapter.getItem(position));
                    ((ChoseTeamActivity) getActivity()).finish();
                }
            });
            hotTeamRecycler.setAdapter(hotTeamAdapter);
        }

    }

    @Override
    protected void initView(View view) {
        // Attached before the request so the presenter's getRaceTag callback can reach this view.
        presenter = new HomePresenter();
        presenter.attachView(this);
        presenter.getRaceTag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_score_history_hot;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter errors cause no visible change.
     */
    @Override
    public void onError(Throwable e) {

    }


    /**
     * Clearing persists "[]" rather than removing the key. initHistory then parses that to an
     * empty list, so the section stays hidden.
     */
    @OnClick({R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                historyKeys.clear();
                SPUtils.getInstance().put("search_score_history", GsonUtils.toJson(historyKeys));
                // 直接更新数据，不更改引用
                historyAdapter.notifyDataSetChanged();
                historyLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged:" + hidden);
        super.onHiddenChanged(hidden);
        // Reloads history from storage each time the fragment becomes visible. This picks up keys
        // saved elsewhere.
        if (!hidden && historyKeys != null) {
            initHistory();
        }
    }


    /**
     * The typed keyword, not the clicked result's name, is what gets saved to history. An empty
     * list shows the empty-state layout and clears any existing adapter data.
     */
    public void init_search_view(ArrayList<RaceBean> list, String keyword) {
        searchViewLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        searchViewRecycler.setLayoutManager(linearLayoutManager);

        if (!list.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);

            if (searchViewAdapter == null) {
                searchViewAdapter = new SearchScoreRaceViewAdapter(list);
            } else {
                // The old data is cleared before replaceData loads the new results.
                searchViewAdapter.getData().clear();
                searchViewAdapter.replaceData(list);
            }
            searchViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    addKey(keyword);
                    ((ChoseTeamActivity) getActivity()).sendRaceSearch(searchViewAdapter.getItem(position));
                    ((ChoseTeamActivity) getActivity()).finish();
                }
            });
            searchViewRecycler.setAdapter(searchViewAdapter);
        } else {
            if (searchViewAdapter != null) {
                searchViewAdapter.getData().clear();
            }
            emptyLayout.setVisibility(View.VISIBLE);

        }
        // This runs for both branches. The empty branch clears the adapter's data directly without
        // notifying, so the list only refreshes here.
        if (searchViewAdapter != null) {
            searchViewAdapter.notifyDataSetChanged();
        }


    }
}
