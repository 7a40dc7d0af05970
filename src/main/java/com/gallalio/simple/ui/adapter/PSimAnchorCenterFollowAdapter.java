/*
 * Binds match rows: a title of the start time and event name, both teams' short names and logos,
 * and two status texts chosen by sport and status code. Sport 1 takes names from
 * PSimRedFormFoodBallStatus and sport 2 from PSimRedFormBasketBallStatus. Status 1 shows "即将开始" as
 * the main text while the title text still shows the class's name for that code.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.widget.PSimRedFormBasketBallStatus;
import com.gallalio.simple.widget.PSimRedFormFoodBallStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PSimAnchorCenterFollowAdapter extends BaseQuickAdapter<PSimMatchList, BaseViewHolder> {

    public PSimAnchorCenterFollowAdapter(@Nullable ArrayList<PSimMatchList> matchLists){
        super(R.layout.item_anchor_center_follow_psim,matchLists);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, PSimMatchList item) {

        // A null item leaves the row's views as they were bound before.
        if (item == null) {
            return;
        }

        // getTime is multiplied by 1000 to turn seconds into milliseconds, as a long so large
        // values cannot overflow int: 90 becomes 90000. The event name follows the formatted time
        // with no separator.
        holder.setText(R.id.tv_match_title, PsimDateUtil.allTimeToString2(item.getTime() * 1000L) + item.getMatchevent().getName_zh() );
        holder.setText(R.id.tv_home_team, item.getHometeam().getShort_name_zh());
        holder.setText(R.id.tv_away_team, item.getAwayteam().getShort_name_zh());
        // Both logos load center-cropped, with the placeholder shown until the image arrives.
        Glide.with(holder.itemView.getContext()).
                applyDefaultRequestOptions(new RequestOptions().
                        centerCrop().
                        placeholder(R.mipmap.moren_psim)).
                load(item.getHometeam().getLogo()).
                into((CircleImageView) holder.getView(R.id.civ_home_logo));

        Glide.with(holder.itemView.getContext()).
                applyDefaultRequestOptions(new RequestOptions().
                        centerCrop().
                        placeholder(R.mipmap.moren_psim)).
                load(item.getAwayteam().getLogo()).
                into((CircleImageView) holder.getView(R.id.civ_away_logo));

        //1，表示足球，2表示篮球
        switch ("" + item.getSport_id()) {
            case "1":
                // Codes 0 and 2 to 13 show the status name in both texts; any other code sets
                // neither.
                switch (Integer.valueOf(item.getStatus())) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        holder.setText(R.id.tv_match_status, PSimRedFormFoodBallStatus.getName(Integer.valueOf(item.getStatus())));
                        holder.setText(R.id.tv_match_status_title, PSimRedFormFoodBallStatus.getName(Integer.valueOf(item.getStatus())));
                        break;
                    case 1:
                        // Code 1 gets a fixed upcoming label on the main text only.
                        holder.setText(R.id.tv_match_status, "即将开始");
                        holder.setText(R.id.tv_match_status_title, PSimRedFormFoodBallStatus.getName(Integer.valueOf(item.getStatus())));
                        break;
                }
                break;
            case "2":
                // Basketball has no case for 0: codes 2 to 15 show the name in both texts, and 0
                // or anything above 15 sets neither.
                switch (Integer.valueOf(item.getStatus())) {
                    case 1:
                        holder.setText(R.id.tv_match_status, "即将开始");
                        holder.setText(R.id.tv_match_status_title, PSimRedFormBasketBallStatus.getName(Integer.valueOf(item.getStatus())));
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        holder.setText(R.id.tv_match_status, PSimRedFormBasketBallStatus.getName(Integer.valueOf(item.getStatus())));
                        holder.setText(R.id.tv_match_status_title, PSimRedFormBasketBallStatus.getName(Integer.valueOf(item.getStatus())));
                        break;
                }

                break;
        }

    }


}
