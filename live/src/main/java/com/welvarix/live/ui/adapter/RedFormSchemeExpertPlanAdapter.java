/*
 * Binds an expert's plans into rows. Each row shows the expert's avatar, name, title, win streak
 * and win rate, then the plan's title, publish age, price, status badge and first match. convert
 * reads every field from the item each time a row is bound. The last row in the adapter's data
 * hides rl_view, while every other row shows it.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.FormatCurrentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RedFormSchemeExpertPlanAdapter extends BaseQuickAdapter<GetExpertPlan, BaseViewHolder> {

    public RedFormSchemeExpertPlanAdapter(@Nullable List<GetExpertPlan> data) {
        super(R.layout.item_red_form_scheme_expert_plan_list, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, GetExpertPlan item) {

        // Glide shows the moren placeholder until the avatar loads, then crops it to fill the
        // circular image view.
        Glide.with(holder.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren))
                .load(item.getExpert().getAvatar())
                .into((CircleImageView) holder.getView(R.id.civ_ava));
        holder.setText(R.id.tv_name,item.getExpert().getNick_name());
        holder.setText(R.id.tv_name_title,item.getExpert().getTitle());
        // The streak badge is switched on only for a streak above 1: 3 shows "3连红", while 1 or 0
        // hides the badge although its text is still set.
        if (item.getExpert().getContinue_red()>1){
            holder.setGone(R.id.rl_continue_red,true);

        }else{
            holder.setGone(R.id.rl_continue_red,false);

        }
        holder.setText(R.id.tv_continue_red,item.getExpert().getContinue_red()+"连红");
        // The rate is multiplied by 100 and truncated by the int cast, so 0.678 shows as 67%, not
        // 68%.
        holder.setText(R.id.tv_win_rate,(int) (item.getExpert().getWin_rate()*100)+"%");
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_publish_time,FormatCurrentData.getTimeRange(item.getPublish_time()));
        holder.setText(R.id.tv_unlock_price,item.getUnlock_price()+"金币");

        // Status "0" gets an orange badge reading 未开始 and "1" a blue one reading 进行中; any other
        // value hides rl_no altogether.
        switch (item.getPlan_status()){
            case "0":
                holder.getView(R.id.rl_no).setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_half_corner_orange_10));
                holder.setGone(R.id.rl_no,true);
                holder.setText(R.id.tv_status,"未开始");
                break;
            case "1":
                holder.getView(R.id.rl_no).setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_half_corner_blue_10));
                holder.setGone(R.id.rl_no,true);
                holder.setText(R.id.tv_status,"进行中");
                break;
            default:
                holder.setGone(R.id.rl_no,false);
                break;
        }
        // The timestamp is in seconds and becomes milliseconds. Only sport 1 and sport 2 set a
        // title, so other sports show an empty title.
        holder.setText(R.id.tv_time,"");
        holder.setText(R.id.tv_content_title,"");
        // When predictions are null or empty, the blanks set above stay, so a recycled row never
        // keeps another plan's match time or title.
        if (item.getPredictions()!=null&&item.getPredictions().size()!=0){
            holder.setText(R.id.tv_time,DateUtil.allTimeToString2((long)item.getPredictions().get(0).getMatch_timestamp()*1000));
            switch (item.getSport_id()){
                case 1:
                    holder.setText(R.id.tv_content_title, "[足球]" + item.getPredictions().get(0).getEvent_short_name_zh() +":"+ item.getPredictions().get(0).getHome_short_name_zh()+"VS"+item.getPredictions().get(0).getAway_short_name_zh());
                    break;
                case 2:
                    holder.setText(R.id.tv_content_title, "[篮球]" + item.getPredictions().get(0).getEvent_short_name_zh() +":"+ item.getPredictions().get(0).getHome_short_name_zh()+"VS"+item.getPredictions().get(0).getAway_short_name_zh());
                    break;
            }
        }


        // With five items, position 4 is the last one and gets rl_view hidden; positions 0 to 3
        // keep it visible.
        if (holder.getAdapterPosition()+1==mData.size()){
            holder.setGone(R.id.rl_view,false);
        }else{
            holder.setGone(R.id.rl_view,true);
        }


    }
}
