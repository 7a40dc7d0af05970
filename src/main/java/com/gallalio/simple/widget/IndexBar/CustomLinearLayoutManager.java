package com.gallalio.simple.widget.IndexBar;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager for the contact list. The list's data is a list the fragment fills in
 * place before the adapter is told, so a layout pass can meet a list whose size no longer matches
 * what the adapter last reported; such a pass is dropped instead of crashing, and the next
 * notify lays the list out again.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("CustomLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
