/*
 * Binds followed users to rows with nickname, avatar, fan count and a notification toggle, and
 * sends toggle changes to the server through HttpUtils. Tapping the avatar opens
 * AnchorCenterFollowActivity for that user. Tapping the follow area hands the user to an outside
 * listener. The toggle reads the user's isattentnotify flag to choose the request. After a
 * successful response it writes the new flag back into the same user object, so later binds show
 * it. isBoundTo guards the view update, because the row may have been recycled for another user
 * before the response arrives.
 */
package com.welvarix.live.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.util.HttpUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.List;

public class FollowMangAdatper extends BaseQuickAdapter<AttentUser, BaseViewHolder> {
    public FollowMangAdatper(@Nullable List<AttentUser> data) {
        super(R.layout.follow_mang_item, data);
    }

    /**
     * The ".0" pattern keeps one decimal digit and forces no integer digit, so 1.2345 becomes
     * "1.2".
     */
    private String getintimacy(Float time) {
        DecimalFormat myformat = new DecimalFormat(".0");
        return myformat.format(time);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttentUser user) {
        helper.setText(R.id.tv_nickname, user.getNick_name());
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(
                        new RequestOptions().centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.moren))
                .load(user.getAvatar())
                .into((ImageView) helper.getView(R.id.civ_avatar));

        helper.getView(R.id.civ_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same user id is passed under both the "data" extra and the "id" extra.
                helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), AnchorCenterFollowActivity.class).putExtra("data", user.getId()).putExtra("id", user.getId()));
            }
        });
        // Counts above 10000 are shown in units of 万 with one decimal: 12345 becomes 1.2345 and is
        // shown as "1.2万". Exactly 10000 stays "10000".
        if (user.getFans_count() > 10000) {
            Float a = user.getFans_count() * 1.0f / 10000f;
            ((TextView) helper.getView(R.id.tv_sign)).setText(getintimacy(a) + "万");
        } else {
            ((TextView) helper.getView(R.id.tv_sign)).setText(user.getFans_count() + "");
        }
        // Any flag other than 1 is treated as off.
        if (user.getIsattentnotify() != 1) {
            ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_off);
            ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已关");
            ((TextView) helper.getView(R.id.tv_notify)).setTextColor(Color.parseColor("#666666"));
        } else {
            ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_on);
            ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已开");
            ((TextView) helper.getView(R.id.tv_notify)).setTextColor(Color.parseColor("#999999"));
        }

        helper.getView(R.id.ll_attend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttendClickListener != null) {
                    onAttendClickListener.onAttendClick(user);
                }

            }
        });

        helper.getView(R.id.ll_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag other than 1 sends "1" to turn reminders on, and otherwise "0" turns them
                // off. Only onSuccess is overridden, so the row and the flag change only after a
                // successful response.
                if (user.getIsattentnotify() != 1) {
                    HttpUtils.getInstance().attentAnchorNotify(user.getId(), "1", "1", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (isBoundTo(helper, user)) {
                                ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_on);
                                ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已开");
                                ((TextView) helper.getView(R.id.tv_notify)).setTextColor(Color.parseColor("#999999"));
                            }
                            // The model is updated even when the row now shows another user, so
                            // the change appears when this user's row is bound again.
                            user.setIsattentnotify(1);
                        }
                    });
                } else {
                    HttpUtils.getInstance().attentAnchorNotify(user.getId(), "1", "0", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (isBoundTo(helper, user)) {
                                ((ImageView) helper.getView(R.id.iv_notify)).setImageResource(R.mipmap.iv_ring_turn_off);
                                ((TextView) helper.getView(R.id.tv_notify)).setText("提醒已关");
                                ((TextView) helper.getView(R.id.tv_notify)).setTextColor(Color.parseColor("#666666"));
                            }
                            user.setIsattentnotify(0);

                        }
                    });
                }
            }
        });
    }

    public OnAttendClickListener onAttendClickListener;

    /**
     * Finds the user's index in the data list and adds the header count, because adapter positions
     * include headers, then compares the result with the holder's position. A user no longer in
     * the list gives -1 and returns false.
     */
    private boolean isBoundTo(BaseViewHolder helper, AttentUser user) {
        int index = getData().indexOf(user);
        return index >= 0 && helper.getAdapterPosition() == index + getHeaderLayoutCount();
    }

    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    public interface OnAttendClickListener {
        public void onAttendClick(AttentUser match);

    }

}
