/*
 * Draws a column of index letters beside the contact list and moves the list when a letter is
 * touched. setSourceDatas gives each friend an index letter through indexTagOf, sorts the shared
 * list in place by that letter, and rebuilds the shown letters through initIndexDatas. onMeasure
 * and onDraw split the height into one cell per shown letter. onTouchEvent maps the finger's y to
 * a cell, and onIndexPressed shows that letter and scrolls the layout manager to the first friend
 * under it. The letters, the source list, the pressed-text view and the layout manager are shared
 * state between these calls; the last two may be null, and then the matching step is skipped.
 */
package com.gallalio.simple.widget.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallalio.simple.widget.IndexBar.IndexFriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Column of index letters beside the contact list. setSourceDatas files every friend under the
 * first letter of the shown name (Chinese names by their pinyin from Android 10 on, anything else
 * under "#") and sorts the given list by that letter, A to Z and "#" last. Touching a letter shows it in the
 * pressed-text view and scrolls the list so that the first friend under that letter is on top.
 */
public class IndexBar extends View {

    /**
     * The full set of letters in display order; both the tags and the sort follow it.
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};

    /**
     * Letters actually drawn: the full set, or only those in use when isNeedRealIndex is set.
     */
    private final List<String> mIndexDatas = new ArrayList<>();
    private List<IndexFriendInfo> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell being touched, or -1 when no finger is down; that cell is drawn bold.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 11sp text in grey, centred on x so that onDraw can pass the column's middle.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Collections.addAll(mIndexDatas, INDEX_STRING);
    }

    public IndexBar setPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * With true, the bar shows only the letters some friend is filed under.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        // Rebuilding here makes the setting take effect whether it is given before or after the
        // data.
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Sets each friend's index letter and sorts the list in place; the adapter and the
     * decoration that share the list then show it in index order.
     */
    public IndexBar setSourceDatas(List<IndexFriendInfo> sourceDatas) {
        // Only a reference is kept, so later changes made to the same list by its owner are seen
        // by onIndexPressed.
        mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            for (IndexFriendInfo info : sourceDatas) {
                if (info != null) {
                    // The tag comes from the shown name, so a friend with a remark is filed by the
                    // remark, not by the nickname.
                    info.setIndexTag(indexTagOf(info.getShowName()));
                }
            }
            // The sort is stable, so friends under one letter keep their order.
            Collections.sort(sourceDatas, (a, b) -> Integer.compare(tagOrder(a), tagOrder(b)));
        }
        // The tags must be set before the letters are rebuilt, since initIndexDatas reads them;
        // requestLayout is needed because the letter count sets the measured height.
        initIndexDatas();
        requestLayout();
        return this;
    }

    /**
     * Sort key: the letter's char code, e.g. "B" gives 66, while "#", a missing tag or a null
     * entry gives Integer.MAX_VALUE and so sorts last.
     */
    private static int tagOrder(IndexFriendInfo info) {
        String tag = info == null ? null : info.getIndexTag();
        if (tag == null || "#".equals(tag)) {
            return Integer.MAX_VALUE;
        }
        return tag.charAt(0);
    }

    /**
     * The outer loop runs over the letters, so the result keeps A to Z and "#" order; friends
     * under "B" and "#" give ["B", "#"].
     */
    private void initIndexDatas() {
        mIndexDatas.clear();
        if (!isNeedRealIndex || mSourceDatas == null) {
            Collections.addAll(mIndexDatas, INDEX_STRING);
            return;
        }
        for (String letter : INDEX_STRING) {
            for (IndexFriendInfo info : mSourceDatas) {
                if (info != null && letter.equals(info.getIndexTag())) {
                    mIndexDatas.add(letter);
                    break;
                }
            }
        }
    }

    /**
     * "A" to "Z" for a name whose first character is a Latin letter or, read as pinyin, starts
     * with one; "#" otherwise.
     */
    static String indexTagOf(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        // Only the first character of the trimmed name decides the tag; " bob" gives "B".
        String first = name.trim().substring(0, 1);
        char c = first.toUpperCase(Locale.ROOT).charAt(0);
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        // The platform reads Chinese characters as pinyin from Android 10 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // A Han character is written in Latin letters and then stripped to ASCII, so a
                // name starting with a character read "zhāng" gives "zhang" and the tag "Z".
                String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII")
                        .transliterate(first).trim();
                if (!latin.isEmpty()) {
                    c = latin.toUpperCase(Locale.ROOT).charAt(0);
                    if (c >= 'A' && c <= 'Z') {
                        return String.valueOf(c);
                    }
                }
            } catch (RuntimeException e) {
                // A failing transliteration files the name under "#" rather than failing the whole
                // setSourceDatas.
                return "#";
            }
        }
        return "#";
    }

    private float cellHeight() {
        int count = mIndexDatas.size();
        // Height left after padding shared evenly, e.g. 540 px with 10 px padding top and bottom
        // and 27 letters gives 520 / 27, about 19.3 px per letter; 0 when no letters are shown.
        return count == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // A cell is 1.4 times the font's full line height, and the wanted size is one cell wide
        // and one cell per letter tall, plus padding.
        float cell = (metrics.bottom - metrics.top) * 1.4f;
        int wantedWidth = (int) (cell + getPaddingLeft() + getPaddingRight());
        int wantedHeight = (int) (cell * mIndexDatas.size() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        if (cell <= 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Horizontal middle of the area inside the padding.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + cell * i + cell / 2;
            // Subtracting the mean of top and bottom (top is negative) centres the glyphs on
            // centerY rather than sitting them on it.
            float baseline = centerY - (metrics.top + metrics.bottom) / 2;
            mPaint.setFakeBoldText(i == mPressedIndex);
            canvas.drawText(mIndexDatas.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                if (cell <= 0) {
                    return true;
                }
                // A y value above the first cell truncates to 0 or less, and one below the last
                // gives a too-large index, so the next line clamps it into range.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                // A new letter is handled only on a cell change, so a finger moving within one
                // cell does not scroll again and again.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling hides the shown letter and clears the bold cell.
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void onIndexPressed(String letter) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // The list is sorted by tag, so the first match is the start of that letter's group; a
        // letter with no friend, possible when all letters are shown, scrolls nowhere.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            IndexFriendInfo info = mSourceDatas.get(i);
            if (info != null && letter.equals(info.getIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
