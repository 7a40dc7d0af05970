/*
 * Works only from positions. tagAt reads the index tag of the list entry at a layout position, and
 * isGroupStart compares it with the entry before. getItemOffsets reserves mTitleHeight above each
 * group start, and onDraw paints the title into that gap. onDrawOver then paints the tag of the
 * first visible item at the top, over the items. Since positions index straight into mDatas,
 * setDatas must be called whenever the adapter's list is replaced.
 */
package com.gallalio.simple.widget.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalio.simple.widget.IndexBar.IndexFriendInfo;

import java.util.List;

/**
 * Draws a title bar with the index letter above the first friend of each letter, and keeps the
 * title of the topmost group pinned to the top of the list; the next group's title pushes it up
 * as it arrives. The list must be the one the adapter shows, in the same order (IndexBar sorts
 * it).
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<IndexFriendInfo> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A title 28 dp high in pixels, for example 84 at density 3; mTitleTextPadding is the 12 dp
     * left indent of the letter.
     */
    private final int mTitleHeight;
    private final int mTitleTextPadding;
    private final Rect mBounds = new Rect();

    private static final int COLOR_TITLE_BG = Color.parseColor("#F2F2F2");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#999999");

    public SuspensionDecoration(Context context, List<IndexFriendInfo> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        mTitleTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setDatas(List<IndexFriendInfo> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        // Out-of-range positions give null, for example NO_POSITION (-1) from an empty list or
        // position + 1 past the last entry, so callers draw nothing for them.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        IndexFriendInfo info = mDatas.get(position);
        return info == null ? null : info.getIndexTag();
    }

    /**
     * True for the first friend of a letter group.
     */
    private boolean isGroupStart(int position) {
        String tag = tagAt(position);
        if (tag == null) {
            return false;
        }
        // For example, with tags A, A, B, position 1 is not a group start and position 2 is.
        return position == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout position rather than adapter position, so the gap matches what is on screen
        // during item animations.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The gap ends where the child's top margin begins, and translationY is added so
                // the title moves with an animating item.
                int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only a LinearLayoutManager gives the first visible position; other layouts get no pinned
        // title.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        // The holder can be null, and then the title simply stays at the top.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        int top = parent.getPaddingTop();
        // When the next friend starts a new group, this title is pushed up by the item's bottom.
        String nextTag = tagAt(position + 1);
        if (holder != null && nextTag != null && !tag.equals(nextTag)) {
            int itemBottom = holder.itemView.getBottom();
            // For example, with mTitleHeight 84, top padding 0 and an item bottom at 50, top
            // becomes -34. The title then spans -34 to 50, its bottom meeting the bottom of the
            // group's last item.
            if (itemBottom < top + mTitleHeight) {
                top = itemBottom - mTitleHeight;
            }
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is the vertical centre plus half the text height. For example, with top 0,
        // bottom 84 and a text height of 30, it lands at 57, which centres the glyphs.
        c.drawText(tag, left + mTitleTextPadding, top + (bottom - top) / 2f + mBounds.height() / 2f, mPaint);
    }
}
