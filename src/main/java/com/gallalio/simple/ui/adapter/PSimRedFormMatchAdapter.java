/*
 * Binds PSimRedFormRace match rows. Each row shows the league, plan count, team names and logos, a
 * kickoff time and the follow icon. It also shows either a live-status block (ll_status) or a
 * single status text (tv_match). The kickoff text is shortened to a today-prefixed form when its
 * month-day matches todayMonthDay. The sport id picks which status-name table gives the label.
 * Taps on the follow icon go to onAttendClickListener, which the hosting screen sets through
 * setOnAttendClickListener. convert checks the listener for null on each tap.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimMyTextUtils;
import com.gallalio.simple.widget.PSimRedFormBasketBallStatus;
import com.gallalio.simple.widget.PSimRedFormFoodBallStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for match rows of PSimRedFormRace: teams, logos, kickoff time, match status and a follow
 * toggle. Follow taps are passed to onAttendClickListener.
 */
public class PSimRedFormMatchAdapter extends BaseQuickAdapter<PSimRedFormRace, BaseViewHolder> {
    public PSimRedFormMatchAdapter(@Nullable @org.jetbrains.annotations.Nullable List<PSimRedFormRace> data) {
        super(R.layout.item_red_form_match_psim, data);
    }

    /**
     * Formatted once when the adapter object is built. Every later bind compares against that day,
     * not the current clock.
     */
    private String todayMonthDay = TimeUtils.date2String(TimeUtils.getNowDate(), "MM-dd");

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, final PSimRedFormRace item) {

        holder.setText(R.id.event_short_name_zh,item.getEvent_short_name_zh());
        // Zero or negative counts hide rl_plan_count. Otherwise the count is shown with a suffix.
        // For example, 3 becomes "3条方案".
        if (item.getPlan_count() <= 0) {
            holder.setGone(R.id.rl_plan_count, false);
        } else {
            holder.setGone(R.id.rl_plan_count, true);
            holder.setText(R.id.tv_plan_count, item.getPlan_count() + "条方案");
        }
        holder.setText(R.id.home_short_name_zh,item.getHome_short_name_zh());
        holder.setText(R.id.away_short_name_zh,item.getAway_short_name_zh());
        //主队logo
        Glide.with(holder.itemView.getContext()).applyDefaultRequestOptions(
                new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim))//设置占位图
                .load(item.getHome_logo())
                .into((CircleImageView) holder.getView(R.id.home_logo));
        //客队logo
        Glide.with(holder.itemView.getContext()).applyDefaultRequestOptions(
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.moren_psim))//设置占位图
                .load(item.getAway_logo())
                .into((CircleImageView) holder.getView(R.id.away_logo));
        // The seconds timestamp becomes milliseconds in long arithmetic before it is formatted.
        String matchTimes = PsimDateUtil.allTimeToString2(item.getMatch_timestamp() * 1000L);
        try {
            // The part before the first space is compared with todayMonthDay. If the formatter
            // gave "03-05 19:30" and today is "03-05", the text becomes the today prefix plus
            // "19:30".
            if (matchTimes.contains(" ")) {
                String[] strings = matchTimes.split(" ");
                String monthDay = strings[0];
                String time = strings[1];
                if (TextUtils.equals(todayMonthDay, monthDay)) {
                    matchTimes = "今天 " + time;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是否已关注
        if (!PsimMyTextUtils.isEmpty("" + item.getIs_attent()) && ("" + item.getIs_attent()).equals("1")) {
            if (!PsimMyTextUtils.isEmpty("" + item.getIs_attent()) && ("" + item.getIs_attent()).equals("1")) {
                holder.setBackgroundRes(R.id.tv_attented, R.mipmap.ic_favorite_pre_psim);
            }
        } else {
            holder.setBackgroundRes(R.id.tv_attented, R.mipmap.ic_favorite_psim);
        }
        // Sport 1 takes its status names from PSimRedFormFoodBallStatus and sport 2 from
        // PSimRedFormBasketBallStatus. Other sport ids leave tv_match and ll_status as the recycled
        // row had them.
        switch (item.getSport_id()) {
            case 1:
                // Football status 1 shows ll_status with the status name and kickoff time.
                // Statuses 0 and 2 to 13 show only tv_match with the name. Any other value changes
                // neither view.
                switch (item.getMatch_status()) {
                    case 1:
                        holder.getView(R.id.tv_match).setVisibility(View.GONE);
                        holder.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_match_status, PSimRedFormFoodBallStatus.getName(item.getMatch_status()));
                        holder.setText(R.id.tv_match_time,matchTimes);
                        break;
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
                        holder.setText(R.id.tv_match, PSimRedFormFoodBallStatus.getName(item.getMatch_status()));
                        holder.getView(R.id.tv_match).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_status).setVisibility(View.GONE);
                        break;
                }
                break;
            case 2:
                // Basketball status 1 shows ll_status, and 2 to 15 show tv_match. Status 0 has no
                // case here, so it leaves both views as they were.
                switch (item.getMatch_status()) {
                    case 1:
                        holder.getView(R.id.tv_match).setVisibility(View.GONE);
                        holder.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_match_status, PSimRedFormBasketBallStatus.getName(item.getMatch_status()));
                        holder.setText(R.id.tv_match_time,matchTimes);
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
                        holder.setText(R.id.tv_match, PSimRedFormBasketBallStatus.getName(item.getMatch_status()));
                        holder.getView(R.id.tv_match).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_status).setVisibility(View.GONE);
                        break;

                }
                break;
        }
        // Only the follow icon is clickable here, not the whole row. The current item is passed to
        // the listener.
        holder.getView(R.id.tv_attented).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttendClickListener != null) {
                    onAttendClickListener.onAttendClick(item);
                }

            }
        });
        // Passes false for the last row and true for all others. With 4 items, only position 3
        // hides rl_view.
        holder.setGone(R.id.rl_view,holder.getAdapterPosition() + 1 == getData().size() ? false : true);
    }

    /**
     * Lets the hosting screen react to a follow tap for a given race.
     */
    public interface OnAttendClickListener {
        void onAttendClick(PSimRedFormRace item);
    }

    /**
     * Stays null until setOnAttendClickListener is called. Taps before that are ignored by the
     * null check.
     */
    public OnAttendClickListener onAttendClickListener;

    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }
}
