/*
 * Pages a list of bag items eight at a time and builds every page up front as a single-row,
 * eight-column grid backed by PSimChatUserBagGiftHorizontalAdapter. All pages share one listener.
 * It clears the previously selected page through mPage before recording the new page and passing
 * the gift to the outer ActionListener. Each item's gift is stamped with its page index, and its
 * bag field is set to "1", which changes the caller's objects.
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
import com.gallalio.simple.model.entity.PSimUserBag;

import java.util.ArrayList;
import java.util.List;

public class PSimBagGiftPagerHorizontalAdapter extends PagerAdapter {
    private static final int GIFT_COUNT = 8;

    private Context mContext;
    private List<RecyclerView> mViewList;
    private ActionListener mActionListener;
    /**
     * Page of the current selection, -1 until the first tap.
     */
    private int mPage = -1;

    public PSimBagGiftPagerHorizontalAdapter(Context context, List<PSimUserBag> items){
        mContext = context;
        mViewList = new ArrayList<>();
        int size = items.size();
        // Rounds up: 9 items give 9 / 8 = 1, plus 1 for the remainder, so there are 2 pages of 8
        // and 1.
        int page = size / GIFT_COUNT;
        if(size % GIFT_COUNT > 0){
            page++;
        }
        LayoutInflater inflater = LayoutInflater.from(context);

        PSimChatUserBagGiftHorizontalAdapter.ActionListener actionListener = new PSimChatUserBagGiftHorizontalAdapter.ActionListener() {
            @Override
            public void onItemChecked(PSimChatGiftBean bean) {
             // The page adapter calls onCancel before this, so onCancel still sees the old page;
             // the new page is recorded only here.
             mPage = bean.getPage();
             if(mActionListener != null){
                 mActionListener.onItemChecked(bean);
             }
            }

            @Override
            public void onCancel() {
                // Does nothing on the first selection, while mPage is -1.
                if(mPage >= 0 && mPage < mViewList.size()){
                    RecyclerView view = mViewList.get(mPage);
                    PSimChatUserBagGiftHorizontalAdapter adapter = (PSimChatUserBagGiftHorizontalAdapter) view.getAdapter();
                    if(adapter != null){
                        adapter.cancelChecked();
                    }
                }
            }
        };

        // Start index of the next page; it moves to stopPosition at the end of each pass.
        int position = 0;
        for(int i = 0; i < page; i++){
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_gift_page_psim, null, false);
            recyclerView.setHasFixedSize(true);
            // The span count equals GIFT_COUNT, so a page's items all fit in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, GIFT_COUNT, GridLayoutManager.VERTICAL, false));
            int stopPosition = position + GIFT_COUNT;
            if(stopPosition > size){
                stopPosition = size;
            }

            List<PSimUserBag> list = new ArrayList<>();
            for(int j = position; j < stopPosition; j++){
                PSimUserBag bag = items.get(j);
                bag.getGift().setPage(i);
                bag.getGift().setBag("1");
                list.add(bag);

            }
            // A new list per page means the adapter's release() empties that list and leaves items
            // untouched.
            PSimChatUserBagGiftHorizontalAdapter adapter = new PSimChatUserBagGiftHorizontalAdapter(mContext, inflater,list,"金币");
            adapter.setActionListener(actionListener);
            recyclerView.setAdapter(adapter);
            position = stopPosition;
            mViewList.add(recyclerView);
        }
    }

    public interface ActionListener{
        void onItemChecked(PSimChatGiftBean bean);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches; the page stays in mViewList for instantiateItem to reuse.
        container.removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view  = mViewList.get(position);
        container.addView(view);
        return view;
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    /**
     * Stops each page's pulse and empties its list, so the pages then show nothing.
     */
    public void release() {
        if(mViewList != null){
            for(RecyclerView recyclerView : mViewList){
                PSimChatUserBagGiftHorizontalAdapter adapter2 = (PSimChatUserBagGiftHorizontalAdapter) recyclerView.getAdapter();
                if(adapter2 != null){
                    adapter2.release();
                }
            }
        }
    }
}
