/*
 * Shows the gift list as a grid and fills it from a single server request sent while the view is
 * built. The response's "data" array becomes GiftData objects handed to the grid's adapter.
 * onDestroyView releases the bindings and drops the adapter, and the response callback checks that
 * adapter reference before using it.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sharelib.GiftData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.ui.adapter.GiftGridViewAdapter;
import com.welvarix.live.util.HttpUtils;

import java.util.ArrayList;

/**
 * The gift list as a grid (icon, name, price of each gift), loaded from the server when shown.
 */
public class GridGiftListFragment extends Fragment {

    @BindView(R.id.gift_grid)
    GridView giftGrid;

    private Unbinder unbinder;
    private GiftGridViewAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_gift_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound GridView; it is set to null
        // there so a second unbind cannot happen.
        unbinder = ButterKnife.bind(this, view);
        adapter = new GiftGridViewAdapter(getContext());
        giftGrid.setAdapter(adapter);
        HttpUtils.getInstance().getGiftList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = HttpUtils.getInstance().check(response);
                // The list is set only when check returns an object, that object has a "data"
                // array, and the view still exists; otherwise the grid keeps whatever the adapter
                // already holds.
                if (object != null && object.getJSONArray("data") != null && adapter != null) {
                    // The array is written back to JSON text and parsed again as GiftData, then
                    // copied into an ArrayList for setData.
                    adapter.setData(new ArrayList<>(JSON.parseArray(object.getJSONArray("data").toString(), GiftData.class)));
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Clearing the adapter makes a response that arrives after the view is gone fail the null
        // check in onSuccess and change nothing.
        adapter = null;
        super.onDestroyView();
    }
}
