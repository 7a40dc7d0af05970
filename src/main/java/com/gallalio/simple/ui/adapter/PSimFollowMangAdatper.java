/*
 * Binds each followed user's row, showing nickname, avatar, fan count and reminder state. Tapping
 * the follow area hands the user to an externally set listener, while tapping the reminder area
 * calls attentAnchorNotify with the opposite state. On success the callback first writes the new
 * state into the item, then repaints the row only if isBoundTo confirms the holder still shows
 * that same item. This keeps a recycled view from being painted with another user's reply.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.ui.act.PSimAnchorCenterFollowActivity;
import com.gallalio.simple.util.PsimHttpUtils;

import java.util.List;

/**
 * 关注管理adapter
 */

public class PSimFollowMangAdatper extends BaseQuickAdapter<PSimAttentUser, BaseViewHolder> {
    public interface OnAttendClickListener{
        void onAttendClick(PSimAttentUser bean);
    }
    /**
     * Null until setOnAttendClickListener is called; the click handler checks for null, so follow
     * taps before then do nothing.
     */
    public OnAttendClickListener onAttendClickListener;

    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    /**
     * Converts the holder's adapter position to a data index by subtracting headers, e.g. position
     * 3 with one header gives index 2. It then requires the object at that index to be this exact
     * item. The check fails for a removed holder (negative index) or a row rebound to another
     * user.
     */
    private boolean isBoundTo(BaseViewHolder helper, PSimAttentUser item) {
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos < getData().size() && getData().get(pos) == item;
    }

    public PSimFollowMangAdatper(@Nullable List<PSimAttentUser> data) {
        super(R.layout.follow_mang_item_psim, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final PSimAttentUser item) {
        helper.setText(R.id.tv_nickname, item.getNick_name());

        Glide.with(helper.itemView.getContext()).applyDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.moren_psim)).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_avatar));
        // Passes the same item id under both the "data" and "id" extras.
        helper.getView(R.id.civ_avatar).setOnClickListener(v -> helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(),
                PSimAnchorCenterFollowActivity.class).putExtra("data",item.getId()).putExtra("id",item.getId())));
        ((TextView) helper.getView(R.id.tv_sign)).setText(PSimUtils.getNumStr(item.getFans_count()));

        // Any value other than 1, such as 0, renders as reminders off.
        if(item.getIsattentnotify()!=1){
            ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_off_psim);
            ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已关");
            ((TextView) helper.getView(R.id.tv_notify)).setTextColor(mContext.getResources().getColor(R.color.color_text_five));
        }else{
            ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_on_psim);
            ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已开");
            ((TextView) helper.getView(R.id.tv_notify)).setTextColor(mContext.getResources().getColor(R.color.color_text_one));
        }

        //关注取关
        helper.getView(R.id.ll_attend).setOnClickListener(v -> {
            // The adapter does not follow or unfollow itself; the listener owner decides what to
            // do.
            if(onAttendClickListener!=null){
                onAttendClickListener.onAttendClick(item);
            }
        });
        //开关推送
        helper.getView(R.id.ll_notify).setOnClickListener(v -> {
            // The third argument sent is the new state, and it matches the value stored into the
            // item on success.
            if(item.getIsattentnotify()!=1){
                PsimHttpUtils.getInstance().attentAnchorNotify(item.getId(), "1", "1", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // With no context the reply is dropped entirely, so the item keeps its old
                        // state.
                        if (mContext == null) {
                            return;
                        }

                        // The model is updated before the bound check, so a later rebind of this
                        // user shows the new state even when this holder was recycled.
                        item.setIsattentnotify(1);
                        if (!isBoundTo(helper, item)) {
                            return;
                        }
                        ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_on_psim);
                        ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已开");
                        ((TextView) helper.getView(R.id.tv_notify)).setTextColor(mContext.getResources().getColor(R.color.color_text_one));
                    }
                });
            }else{
                PsimHttpUtils.getInstance().attentAnchorNotify(item.getId(), "1", "0", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mContext == null) {
                            return;
                        }
                        // Mirrors the switch-on path: store 0, then repaint only if the holder
                        // still shows this item.
                        item.setIsattentnotify(0);
                        if (!isBoundTo(helper, item)) {
                            return;
                        }
                        ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_off_psim);
                        ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已关");
                        ((TextView) helper.getView(R.id.tv_notify)).setTextColor(mContext.getResources().getColor(R.color.color_text_five));

                    }
                });
            }
        });
    }




}
