/*
 * Splits a gift list into pages of up to eight and builds every page in the constructor: each
 * slice becomes a four-column grid RecyclerView backed by its own ChatGiftAdapter2. Each gift is
 * stamped with its page index. All page adapters share one inner listener, which records the
 * checked gift's page, forwards the gift to the outer ActionListener, and on cancel clears the
 * check in the page recorded last. The pager only attaches and detaches these pre-built views, and
 * release() passes through to each page adapter.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.PagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.util.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the gift list into pages of GIFT_COUNT gifts, each shown as a 4-column grid, and keeps one
 * gift checked across all pages.
 */
public class ChatGiftPagerAdapter extends PagerAdapter {

    /**
     * Paired with the four grid columns, this gives two rows per page; changing it changes the
     * page split and every gift's stored page.
     */
    private final static int GIFT_COUNT = 8;
    private Context mContext;
    /**
     * One RecyclerView per page, in page order, so a gift's stored page number is also its index
     * here.
     */
    private List<RecyclerView> mViewList;
    /**
     * Page of the most recently checked gift, or -1 until a gift is checked.
     */
    private int mPage = -1;
    /**
     * May be null or set later; checks made before it is set still update mPage but are not
     * forwarded.
     */
    private ActionListener mActionListener;

    /**
     * Outer callback that receives the gift checked on any page.
     */
    public interface ActionListener {
        void onItemChecked(ChatGiftBean gift);
    }

    /**
     * The gifts in the list are changed in place: each gets its page number and a bag value of
     * "0".
     */
    public ChatGiftPagerAdapter(Context context, List<ChatGiftBean> list) {
        mContext = context;
        mViewList = new ArrayList<>();

        int size = list.size();
        // Rounds up: 17 gifts give 2 full pages plus a page of 1, so 3 pages.
        int pageCount = size / GIFT_COUNT;
        if (size % GIFT_COUNT > 0) {
            pageCount++;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // One instance is shared by every page adapter, so the page record in mPage is kept across
        // all pages.
        ChatGiftAdapter2.ActionListener actionListener = new ChatGiftAdapter2.ActionListener() {

            @Override
            public void onItemChecked(ChatGiftBean gift) {
                // The gift's page was set in the loop below, so this names the grid that holds the
                // new check.
                mPage = gift.getPage();
                if (mActionListener != null) {
                    mActionListener.onItemChecked(gift);
                }
            }

            @Override
            public void onCancel() {
                // Runs before onItemChecked updates mPage, so mPage still names the page of the
                // previous selection.
                if (mPage < 0 || mPage >= mViewList.size()) {
                    // Nothing has been checked yet, or the recorded page is outside the built
                    // pages.
                    return;
                }

                // The previous page's adapter clears its own check, so only one gift stays checked
                // across pages.
                RecyclerView recyclerView = mViewList.get(mPage);
                ChatGiftAdapter2 adapter = (ChatGiftAdapter2) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.cancelChecked();
                }
            }
        };

        // 每页只显示8个礼物
        int startIndex, endIndex;
        for (int i = 0; i < pageCount; i++) {
            // Inflated without a parent because the pager attaches it later in instantiateItem.
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.view_gift_page, null, false);
            recyclerView.setHasFixedSize(true);
            // 4 columns with 8 gifts per page gives two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));

            // The 15 dp gap is converted to pixels once per page and passed to the grid
            // decoration.
            int space = SizeUtils.dp2px(15);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, space, false));

            // For 17 gifts on page 2, start is 16 and end is 24, which is clamped to 17, leaving
            // one gift.
            startIndex = i * GIFT_COUNT;
            endIndex = startIndex + GIFT_COUNT;
            if (endIndex > size) {
                endIndex = size;
            }
            List<ChatGiftBean> tempList = new ArrayList<>();
            for (int j = startIndex; j < endIndex; j++) {
                ChatGiftBean gift = list.get(j);
                // The stored page lets onItemChecked record which page to clear when a gift on
                // another page is chosen.
                gift.setPage(i);
                // Every gift in the panel gets the same bag value here, regardless of what it held
                // before.
                gift.setBag("0");
                tempList.add(gift);
            }

            // Every page gets the same fixed coin-name literal and the same shared listener.
            ChatGiftAdapter2 adapter = new ChatGiftAdapter2(mContext, inflater, tempList, "\u91d1\u5e01");
            adapter.setActionListener(actionListener);
            recyclerView.setAdapter(adapter);
            mViewList.add(recyclerView);
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the pre-built view, which also serves as the key object that isViewFromObject
        // compares.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view but keeps it in mViewList, so the same page and its checked state come
        // back when it is shown again.
        container.removeView(mViewList.get(position));
    }

    /**
     * Forwards release to every page adapter, including pages that are not attached.
     */
    public void release() {
        if (mViewList != null) {
            for (RecyclerView view : mViewList) {
                ChatGiftAdapter2 adapter = (ChatGiftAdapter2) view.getAdapter();
                if (adapter != null) {
                    adapter.release();
                }
            }
        }
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }
}
