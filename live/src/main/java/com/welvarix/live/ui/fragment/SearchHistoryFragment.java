/*
 * Keeps the keyword history in an in-memory list that the adapter shows, and mirrors every change
 * to Hawk under one key. onCreateView reloads the list from storage and wires taps to
 * SearchActivity.inputSearch and the clear button. addKey is the entry point for new searches.
 * Both paths end in refresh, which redraws the list and toggles the empty view.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.hawk.Hawk;
import com.welvarix.live.R;
import com.welvarix.live.ui.act.SearchActivity;
import com.welvarix.live.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's history: the last ten keywords searched, newest first, kept across
 * starts. Tapping one searches it again; the clear button forgets them all.
 */
public class SearchHistoryFragment extends Fragment {

    private static final String KEY = "SEARCH_HISTORY";
    private static final int MAX = 10;

    private final List<String> keys = new ArrayList<>();
    private SearchHistoryAdapter adapter;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_history, container, false);
        RecyclerView list = view.findViewById(R.id.rv_history);
        emptyView = view.findViewById(R.id.tv_empty);
        // Hawk gives null when nothing has been saved yet, so the list starts empty.
        List<String> saved = Hawk.get(KEY);
        keys.clear();
        if (saved != null) {
            keys.addAll(saved);
        }
        adapter = new SearchHistoryAdapter(keys);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // The bounds check ignores a tap whose position no longer fits the list, and taps do
            // nothing unless the host is SearchActivity.
            if (getActivity() instanceof SearchActivity && position >= 0 && position < keys.size()) {
                ((SearchActivity) getActivity()).inputSearch(keys.get(position));
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            keys.clear();
            Hawk.put(KEY, new ArrayList<>(keys));
            refresh();
        });
        refresh();
        return view;
    }

    /**
     * Puts key first (once) and keeps the newest ten.
     */
    public void addKey(String key) {
        // For example, with [a, b, c], addKey(b) removes b and puts it first, giving [b, a, c];
        // with ten keys and a new one, the eleventh is dropped from the end.
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > MAX) {
            keys.remove(keys.size() - 1);
        }
        Hawk.put(KEY, new ArrayList<>(keys));
        refresh();
    }

    /**
     * Works before the view exists too: addKey may run with adapter and emptyView still null, and
     * then only the list and storage change.
     */
    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(keys.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
