package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.ChatGiftBean;

import java.util.List;

/**
 * One page of the gift row in the full-screen gift panel: the portrait page's adapter with the
 * full-screen gift cell.
 */
public class ChatGiftHorizontalAdapter extends ChatGiftAdapter2 {

    public ChatGiftHorizontalAdapter(Context context, LayoutInflater inflater, List<ChatGiftBean> list, String coinName) {
        super(context, inflater, list, coinName);
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_chat_gift_2;
    }
}
