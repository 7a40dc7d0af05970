/*
 * Binds each followed-match row: event short name, team names, both team logos, a favourite icon
 * chosen by the attented flag, and either a start time or a status name depending on sport_id and
 * status. Tapping the favourite icon passes the row's match to an OnAttendClickListener set from
 * outside. A divider view shows on every row except the last.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimMyTextUtils;
import com.gallalio.simple.widget.PSimRedFormBasketBallStatus;
import com.gallalio.simple.widget.PSimRedFormFoodBallStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PSimFllowMatchAdapter extends BaseQuickAdapter<PSimMatchList, BaseViewHolder> {
    public PSimFllowMatchAdapter(@Nullable List<PSimMatchList> data) {
        super(R.layout.item_fllow_match_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimMatchList match) {
        helper.setText(R.id.event_short_name_zh, match.getMatchevent().getShort_name_zh());
        helper.setText(R.id.home_short_name_zh, match.getHometeam().getName_zh());
        helper.setText(R.id.away_short_name_zh, match.getAwayteam().getName_zh());
        // Both logos are centre-cropped and show moren_psim until their image has loaded.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(match.getHometeam().getLogo())
                .into((CircleImageView) helper.getView(R.id.home_logo));
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(match.getAwayteam().getLogo())
                .into((CircleImageView) helper.getView(R.id.away_logo));
        // getTime() is taken as seconds and scaled to milliseconds before formatting, so 60
        // becomes 60000; mtime is shown only for status 1.
        String mtime = PsimDateUtil.allTimeToString2(match.getTime() * 1000L);
        // Only the exact string "1" selects the filled icon; any other value selects the plain
        // one. Each bind sets one of the two, so a recycled row never keeps the previous match's
        // icon.
        if (!PsimMyTextUtils.isEmpty(match.getAttented()) && match.getAttented().equals("1")) {
            if (!PsimMyTextUtils.isEmpty(match.getAttented()) && match.getAttented().equals("1")) {
                helper.setBackgroundRes(R.id.tv_attented, R.mipmap.ic_favorite_pre_psim);
            }
        } else {
            helper.setBackgroundRes(R.id.tv_attented, R.mipmap.ic_favorite_psim);
        }
        // Sport 1 takes status names from PSimRedFormFoodBallStatus and sport 2 from
        // PSimRedFormBasketBallStatus. Any other sport_id, or a status with no case, leaves
        // tv_match and ll_status as the recycled row last had them.
        switch (match.getSport_id()) {
            case 1:
                switch (Integer.valueOf(match.getStatus())) {
                    case 1:
                        //未开场
                        helper.getView(R.id.tv_match).setVisibility(View.GONE);
                        helper.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_match_status, PSimRedFormFoodBallStatus.getName(Integer.valueOf(match.getStatus())));
                        helper.setText(R.id.tv_match_time, mtime);
                        break;
                    // Each other listed status shows only its name in tv_match and hides the time
                    // block.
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

                        helper.setText(R.id.tv_match, PSimRedFormFoodBallStatus.getName(Integer.valueOf(match.getStatus())));
                        helper.getView(R.id.tv_match).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_status).setVisibility(View.GONE);
                        break;

                }
                break;
            case 2:
                switch (Integer.valueOf(match.getStatus())) {
                    // Same choice as for sport 1, but the listed statuses here are 1 to 15, so
                    // status 0 changes nothing.
                    case 1:
                        //未开场
                        helper.getView(R.id.tv_match).setVisibility(View.GONE);
                        helper.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_match_status, PSimRedFormBasketBallStatus.getName(Integer.valueOf(match.getStatus())));
                        helper.setText(R.id.tv_match_time, mtime);
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        helper.setText(R.id.tv_match, PSimRedFormBasketBallStatus.getName(Integer.valueOf(match.getStatus())));
                        helper.getView(R.id.tv_match).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_status).setVisibility(View.GONE);
                        break;
                }
                break;
        }

        // A new listener is set on every bind, so a click reports the match this row last showed.
        // The outer field is read at click time, so a listener set after binding still takes
        // effect, and a null field makes the click do nothing.
        helper.getView(R.id.tv_attented).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttendClickListener != null) {
                    onAttendClickListener.onAttendClick(match);
                }
            }
        });

        // setGone shows rl_view when the flag is true. With 3 items, positions 0 and 1 show it,
        // and position 2 hides it because 2+1 equals 3.
        helper.setGone(R.id.rl_view, helper.getAdapterPosition()+1 != mData.size());

    }

    public OnAttendClickListener onAttendClickListener;

    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    public interface OnAttendClickListener {
        public void onAttendClick(PSimMatchList match);
    }
}
