/*
 * Binds MatchList entries to one of two row layouts in a multi-type list. View type 1 fills the
 * football layout and every other type fills the basketball layout. convert writes team names,
 * scores, times and a status label derived from the numeric status string. It also toggles card
 * counters, anchor avatars and live markers, and wires the favourite area to
 * OnAttendClickListener. isLiving turns status and sport into the live flag used by football rows,
 * and the listener is read at click time, so it may be set before or after rows are bound.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.MyTextUtils;
import com.welvarix.live.widget.RedFormFoodBallStatus;

import java.util.List;

public class MatchAdapter extends BaseMultiItemQuickAdapter<MatchList, BaseViewHolder> {

    /**
     * Registers view types 1 and 2 with their layouts; each item's reported type decides which of
     * these layouts the base adapter inflates for it.
     */
    public MatchAdapter(@Nullable List<MatchList> data) {
        super(data);
        addItemType(1, R.layout.item_match_football);
        addItemType(2, R.layout.item_match_basketball);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchList match) {
        // Any type other than 1 falls to default, which fills the basketball layout's view ids.
        switch (helper.getItemViewType()) {
            case 1:
                // The league name prefers the short Chinese name and falls back to the full name
                // when the short one is empty; a match without an event gets the fixed label.
                if (match.getMatchevent() != null) {
                    if (MyTextUtils.isEmpty(match.getMatchevent().getShort_name_zh())) {
                        helper.setText(R.id.match_name, match.getMatchevent().getName_zh());
                    } else {
                        helper.setText(R.id.match_name, match.getMatchevent().getShort_name_zh());
                    }
                } else {
                    helper.setText(R.id.match_name, "足球联赛");
                }
                // getTime holds seconds, and multiplying by 1000L turns it into milliseconds
                // computed as a long, so the product cannot overflow int range.
                helper.setText(R.id.time_tv, DateUtil.allTimeToString2(match.getTime() * 1000L));
                //状态 1=未开赛，3=中场，8=完场，9=推迟，10=中断，11=腰斩，12=取消，13=待定
                if (match.getStatus().equals("1")) {
                    helper.setText(R.id.kickoff_time_tv, "未开赛");
                } else if (match.getStatus().equals("2")) {
                    // Elapsed time is the current time minus the converted kickoff time, turned
                    // into minutes by timeStamp2Minute and suffixed with an apostrophe.
                    helper.setText(R.id.kickoff_time_tv, DateUtil.timeStamp2Minute(System.currentTimeMillis() - DateUtil.javaTimeStamp2phpTimeStamp(match.getKickoff_time())) + "'");
                } else if (match.getStatus().equals("3")) {
                    helper.setText(R.id.kickoff_time_tv, "中场");
                } else if (match.getStatus().equals("4")) {
                    // second half: add the 45 minutes of the first half
                    helper.setText(R.id.kickoff_time_tv, DateUtil.timeStamp2Minute(System.currentTimeMillis() - DateUtil.javaTimeStamp2phpTimeStamp(match.getKickoff_time()) + 2700000L) + "'");
                } else if (match.getStatus().equals("8")) {
                    helper.setText(R.id.kickoff_time_tv, "完场");
                } else if (match.getStatus().equals("13")) {
                    helper.setText(R.id.kickoff_time_tv, "待定");
                } else if (match.getStatus().equals("11")) {
                    helper.setText(R.id.kickoff_time_tv, "腰斩");
                } else if (match.getStatus().equals("12")) {
                    helper.setText(R.id.kickoff_time_tv, "取消");
                } else if (match.getStatus().equals("10")) {
                    helper.setText(R.id.kickoff_time_tv, "中断");
                } else if (match.getStatus().equals("9")) {
                    helper.setText(R.id.kickoff_time_tv, "推迟");
                } else {
                    // 5 and 6 show extra time, 7 the penalty shoot-out; an unlisted code shows "".
                    helper.setText(R.id.kickoff_time_tv, RedFormFoodBallStatus.getName(Integer.parseInt(match.getStatus())));
                }
                // Only the exact value "1" marks a followed match and shows ic_favorite_pre; an
                // empty or any other value shows ic_favorite. Both branches set an image, so a
                // recycled row never keeps the previous match's icon.
                if(MyTextUtils.isEmpty(match.getAttented()) || !match.getAttented().equals("1")) {
                    helper.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite);
                }else {
                    if (!MyTextUtils.isEmpty(match.getAttented()) && match.getAttented().equals("1")) {
                        helper.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite_pre);

                    }
                }
                // A missing team falls back to a fixed home or away label; a present team uses its
                // short name unless that is empty.
                if (match.getHometeam() == null) {
                    helper.setText(R.id.hometeam_tv, "主队");
                } else {
                    helper.setText(R.id.hometeam_tv, MyTextUtils.isEmpty(match.getHometeam().getShort_name_zh()) ? match.getHometeam().getName_zh() : match.getHometeam().getShort_name_zh());
                }
                // The score reads home score, a hyphen, then away score; for example, 2 and 1 give
                // "2-1".
                helper.setText(R.id.score_tv, match.getHome_score() + "-" + match.getAway_score());
                if (match.getAwayteam() == null) {
                    helper.setText(R.id.awayteam_tv, "客队");
                } else {
                    helper.setText(R.id.awayteam_tv, MyTextUtils.isEmpty(match.getAwayteam().getShort_name_zh()) ? match.getAwayteam().getName_zh() : match.getAwayteam().getShort_name_zh());
                }
                helper.setGone(R.id.lin_football_data, true);
                // Each card counter is shown with its number only when it is above zero and hidden
                // otherwise, so a reused row never shows a stale count.
                if (match.getHome_yellowcard() > 0) {
                    helper.setGone(R.id.home_yellowcard_tv, true);
                    helper.setText(R.id.home_yellowcard_tv, String.valueOf(match.getHome_yellowcard()));
                } else {
                    helper.setGone(R.id.home_yellowcard_tv, false);
                }

                if (match.getHome_redcard() > 0) {
                    helper.setGone(R.id.home_redcard_tv, true);
                    helper.setText(R.id.home_redcard_tv, String.valueOf(match.getHome_redcard()));
                } else {
                    helper.setGone(R.id.home_redcard_tv, false);
                }
                // Statuses 1, 13, 12 and 9 replace the half-time line with the not-started text;
                // any other status shows half-time score and corners, e.g. "半：1-0 角：3-2".
                if (match.getStatus().equals("1") | match.getStatus().equals("13") | match.getStatus().equals("12") | match.getStatus().equals("9")) {
                    helper.setText(R.id.half_angle_data_tv, "未开赛");
                } else {
                    helper.setText(R.id.half_angle_data_tv, "半：" + match.getHome_halfscore() + "-" + match.getAway_halfscore() + " 角：" + match.getHome_corner() + "-" + match.getAway_corner());
                }

                if (match.getAway_yellowcard() > 0) {
                    helper.setGone(R.id.away_yellowcard_tv, true);
                    helper.setText(R.id.away_yellowcard_tv, String.valueOf(match.getAway_yellowcard()));
                } else {
                    helper.setGone(R.id.away_yellowcard_tv, false);
                }
                if (match.getAway_redcard() > 0) {
                    helper.setGone(R.id.away_redcard_tv, true);
                    helper.setText(R.id.away_redcard_tv, String.valueOf(match.getAway_redcard()));
                } else {
                    helper.setGone(R.id.away_redcard_tv, false);
                }
                // A null or empty anchor list hides rl_anchor and shows ll_live_on; a non-empty
                // list swaps them and fills the avatar strip.
                if (match.getAnchors() != null) {
                    if (match.getAnchors().size() == 0) {
                        helper.setGone(R.id.rl_anchor, false);
                        helper.setGone(R.id.ll_live_on, true);
                    } else {
                        helper.setGone(R.id.rl_anchor, true);
                        helper.setGone(R.id.ll_live_on, false);
                        RecyclerView recyclerView = helper.getView(R.id.rv_anchor);
                        // A new horizontal layout manager and AvatarAdapter are attached on every
                        // bind, so a recycled row always lists the current match's anchors.
                        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(new AvatarAdapter(match.getAnchors()));
                    }
                } else {
                    helper.setGone(R.id.rl_anchor, false);
                    helper.setGone(R.id.ll_live_on, true);
                }
                // ll_live_off appears only when isLiving is true, and tv_live_off appears
                // otherwise; isLiving parses the status, so the same numeric-format rule applies.
                if (isLiving(match)) {
                    helper.setGone(R.id.ll_live_off, true);
                    helper.setGone(R.id.tv_live_off, false);
                } else {
                    helper.setGone(R.id.ll_live_off, false);
                    helper.setGone(R.id.tv_live_off, true);
                }
                // The click handler is replaced on every bind and captures this row's match, so a
                // tap reports the item currently displayed.
                helper.getView(R.id.rl_attend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onAttendClickListener != null) {
                            onAttendClickListener.onAttendClick(match);
                        }
                    }
                });
                // match_date_tv repeats the formatted match time; the video tag is visible only
                // when getLive returns non-null.
                helper.setText(R.id.match_date_tv, DateUtil.allTimeToString2(match.getTime() * 1000L)).setGone(R.id.match_video_tag_tv, match.getLive() == null ? false : true);
                break;
            default:
                if (match.getMatchevent() != null) {
                    if (MyTextUtils.isEmpty(match.getMatchevent().getShort_name_zh())) {
                        helper.setText(R.id.tv_match_name, match.getMatchevent().getName_zh());
                    } else {
                        helper.setText(R.id.tv_match_name, match.getMatchevent().getShort_name_zh());
                    }
                } else {
                    helper.setText(R.id.tv_match_name, "篮球联赛".toString());
                }
                Log.d("hjq", "111");
                helper.setText(R.id.tv_match_time, DateUtil.allTimeToString2(match.getTime() * 1000L));
                // Logos load through Glide with the adapter's context; when the team is absent,
                // the model handed to Glide is null.
                Glide.with(mContext).load(match.getHometeam() == null ? null : match.getHometeam().getLogo()).into((ImageView)helper.getView(R.id.iv_home_logo));
                if (match.getHometeam() == null) {
                    helper.setText(R.id.tv_home_name, "主队");
                } else {
                    helper.setText(R.id.tv_home_name, MyTextUtils.isEmpty(match.getHometeam().getShort_name_zh()) ? match.getHometeam().getName_zh() : match.getHometeam().getShort_name_zh());
                }
                helper.setText(R.id.tv_home_score, match.getHome_score());
                Log.d("hjq", "222");
                Glide.with(mContext).load(match.getAwayteam() == null ? null : match.getAwayteam().getLogo()).into((ImageView)helper.getView(R.id.iv_guest_logo));
                if (match.getAwayteam() == null) {
                    helper.setText(R.id.tv_guest_name, "客队");
                } else {
                    helper.setText(R.id.tv_guest_name, MyTextUtils.isEmpty(match.getAwayteam().getShort_name_zh()) ? match.getAwayteam().getName_zh() : match.getAwayteam().getShort_name_zh());
                }
                helper.setText(R.id.tv_guest_score, match.getAway_score());
                Log.d("hjq", "333");
                // Same favourite-icon rule as football rows: only "1" shows the selected icon, and
                // both branches set an image.
                if(MyTextUtils.isEmpty(match.getAttented()) || !match.getAttented().equals("1")) {
                    helper.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite);
                }else {
                    if (!MyTextUtils.isEmpty(match.getAttented()) && match.getAttented().equals("1")) {
                        helper.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite_pre);

                    }
                }
                // As with football rows, the handler is rebound per item and forwards this match
                // when a listener is set.
                helper.getView(R.id.rl_attend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAttendClickListener != null) {
                            onAttendClickListener.onAttendClick(match);
                        }
                    }
                });
                // The video tag depends only on whether getLive is non-null.
                helper.setGone(R.id.match_video_tag_tv, match.getLive()==null?false:true);
                break;
        }
    }


    // football (sport_id 1) is live for statuses 2..7, other sports for 2..9
    public boolean isLiving(MatchList match) {
        // Parses the status string, so a non-numeric status throws. Example: status 8 returns
        // false for sport_id 1 but true for any other sport_id.
        int status = Integer.parseInt(match.getStatus());
        switch (match.getSport_id()) {
            case 1:
                if (status < 2 || status > 7)
                    return false;
                else
                    return true;
            default:
                if (status < 2 || status > 9)
                    return false;
                else
                    return true;
        }
    }
    /**
     * Stores the callback that both row types call from their rl_attend handlers; passing null
     * turns taps into no-ops.
     */
    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    public OnAttendClickListener onAttendClickListener;

    /**
     * Receives the MatchList whose favourite area was tapped.
     */
    public interface OnAttendClickListener {
        public void onAttendClick(MatchList matchList);
    }
}
