/*
 * Lists notification messages, each row showing text built from the sender and category, plus the
 * creation time.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.NotifyMsg;

import java.util.List;

public class NotifyMessageAdapter extends BaseQuickAdapter<NotifyMsg, BaseViewHolder> {
    public NotifyMessageAdapter(List<NotifyMsg> data) {
        super(R.layout.item_notify_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NotifyMsg notifyMsg) {
        holder.setText(R.id.tv_msg, getMsg(notifyMsg));
        holder.setText(R.id.tv_time, notifyMsg.getCreate_time());
    }

    /**
     * What the row says (and the message's detail screen too).
     */
    public static String getMsg(NotifyMsg notifyMsg) {
        // Starts from the sender's nick name and adds a phrase by category: 1 for liking your
        // post, 2 for commenting on your post, 3 for liking your comment. Any other category
        // leaves the nick name alone, so category 5 from user A gives just A.
        String msg = notifyMsg.getUser().getNick_name();
        if (notifyMsg.getCategory() == 1) {
            msg = msg + "点赞了你的动态";
        } else if (notifyMsg.getCategory() == 2) {
            msg = msg + "评论你的动态";
        } else if (notifyMsg.getCategory() == 3) {
            msg = msg + "点赞了你的评论";
        }
        return msg;
    }
}
