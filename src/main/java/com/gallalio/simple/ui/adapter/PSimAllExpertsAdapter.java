/*
 * Binds expert rows: avatar, nickname, win rate as a whole percentage and a follow button whose
 * look comes from the item's is_attent flag. Tapping the button sends the opposite state through
 * attentAnchor and, when swtichStatus accepts the answer, stores it in the item and redraws the
 * row if the holder still shows that item. Tapping the avatar opens the expert's page unless
 * isFastClick reports a repeated tap or visitorIsLogin returns false.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.ui.act.PSimRedFormExpertActivity;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PSimAllExpertsAdapter extends BaseQuickAdapter<PSimRedFormExpert, BaseViewHolder> {
    public PSimAllExpertsAdapter(@Nullable List<PSimRedFormExpert> data) {
        super(R.layout.item_all_experts_adapter_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimRedFormExpert item) {
        // Glide shows the placeholder while the avatar loads, center-cropped into the circular
        // view.
        Glide.with(holder.itemView.getContext()).
                applyDefaultRequestOptions(new RequestOptions().
                        centerCrop().
                        placeholder(R.mipmap.moren_psim)).
                load(item.getAvatar()).
                into((CircleImageView) holder.getView(R.id.civ_ava));
        holder.setText(R.id.tv_nickname, item.getNick_name());
        // The rate is scaled and truncated, not rounded: 0.657 becomes 65.
        holder.setText(R.id.tv_hot, (int) (item.getWin_rate() * 100) + "");
        showAttendState(holder, item.getIs_attent());
        // The listener is set again on each bind, replacing the one from the holder's previous
        // item, so a tap acts on the item bound last.
        holder.getView(R.id.rl_attend_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "1" counts as followed and sends "0" to unfollow; every other value sends
                // "1".
                final String attentStatus;
                switch (item.getIs_attent()) {
                    case "1":
                        attentStatus = "0";
                        break;
                    default:
                        attentStatus = "1";
                        break;
                }

                PsimHttpUtils.getInstance().attentAnchor(item.getUid(), attentStatus, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                        // A refused or failed request changes nothing, so the row keeps its old
                        // look and the item its old flag.
                        if (PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                            // A holder recycled for another expert meanwhile is left alone; the
                            // next bind shows this item's stored state.
                            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                            if (position >= 0 && position < mData.size() && mData.get(position) == item) {
                                showAttendState(holder, attentStatus);
                            }
                            item.setIs_attent(attentStatus);

                        }
                    }
                });
            }
        });
        holder.getView(R.id.civ_ava).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PsimUserInstance.getInstance().isFastClick()) {
                    return;
                }

                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    // The expert's uid is passed under the extra "data".
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), PSimRedFormExpertActivity.class)
                            .putExtra("data", item.getUid()));
                }


            }
        });
        // Hides the divider under the row whose adapter position is the last data index: with five
        // items, position 4 gives 4 + 1 == 5 and the divider is gone.
        holder.setGone(R.id.rl_view, (holder.getAdapterPosition() + 1 == mData.size()) ? false : true);
    }

    /** Only "1" shows the row as followed; any other value shows the follow button. */
    private static void showAttendState(BaseViewHolder holder, String isAttent) {
        switch (isAttent) {
            case "1":
                holder.setBackgroundRes(R.id.rl_attend_color, R.drawable.shape_corner_blue_light_30_psim);
                holder.setText(R.id.tv_attend_title, "已关注");
                // Followed rows get a light background with blue text; the others get a blue
                // background with white text.
                holder.setTextColor(R.id.tv_attend_title, Color.parseColor("#319CFC"));
                break;
            default:
                holder.setBackgroundRes(R.id.rl_attend_color, R.drawable.shape_corner_blue_30_psim);
                holder.setText(R.id.tv_attend_title, "+关注");
                holder.setTextColor(R.id.tv_attend_title, Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
