/*
 * Gives every item, the last one included, a bottom offset of space px and leaves the other sides
 * at 0, so rows sit apart with no gaps on top or at the sides.
 */
package com.welvarix.live.util;

import android.graphics.Rect;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * A gap of space px below every row of a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
