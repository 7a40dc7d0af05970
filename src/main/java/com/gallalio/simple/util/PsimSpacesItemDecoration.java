/*
 * Adds space px under every item, the last one included, and nothing on the other sides.
 * RecyclerView lays out the items with these offsets.
 */
package com.gallalio.simple.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px below every row of a list.
 */
public class PsimSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public PsimSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
