/*
 * Builds all face pages once in the constructor from a fixed table of code points. Each page is a
 * seven-column GridView of up to 20 face strings, followed by a delete cell. A tap on the last
 * cell calls the delete callback; any other tap sends the face text and its index in the full
 * table. The pager only attaches and detaches these stored grids.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.welvarix.live.interfaces.OnFaceClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The face panel's pages: 20 faces and a delete key per page, 7 to a row. A face hands its text
 * (the tag) and its index to the listener; the delete key calls onFaceDeleteClick.
 */
public class ImChatFacePagerAdapter extends PagerAdapter {

    /**
     * Faces per page, not counting the delete cell that follows them.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Shown as the final cell of every page; it is found by position, not by comparing text.
     */
    private static final String DELETE = "⌫";
    /**
     * Code points, each turned into a String with Character.toChars; the 60 entries fill three
     * pages.
     */
    private static final int[] FACES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F613, 0x1F614, 0x1F616, 0x1F618, 0x1F61A, 0x1F61C,
            0x1F61D, 0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F625, 0x1F628, 0x1F629,
            0x1F62A, 0x1F62B, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F635, 0x1F637, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F381, 0x2764, 0x1F494, 0x1F339, 0x26BD,
            0x1F3C0, 0x1F3C6, 0x1F525, 0x1F4AF, 0x1F44C, 0x270C, 0x1F91D, 0x1F60C, 0x1F634, 0x1F607
    };

    /**
     * Built once and reused, so the pages are not rebuilt when the user swipes.
     */
    private final List<View> pages = new ArrayList<>();

    public ImChatFacePagerAdapter(Context context, OnFaceClickListener listener) {
        // Ceiling division: (60 + 19) / 20 = 3 pages; a 61st code point would add a fourth page
        // holding one face.
        int pageCount = (FACES.length + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int p = 0; p < pageCount; p++) {
            final List<String> cells = new ArrayList<>();
            final int start = p * PAGE_SIZE;
            // The min caps the last page, so a partial page stops at the end of the table.
            for (int i = start; i < Math.min(start + PAGE_SIZE, FACES.length); i++) {
                cells.add(new String(Character.toChars(FACES[i])));
            }
            // This adds a 21st cell to each full page, which lays out as three rows of seven.
            cells.add(DELETE);
            GridView grid = new GridView(context);
            grid.setNumColumns(7);
            grid.setGravity(Gravity.CENTER);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return cells.size();
                }

                @Override
                public Object getItem(int position) {
                    return cells.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled cell when the grid offers one, and only creates a TextView
                    // when it does not.
                    TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    // A 44 dp row height converted to pixels for the current screen density.
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, parent.getResources().getDisplayMetrics());
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    cell.setText(cells.get(position));
                    return cell;
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // Without a listener, taps are ignored.
                if (listener == null) {
                    return;
                }
                // The last cell is the delete key even on a partial page, because it is always
                // added last.
                if (position == cells.size() - 1) {
                    listener.onFaceDeleteClick();
                } else {
                    // start + position indexes the full table; on the second page, position 3
                    // gives 20 + 3 = 23.
                    listener.onFaceClick(cells.get(position), start + position);
                }
            });
            pages.add(grid);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view the pager passed in; the grid stays in the pages list for reuse.
        container.removeView((View) object);
    }
}
