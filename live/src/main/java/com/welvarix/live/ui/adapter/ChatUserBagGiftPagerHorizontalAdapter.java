/*
 * Splits the bag items into pages of at most eight and builds one grid RecyclerView per page up
 * front, each with its own ChatUserBagGiftHorizontalAdapter. Every page adapter shares a single
 * inner listener. When a gift is checked, the listener records the page stored on that gift and
 * forwards the gift to the outer ActionListener. When a selection is cancelled, it clears the
 * check on that recorded page. The pager then only adds and removes these prebuilt views as pages
 * are shown.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.UserBag;

import java.util.ArrayList;
import java.util.List;

public class ChatUserBagGiftPagerHorizontalAdapter extends PagerAdapter {
    private static final int GIFT_COUNT = 8;

    private Context mContext;
    private List<RecyclerView> mViewList;
    private ActionListener mActionListener;
    /**
     * Page of the last checked gift. It starts at -1 so that a cancel before any check does
     * nothing.
     */
    private int mPage = -1;

    public ChatUserBagGiftPagerHorizontalAdapter(Context context, List<UserBag> items){
        mContext = context;
        mViewList = new ArrayList<>();
        int size = items.size();
        int page = size / GIFT_COUNT;
        if(size % GIFT_COUNT > 0){
            page++;
        }
        LayoutInflater inflater = LayoutInflater.from(context);

        ChatUserBagGiftHorizontalAdapter.ActionListener actionListener = new ChatUserBagGiftHorizontalAdapter.ActionListener() {
            @Override
            public void onItemChecked(ChatGiftBean bean) {
             // Remembering the page lets onCancel find which page adapter holds the current check.
             mPage = bean.getPage();
             if(mActionListener != null){
                 mActionListener.onItemChecked(bean);
             }
            }

            @Override
            public void onCancel() {
                // Guards against the initial -1 and against a page index outside the built pages.
                if(mPage >= 0 && mPage < mViewList.size()){
                    RecyclerView view = mViewList.get(mPage);
                    ChatUserBagGiftHorizontalAdapter adapter = (ChatUserBagGiftHorizontalAdapter) view.getAdapter();
                    if(adapter != null){
                        adapter.cancelChecked();
                    }
                }
            }
        };

        int position = 0;
        for(int i = 0; i < page; i++){
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.view_gift_page, null, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, GIFT_COUNT, GridLayoutManager.VERTICAL, false));
            // Clamps the final page: with 17 items, pages run 0–8, 8–16 and 16–17, so the last
            // page holds one gift.
            int stopPosition = position + GIFT_COUNT;
            if(stopPosition > size){
                stopPosition = size;
            }

            List<UserBag> list = new ArrayList<>();
            for(int j = position; j < stopPosition; j++){
                UserBag bag = items.get(j);
                // Writes the page index into the caller's own gift objects, and onItemChecked
                // later reads it back into mPage.
                bag.getGift().setPage(i);
                bag.getGift().setBag("1");
                list.add(bag);

            }
            ChatUserBagGiftHorizontalAdapter adapter = new ChatUserBagGiftHorizontalAdapter(mContext, inflater,list,"金币");
            adapter.setActionListener(actionListener);
            recyclerView.setAdapter(adapter);
            position = stopPosition;
            mViewList.add(recyclerView);
        }
    }

    public interface ActionListener{
        void onItemChecked(ChatGiftBean bean);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page stays in mViewList, so instantiateItem can add the same view again later.
        container.removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, since instantiateItem returns the view itself.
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
     * Releases each page's adapter, but mViewList itself is kept intact.
     */
    public void release() {
        if(mViewList != null){
            for(RecyclerView recyclerView : mViewList){
                ChatUserBagGiftHorizontalAdapter adapter2 = (ChatUserBagGiftHorizontalAdapter) recyclerView.getAdapter();
                if(adapter2 != null){
                    adapter2.release();
                }
            }
        }
    }
}
