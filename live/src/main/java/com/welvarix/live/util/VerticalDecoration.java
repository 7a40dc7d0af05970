/*
 * Draws a line between neighbouring items of a RecyclerView and reserves the room for it.
 * getItemOffsets adds the divider's height below each item (or its width to the right in a
 * horizontal list), and onDraw paints the drawable into that gap, so both must use the same size.
 * The drawable comes from the resource given or from the theme's listDivider attribute. Every item
 * except the adapter's last gets a gap and a divider.
 */
package com.welvarix.live.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

/**
 * Divider between the items of a list: the given drawable (its intrinsic height, or width in a
 * horizontal list), or the theme's list divider. No divider after the last item. Vertical unless
 * the orientation (RecyclerView.HORIZONTAL / VERTICAL) is given.
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null if the theme has no listDivider or the resource yields none; then nothing is
     * drawn and no space is reserved.
     */
    private final Drawable divider;
    private final int orientation;

    public VerticalDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        orientation = RecyclerView.VERTICAL;
    }

    public VerticalDecoration(Context context, int drawableRes) {
        this(context, RecyclerView.VERTICAL, drawableRes);
    }

    public VerticalDecoration(Context context, int orientation, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    /**
     * Drawables with no intrinsic size, such as a plain colour, report -1, which is clamped to 0,
     * so such a divider takes no space and draws as an empty rectangle.
     */
    private int dividerHeight() {
        if (divider == null) {
            return 0;
        }
        return Math.max(divider.getIntrinsicHeight(), 0);
    }

    private int dividerWidth() {
        if (divider == null) {
            return 0;
        }
        return Math.max(divider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            drawHorizontal(c, parent);
            return;
        }
        // The divider spans the list's width inside its padding, not the child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A view being removed has position NO_POSITION (-1), which isLast matches only when
            // the adapter is empty.
            int position = parent.getChildAdapterPosition(child);
            if (isLast(parent, position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Translation is added so the divider follows an item while it is animated; for a 2 px
            // divider the bounds run from this top to top + 2.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same placement as the vertical case, turned sideways: the divider starts at the
            // child's right edge plus margin and translation.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            divider.setBounds(left, top, left + dividerWidth(), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap here must match what onDraw paints, or the divider would overlap the next item
        // or leave a blank strip.
        int position = parent.getChildAdapterPosition(view);
        if (isLast(parent, position)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, dividerWidth(), 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight());
        }
    }

    /**
     * With no adapter this is false, so every item gets a divider.
     */
    private boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position == adapter.getItemCount() - 1;
    }
}
