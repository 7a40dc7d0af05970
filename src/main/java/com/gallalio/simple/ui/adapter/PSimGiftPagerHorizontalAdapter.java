/*
 * Splits a gift list into pages of eight and builds every page up front as a RecyclerView grid,
 * each with its own PSimChatGiftAdapter. One listener, shared by all pages, remembers the page of
 * the last checked gift and forwards the check to ActionListener. On cancel it clears the check on
 * that page. The ViewPager only attaches and detaches these prebuilt views.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimChatGiftBean;

import java.util.ArrayList;
import java.util.List;

public class PSimGiftPagerHorizontalAdapter extends PagerAdapter {

    /**
     * Gifts per page and also the grid's column count, so each page is a single row.
     */
    private static final int GIFT_COUNT = 8;
    private List<RecyclerView> mViewList;
    private ActionListener mActionListener;
    /**
     * Page of the last checked gift; it is -1 until a gift is checked.
     */
    private int mPage;
    private Context mContext;

    public void release() {
        if (mViewList != null) {
            for (RecyclerView recyclerView : mViewList) {
                PSimChatGiftAdapter adapter = (PSimChatGiftAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.release();
                }
            }
        }
    }

    public interface ActionListener {
        void onItemChecked(PSimChatGiftBean model);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public PSimGiftPagerHorizontalAdapter(Context context, List<PSimChatGiftBean> models) {
        mPage = -1;
        mContext = context;
        mViewList = new ArrayList<>();

        // The page count is size divided by 8, rounded up: 19 gifts give 2 pages plus 1 for the
        // remaining 3, so 3 pages. An empty list gives 0 pages.
        final int size = models.size();
        int page = size / GIFT_COUNT;
        if (size % GIFT_COUNT > 0) {
            page += 1;
        }

        int start = 0;
        int end;
        List<PSimChatGiftBean> modelList;

        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView recyclerView;
        PSimChatGiftAdapter adapter;
        PSimChatGiftAdapter.ActionListener actionListener = new PSimChatGiftAdapter.ActionListener() {
            @Override
            public void onItemChecked(PSimChatGiftBean model) {
                mPage = model.getPage();
                if (mActionListener != null) {
                    mActionListener.onItemChecked(model);
                }
            }

            @Override
            public void onCancel() {
                // While mPage is still -1, nothing has been checked, so there is no check to
                // clear.
                if (mPage >= 0 && mPage < mViewList.size()) {
                    PSimChatGiftAdapter adapter = (PSimChatGiftAdapter) mViewList.get(mPage).getAdapter();
                    if (adapter != null) {
                        adapter.cancelChecked();
                    }
                }
            }
        };

        for (int i = 0; i < page; i++) {
            // end is capped at size, so the last page holds only the remainder: with 19 gifts, the
            // third page holds indices 16 to 18.
            end = start + GIFT_COUNT;
            if (end > size) {
                end = size;
            }

            recyclerView = (RecyclerView) inflater.inflate(R.layout.item_gift_page_psim, null, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(context, GIFT_COUNT, GridLayoutManager.VERTICAL, false));

            modelList = new ArrayList<>();
            for (int j = start; j < end; j++) {
                PSimChatGiftBean item = models.get(j);
                // The caller's gift objects are changed in place: each gets the page index that
                // onItemChecked reads back, and bag "0".
                item.setPage(i);
                item.setBag("0");
                modelList.add(item);
            }

            adapter = new PSimChatGiftAdapter(context, inflater, modelList, "金币");
            adapter.setActionListener(actionListener);
            recyclerView.setAdapter(adapter);

            mViewList.add(recyclerView);

            start = end;
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // instantiateItem re-adds the stored view and destroyItem only detaches it, so each page
        // keeps its adapter and check state.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

}
