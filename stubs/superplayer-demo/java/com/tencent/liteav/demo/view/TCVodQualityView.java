// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a video's qualities; the selected one is marked, a tap selects one and tells the
 * Callback.
 */
public class TCVodQualityView extends LinearLayout {
    public interface Callback {
        void onQualitySelect(TCVideoQulity quality);
    }

    private final List<TCVideoQulity> mList = new ArrayList<>();
    private int mSelected = -1;
    private Callback mCallback;

    public TCVodQualityView(Context context) {
        super(context);
        init();
    }

    public TCVodQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#CC000000"));
        setClickable(true);
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setVideoQualityList(List<TCVideoQulity> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        rebuild();
    }

    public void setDefaultSelectedQuality(int index) {
        mSelected = index;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int gap = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mList.get(i).title);
            item.setPadding(gap, gap, gap, gap);
            item.setTextColor(i == mSelected ? Color.parseColor("#FF7517") : Color.WHITE);
            item.setOnClickListener(v -> {
                mSelected = position;
                rebuild();
                if (mCallback != null) {
                    mCallback.onQualitySelect(mList.get(position));
                }
            });
            addView(item);
        }
    }
}
