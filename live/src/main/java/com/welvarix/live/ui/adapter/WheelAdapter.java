/*
 * Supplies rows for a wheel-style list, adding two blank rows above and two below the strings so
 * the first and last entries can still reach the middle of the window; update swaps in a new list
 * and refreshes, and getView hides the blank rows.
 */
package com.welvarix.live.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvarix.live.R;

import java.util.ArrayList;
import java.util.List;

public class WheelAdapter extends BaseAdapter {


    private List<String> mData = new ArrayList<>();


    @Override
    public int getCount() {
        // Adds four padding rows, so three strings give a count of 7.
        return mData.size() + 3 + 2 - 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public String getItem(int position) {
        return mData.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_wheel_item, null);
        }

        TextView label = convertView.findViewById(R.id.tv_label_item_wheel);

        final int last = mData.size() + 2 - 1;

        // With three strings last is 4, so positions 0, 1, 5 and 6 stay blank but keep their
        // space; both branches set visibility because a recycled view may arrive in either state.
        if (position < 2 || position > last) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            label.setText(getItem(position));
            convertView.setVisibility(View.VISIBLE);
        }

        return convertView;

    }

    public void update(List<String> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
