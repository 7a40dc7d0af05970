/*
 * Shows a paged list of income records loaded from one of two endpoints, picked by the type passed
 * through newInstance. Pull-to-refresh resets the page to 1 and empties the shared list. Load-more
 * raises the page before asking for it, and a failed or rejected load-more steps the page back.
 * Each non-empty response is appended to the one list that backs the adapter, which is built on
 * the first such response and only notified after that.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvarix.live.R;
import com.welvarix.live.base.OtherBaseFragment;
import com.welvarix.live.model.entity.GiftIncome;
import com.welvarix.live.ui.adapter.MyIncomeAdapter;
import com.welvarix.live.util.HttpUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyIncomeFragment extends OtherBaseFragment {


    RecyclerView recyclerView;

    RelativeLayout emptyLayout;

    /**
     * Read from the "type" argument; only 1 and 2 start a request, and any other value makes
     * initData do nothing.
     */
    int incomeType;

    /**
     * The adapter holds this same list object, so every clear or addAll must be followed by
     * notifyDataSetChanged.
     */
    List<GiftIncome> incomes = new ArrayList<>();

    RefreshLayout refreshLayout;

    /**
     * One-based number of the last page requested; load-more raises it before the request is sent.
     */
    int page = 1;

    MyIncomeAdapter adapter;

    /**
     * Stops whichever indicator matches the page; on a later page it also undoes the increment, so
     * a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
     */
    private void onRequestFailed() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page = page - 1;
        }
    }

    /**
     * Type 1 calls giftProfit and type 2 calls dongtaiProfit, both with the page as a string; both
     * callbacks parse the reply into GiftIncome items the same way.
     */
    private void initData(int type) {
        switch (type) {
            case 1:
                HttpUtils.getInstance().giftProfit(page + "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The indicator is stopped before parsing, so it ends even if the code
                            // below throws.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }

                            JSONObject response1 = HttpUtils.getInstance().check(response);

                            // Success means status "0" together with a non-null data array; any
                            // other reply on a later page rolls the page back, while on page 1 it
                            // leaves the list unchanged.
                            if (response1.get("status").toString(). equals("0") && response1.getJSONArray("data") != null) {
                                List<GiftIncome> list = JSON.parseArray(response1.getJSONArray("data").toJSONString(), GiftIncome.class);

                                // An empty later page ends the load without rolling back, so after
                                // an empty page 4 the next load-more requests page 5.
                                if(list.size() == 0 & page > 1){
                                    return;
                                }

                                // An empty first page shows the placeholder; refresh has already
                                // cleared the list.
                                if(list.size() == 0 & page == 1){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    return;
                                }

                                emptyLayout.setVisibility(View.GONE);

                                incomes.addAll(list);

                                // The adapter and its layout manager are created only on the first
                                // non-empty response; later pages just notify.
                                if (adapter == null) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    adapter = new
                                            MyIncomeAdapter(incomes, getActivity());
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page > 1) {
                                page = page - 1;
                            }

                        } catch (Exception e) {
                            // A failure in check, in parsing or from a missing status is only
                            // logged; the page counter is not rolled back here.
                            Log.e("Exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        onRequestFailed();
                    }
                });
                break;

            case 2:
                HttpUtils.getInstance().dongtaiProfit(page + "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            JSONObject response1 = HttpUtils.getInstance().check(response);

                            if (response1.get("status").toString(). equals("0") && response1.getJSONArray("data") != null) {
                                List<GiftIncome> list = JSON.parseArray(response1.getJSONArray("data").toJSONString(), GiftIncome.class);

                                // The two empty-page checks come in reverse order compared with
                                // type 1, but they exclude each other, so the result is the same.
                                if(list.size() == 0 & page == 1){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    return;
                                }

                                if(list.size() == 0 & page > 1){
                                    return;
                                }



                                emptyLayout.setVisibility(View.GONE);

                                incomes.addAll(list);

                                if (adapter == null) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    adapter = new MyIncomeAdapter(incomes, getActivity());
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page > 1) {
                                page = page - 1;
                            }
                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        onRequestFailed();
                    }
                });
                break;

        }

    }

    /**
     * Stores the type under "type", the key that onCreateView reads back.
     */
    public static MyIncomeFragment newInstance(int type) {
        MyIncomeFragment fragment = new MyIncomeFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_income_fragment, container, false);
        recyclerView = view.findViewById(R.id.rv_my_income);
        emptyLayout = view.findViewById(R.id.rl_nothing);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Without arguments incomeType stays 0, so no request is made.
        if (getArguments() != null) {
            incomeType = getArguments().getInt("type");
        }

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised first so initData requests the next page; onRequestFailed or the
                // rejected-status branch undo this.
                page = page + 1;
                initData(incomeType);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting and clearing before the request lets page-1 results replace the old
                // rows; notifying at once keeps the view in step with the emptied list.
                page = 1;
                incomes.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initData(incomeType);
            }
        });
        // The first load asks for page 1 without a refresh gesture; the callback still calls
        // finishRefresh because page is 1.
        initData(incomeType);
        return view;
    }
}
