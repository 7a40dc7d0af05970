/*
 * Binds football and basketball match rows for a list adapter built on BaseMultiItemQuickAdapter,
 * picking a layout by item type and filling each row from a PSimMatchList in convert. convert
 * first fills the sport-specific parts: league, teams and logos, score, a status label decoded
 * from that sport's own status codes, the follow icon, and odds or quarter scores. It then fills
 * the parts both sports share: a day header, the live animation, the playback, anchor and robot
 * area, kickoff time and a recommend tag. The day header compares each row with the previous item
 * in mData, so the data is expected in time order. setCanMarquee switches team-name scrolling for
 * every row by rebinding, and follow taps are handed to an OnAttendClickListener.
 */
package com.gallalio.simple.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimMyTextUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimMarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Rows are recycled, so convert sets text and visibility on every bind instead of relying on what
 * a previous binding left in the views.
 */
public class PSimMatchAdapter extends BaseMultiItemQuickAdapter<PSimMatchList, BaseViewHolder> {
    /**
     * Read when the icon is tapped, not when the row is bound, so a listener set after binding
     * still receives clicks; while it is null, taps on the follow icon do nothing.
     */
    public OnAttendClickListener onAttendClickListener;
    /**
     * Defaults to true, so team names scroll until setCanMarquee(false) is called.
     */
    private boolean canMarquee = true;

    /**
     * Item type 1 maps to the football layout and 2 to the basketball layout; convert sends every
     * type other than 1 through the basketball branch.
     */
    public PSimMatchAdapter(@Nullable List<PSimMatchList> data) {
        super(data);
        addItemType(1, R.layout.item_match_football_psim);
        addItemType(2, R.layout.item_match_basketball_psim);
    }

    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows so the new ellipsize mode reaches rows already on
     * screen, not only rows bound later.
     */
    public void setCanMarquee(boolean canMarquee) {
        this.canMarquee = canMarquee;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PSimMatchList item) {
        // Becomes true only for the finished status of either sport (football "8", basketball
        // "10"); the playback area further down needs it.
        boolean ended = false;

        // Both branches set ellipsize and setIsfocued explicitly because a recycled holder keeps
        // the mode from its previous binding.
        if (!canMarquee) {
            ((PsimMarqueeTextView) holder.getView(R.id.hometeam_tv)).setEllipsize(TextUtils.TruncateAt.END);
            ((PsimMarqueeTextView) holder.getView(R.id.awayteam_tv)).setEllipsize(TextUtils.TruncateAt.END);
            ((PsimMarqueeTextView) holder.getView(R.id.hometeam_tv)).setIsfocued(false);
            ((PsimMarqueeTextView) holder.getView(R.id.awayteam_tv)).setIsfocued(false);
        } else {
            ((PsimMarqueeTextView) holder.getView(R.id.hometeam_tv)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ((PsimMarqueeTextView) holder.getView(R.id.awayteam_tv)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ((PsimMarqueeTextView) holder.getView(R.id.hometeam_tv)).setIsfocued(true);
            ((PsimMarqueeTextView) holder.getView(R.id.awayteam_tv)).setIsfocued(true);
        }

        if (holder.getItemViewType() == 1) {
            // The league label prefers the short name and falls back to the full name when the
            // short one is empty; with no league object a fixed football league label is shown.
            if (item.getMatchevent() != null) {
                if (PsimMyTextUtils.isEmpty(item.getMatchevent().getShort_name_zh())) {
                    holder.setText(R.id.match_name, item.getMatchevent().getName_zh());
                } else {
                    holder.setText(R.id.match_name, item.getMatchevent().getShort_name_zh());
                }
            } else {
                holder.setText(R.id.match_name, "足球联赛");
            }

            // The real score is written first and replaced by VS only when the match has not
            // started.
            holder.setText(R.id.score_tv, item.getHome_score() + "-" + item.getAway_score());
            // The default colour is reset before the status switch so a recycled row that last
            // showed a not-started match loses that colour; only status "1" overrides it.
            holder.setTextColor(R.id.kickoff_time_tv, mContext.getResources().getColor(R.color.color_text_jie));
            if (TextUtils.equals(item.getStatus(), "1")) {
                //未开赛
                holder.setText(R.id.kickoff_time_tv, "未开赛");
                holder.setTextColor(R.id.kickoff_time_tv, mContext.getResources().getColor(R.color.color_status_not_start));
                holder.setText(R.id.score_tv, "VS");
            } else if (TextUtils.equals(item.getStatus(), "2")) {
                //上半场
                long statusTime = System.currentTimeMillis() / 1000 - item.getTime();
                // Elapsed seconds are the current time in seconds minus item time, passed as a
                // string with 0 as the second argument; e.g. now 5400 and time 3000 give "2400". A
                // zero or negative difference leaves only the label.
                holder.setText(R.id.kickoff_time_tv, "上半场 " + (statusTime > 0 ? PsimDateUtil.getRemainingTime(String.valueOf(statusTime), 0) : ""));
            } else if (TextUtils.equals(item.getStatus(), "3")) {
                //中场
                holder.setText(R.id.kickoff_time_tv, "中场 45\'");
            } else if (TextUtils.equals(item.getStatus(), "4")) {
                //下半场
                long statusTime = System.currentTimeMillis() / 1000 - item.getTime();
                // Same elapsed-seconds calculation as the first half, but getRemainingTime
                // receives 15 instead of 0 as its second argument.
                holder.setText(R.id.kickoff_time_tv, "下半场 " + (statusTime > 0 ? PsimDateUtil.getRemainingTime(String.valueOf(statusTime), 15) : ""));
            } else if (TextUtils.equals(item.getStatus(), "5")) {
                //加时赛
                holder.setText(R.id.kickoff_time_tv, "加时赛 90+\'");
            } else if (TextUtils.equals(item.getStatus(), "7")) {
                //点球决战
                holder.setText(R.id.kickoff_time_tv, "点球决战");
            } else if (TextUtils.equals(item.getStatus(), "8")) {
                //完场
                holder.setText(R.id.kickoff_time_tv, "完场");
                ended = true;
            } else if (TextUtils.equals(item.getStatus(), "13")) {
                //待定
                holder.setText(R.id.kickoff_time_tv, "待定");
            } else if (TextUtils.equals(item.getStatus(), "11")) {
                //腰斩
                holder.setText(R.id.kickoff_time_tv, "腰斩");
            } else if (TextUtils.equals(item.getStatus(), "12")) {
                //取消
                holder.setText(R.id.kickoff_time_tv, "取消");
            } else if (TextUtils.equals(item.getStatus(), "10")) {
                //中断
                holder.setText(R.id.kickoff_time_tv, "中断");
            } else if (TextUtils.equals(item.getStatus(), "9")) {
                //推迟
                holder.setText(R.id.kickoff_time_tv, "推迟");
            } else {
                // A null or unlisted status clears the label so a recycled row shows no stale
                // status.
                holder.setText(R.id.kickoff_time_tv, "");
            }

            // Only the exact string "1" counts as followed; null, empty or any other value shows
            // the plain icon. The basketball branch repeats the same rule.
            if (PsimMyTextUtils.isEmpty(item.getAttented()) || !TextUtils.equals(item.getAttented(), "1")) {
                holder.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite_psim);
            } else {
                if (!PsimMyTextUtils.isEmpty(item.getAttented()) && TextUtils.equals(item.getAttented(), "1")) {
                    holder.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite_pre_psim);
                }
            }

            // A missing team shows a fixed placeholder name and loads no logo; otherwise the short
            // name is used unless it is empty, in which case the full name is shown.
            if (item.getHometeam() == null) {
                holder.setText(R.id.hometeam_tv, "主队");
            } else {
                holder.setText(R.id.hometeam_tv, PsimMyTextUtils.isEmpty(item.getHometeam().getShort_name_zh()) ? item.getHometeam().getName_zh() : item.getHometeam().getShort_name_zh());
                // The logo is center-cropped into the circular view, with the default image shown
                // as a placeholder while it loads.
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim)).load(item.getHometeam().getLogo()).into((CircleImageView) holder.getView(R.id.hometeam_iv));
            }

            if (item.getAwayteam() == null) {
                holder.setText(R.id.awayteam_tv, "客队");
            } else {
                holder.setText(R.id.awayteam_tv, PsimMyTextUtils.isEmpty(item.getAwayteam().getShort_name_zh()) ? item.getAwayteam().getName_zh() : item.getAwayteam().getShort_name_zh());
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim)).load(item.getAwayteam().getLogo()).into((CircleImageView) holder.getView(R.id.awayteam_iv));
            }

            // A fresh listener capturing this item is attached on every bind, so a recycled view
            // reports the match it currently shows, not an earlier one.
            holder.getView(R.id.iv_attend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAttendClickListener != null) {
                        onAttendClickListener.onAttendClick(item);
                    }
                }
            });

            // Half-time and corner counts are printed as integers joined by a dash, e.g. 2 and 1
            // become "2-1" after the prefix.
            holder.setText(R.id.half_data_tv, String.format("半：%d-%d", item.getHome_halfscore(), item.getAway_halfscore()));
            holder.setText(R.id.angle_data_tv, String.format("角：%d-%d", item.getHome_corner(), item.getAway_corner()));

            //亚盘与大小球指数
            if (item.getOdd() != null) {
                if (item.getOdd().getAsia() != null) {
                    // Each odds group is printed as its three values separated by spaces, asia in
                    // the home view and bs in the away view; a missing group or missing odd object
                    // blanks that view.
                    holder.setText(R.id.home_odds_tv, String.format("%s %s %s", item.getOdd().getAsia().getValue1(), item.getOdd().getAsia().getValue2(), item.getOdd().getAsia().getValue3()));
                } else {
                    holder.setText(R.id.home_odds_tv, "");
                }

                if (item.getOdd().getBs() != null) {
                    holder.setText(R.id.away_odds_tv, String.format("%s %s %s", item.getOdd().getBs().getValue1(), item.getOdd().getBs().getValue2(), item.getOdd().getBs().getValue3()));
                } else {
                    holder.setText(R.id.away_odds_tv, "");
                }
            } else {
                holder.setText(R.id.home_odds_tv, "");
                holder.setText(R.id.away_odds_tv, "");
            }

            // Card badges appear only for counts above zero; setGone removes a zero badge from the
            // layout entirely.
            if (item.getHome_yellowcard() > 0) {
                holder.setGone(R.id.home_yellowcard_tv, true);
                holder.setText(R.id.home_yellowcard_tv, String.valueOf(item.getHome_yellowcard()));
            } else {
                holder.setGone(R.id.home_yellowcard_tv, false);
            }

            if (item.getHome_redcard() > 0) {
                holder.setGone(R.id.home_redcard_tv, true);
                holder.setText(R.id.home_redcard_tv, String.valueOf(item.getHome_redcard()));
            } else {
                holder.setGone(R.id.home_redcard_tv, false);
            }

            if (item.getAway_yellowcard() > 0) {
                holder.setGone(R.id.away_yellowcard_tv, true);
                holder.setText(R.id.away_yellowcard_tv, String.valueOf(item.getAway_yellowcard()));
            } else {
                holder.setGone(R.id.away_yellowcard_tv, false);
            }

            if (item.getAway_redcard() > 0) {
                // Unlike the other three badges this one uses setVisible, so at zero it becomes
                // invisible but still takes its space.
                holder.setVisible(R.id.away_redcard_tv, true);
                holder.setText(R.id.away_redcard_tv, String.valueOf(item.getAway_redcard()));
            } else {
                holder.setVisible(R.id.away_redcard_tv, false);
            }
        } else {
            // The basketball branch reuses the football view ids with other meanings: the half and
            // corner views show handicap and total, and the odds views show quarter scores.
            if (item.getMatchevent() != null) {
                if (PsimMyTextUtils.isEmpty(item.getMatchevent().getShort_name_zh())) {
                    holder.setText(R.id.match_name, item.getMatchevent().getName_zh());
                } else {
                    holder.setText(R.id.match_name, item.getMatchevent().getShort_name_zh());
                }
            } else {
                holder.setText(R.id.match_name, "篮球联赛");
            }

            if (item.getHometeam() == null) {
                holder.setText(R.id.hometeam_tv, "主队");
            } else {
                holder.setText(R.id.hometeam_tv, PsimMyTextUtils.isEmpty(item.getHometeam().getShort_name_zh()) ? item.getHometeam().getName_zh() : item.getHometeam().getShort_name_zh());
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim)).load(item.getHometeam().getLogo()).into((CircleImageView) holder.getView(R.id.hometeam_iv));
            }

            //主队让分分数据
            if (item.getOdd() != null) {
                // The handicap uses only the asia value2; if the odd, the asia group or value2 is
                // null, a dash is shown.
                if (item.getOdd().getAsia() != null && item.getOdd().getAsia().getValue2() != null) {
                    holder.setText(R.id.half_data_tv, String.format("让：%s", item.getOdd().getAsia().getValue2()));
                } else {
                    holder.setText(R.id.half_data_tv, "让：-");
                }
            } else {
                holder.setText(R.id.half_data_tv, "让：-");
            }

            //主队大/小分数据
            if (item.getOdd() != null) {
                // The total uses the bs value2, with the same dash fallback at each null level.
                if (item.getOdd().getBs() != null && item.getOdd().getBs().getValue2() != null) {
                    holder.setText(R.id.angle_data_tv, String.format("总：%s", item.getOdd().getBs().getValue2()));
                } else {
                    holder.setText(R.id.angle_data_tv, "总：-");
                }
            } else {
                holder.setText(R.id.angle_data_tv, "总：-");
            }

            holder.setText(R.id.score_tv, item.getHome_score() + "-" + item.getAway_score());
            holder.setTextColor(R.id.kickoff_time_tv, mContext.getResources().getColor(R.color.color_text_jie));
            //显示比分
            holder.setGone(R.id.home_odds_tv, true);
            holder.setGone(R.id.away_odds_tv, true);
            if (TextUtils.equals(item.getStatus(), "1")) {
                //未开赛
                holder.setText(R.id.kickoff_time_tv, "未开赛");
                holder.setTextColor(R.id.kickoff_time_tv, mContext.getResources().getColor(R.color.color_999999));
                holder.setText(R.id.score_tv, "VS");
                //隐藏比分
                holder.setGone(R.id.home_odds_tv, false);
                holder.setGone(R.id.away_odds_tv, false);
            } else if (TextUtils.equals(item.getStatus(), "2")) {
                //第一节
                holder.setText(R.id.kickoff_time_tv, "第一节 " + PsimDateUtil.getRemainingTime2(item.getPeriod_remaining_time()));
            } else if (TextUtils.equals(item.getStatus(), "3")) {
                //第一节完
                holder.setText(R.id.kickoff_time_tv, "第一节完");
            } else if (TextUtils.equals(item.getStatus(), "4")) {
                //第二节
                holder.setText(R.id.kickoff_time_tv, "第二节 " + PsimDateUtil.getRemainingTime2(item.getPeriod_remaining_time()));
            } else if (TextUtils.equals(item.getStatus(), "5")) {
                //第二节完
                holder.setText(R.id.kickoff_time_tv, "第二节完");
            } else if (TextUtils.equals(item.getStatus(), "6")) {
                //第三节
                holder.setText(R.id.kickoff_time_tv, "第三节 " + PsimDateUtil.getRemainingTime2(item.getPeriod_remaining_time()));
            } else if (TextUtils.equals(item.getStatus(), "7")) {
                //第三节完
                holder.setText(R.id.kickoff_time_tv, "第三节完");
            } else if (TextUtils.equals(item.getStatus(), "8")) {
                //第四节
                holder.setText(R.id.kickoff_time_tv, "第四节 " + PsimDateUtil.getRemainingTime2(item.getPeriod_remaining_time()));
            } else if (TextUtils.equals(item.getStatus(), "9")) {
                //加时
                holder.setText(R.id.kickoff_time_tv, "加时" + PsimDateUtil.getRemainingTime2(item.getPeriod_remaining_time()));
            } else if (TextUtils.equals(item.getStatus(), "10")) {
                //完场
                holder.setText(R.id.kickoff_time_tv, "完场");
                ended = true;
            } else if (TextUtils.equals(item.getStatus(), "11")) {
                //中断
                holder.setText(R.id.kickoff_time_tv, "中断");
            } else if (TextUtils.equals(item.getStatus(), "12")) {
                //取消
                holder.setText(R.id.kickoff_time_tv, "取消");
            } else if (TextUtils.equals(item.getStatus(), "13")) {
                //延期
                holder.setText(R.id.kickoff_time_tv, "延期");
            } else if (TextUtils.equals(item.getStatus(), "14")) {
                //腰斩
                holder.setText(R.id.kickoff_time_tv, "腰斩");
            } else if (TextUtils.equals(item.getStatus(), "15")) {
                //待定
                holder.setText(R.id.kickoff_time_tv, "待定");
            } else {
                // A null or unlisted status clears the label, as in the football branch.
                holder.setText(R.id.kickoff_time_tv, "");
            }

            if (item.getAwayteam() == null) {
                holder.setText(R.id.awayteam_tv, "客队");
            } else {
                holder.setText(R.id.awayteam_tv, PsimMyTextUtils.isEmpty(item.getAwayteam().getShort_name_zh()) ? item.getAwayteam().getName_zh() : item.getAwayteam().getShort_name_zh());
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim)).load(item.getAwayteam().getLogo()).into((CircleImageView) holder.getView(R.id.awayteam_iv));
            }

            if (PsimMyTextUtils.isEmpty(item.getAttented()) || !TextUtils.equals(item.getAttented(), "1")) {
                holder.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite_psim);
            } else {
                if (!PsimMyTextUtils.isEmpty(item.getAttented()) && TextUtils.equals(item.getAttented(), "1")) {
                    holder.setImageResource(R.id.iv_attend, R.mipmap.ic_favorite_pre_psim);
                }
            }

            holder.getView(R.id.iv_attend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAttendClickListener != null) {
                        onAttendClickListener.onAttendClick(item);
                    }
                }
            });

            //主队分数
            ArrayList<Integer> ary = item.getHome_score_arr();
            // At least four quarter scores are needed and only the first four are printed, e.g.
            // [20, 18, 25, 22] gives "20 18 25 22"; a null list or one with three or fewer entries
            // blanks the view.
            if (ary != null && ary.size() > 3) {
                holder.setText(R.id.home_odds_tv, String.format("%d %d %d %d", ary.get(0), ary.get(1), ary.get(2), ary.get(3)));
            } else {
                holder.setText(R.id.home_odds_tv, "");
            }
            //客队分数
            ArrayList<Integer> aryAway = item.getAway_score_arr();
            if (aryAway != null && aryAway.size() > 3) {
                holder.setText(R.id.away_odds_tv, String.format("%d %d %d %d", aryAway.get(0), aryAway.get(1), aryAway.get(2), aryAway.get(3)));
            } else {
                holder.setText(R.id.away_odds_tv, "");
            }
        }

        // Item time is in seconds and is multiplied by 1000L, so the product is a long, before
        // being formatted as yyyy-MM-dd for the day-header comparison.
        String dateTime = PsimDateUtil.getOldTime(item.getTime() * 1000L, "yyyy-MM-dd");
        // The header shows the date followed by the weekday from getWeek; a row on the same day as
        // the row above hides it.
        if (isShowTime(holder.getLayoutPosition(), dateTime)) {
            holder.setGone(R.id.tv_date_time, true);
            holder.setText(R.id.tv_date_time, String.format("%s %s", dateTime, PsimDateUtil.getWeek(item.getTime() * 1000L)));
        } else {
            holder.setGone(R.id.tv_date_time, false);
        }

        //比赛是否进行中
        if (PsimMatchUtils.isLiving(item.getStatus(), item.getSport_id())) {
            // 直播中
            holder.setImageResource(R.id.iv_live, R.drawable.gif_live_light_psim);
            holder.setGone(R.id.iv_live, true);
            // Sport id 1 gets the football animation; any other id gets the basketball one.
            if (item.getSport_id() == 1) {
                ((GifImageView) holder.getView(R.id.iv_type)).setImageResource(R.drawable.gif_football);
            } else {
                ((GifImageView) holder.getView(R.id.iv_type)).setImageResource(R.drawable.gif_basketball);
            }
            holder.setGone(R.id.iv_type, true);
            holder.setGone(R.id.iv_type_default, false);
        } else {
            holder.setGone(R.id.iv_live, false);
            ((GifImageView) holder.getView(R.id.iv_type)).setImageResource(0);
            holder.setGone(R.id.iv_type, false);
            holder.setGone(R.id.iv_type_default, true);
        }

        //是否有直播或视频或录播位置
        if (!TextUtils.isEmpty(item.getVideo_type()) && TextUtils.equals("playback", item.getVideo_type()) && ended) {
            //有回放记录且已结束
            holder.setGone(R.id.ll_playback, PsimUserInstance.getInstance().isShowPlayBack());
            holder.setGone(R.id.ll_anchor, false);
            holder.setGone(R.id.ll_robot, false);
            holder.setGone(R.id.ll_animate, false);
        } else {
            holder.setGone(R.id.ll_playback, false);
            // In every other case playback is hidden, and the area is chosen by anchors first,
            // then by videos.
            if (item.getAnchors() != null && !item.getAnchors().isEmpty()) {
                //有主播数据
                //控制主播开关
                if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                    //游客可见开关
                    holder.setGone(R.id.ll_anchor, PsimUserInstance.getInstance().isShowAnchorLive());
                } else {
                    holder.setGone(R.id.ll_anchor, false);
                }
                holder.setGone(R.id.ll_robot, false);
                holder.setGone(R.id.ll_animate, false);

                // One anchor shows its avatar and nickname; two or more show the first two avatars
                // and a count label with the name hidden, e.g. 3 anchors give "3直播".
                if (item.getAnchors().size() == 1) {
                    Glide.with(mContext).load(item.getAnchors().get(0).getAvatar()).into((ImageView) holder.getView(R.id.iv_avatar2));
                    holder.setText(R.id.tv_name, item.getAnchors().get(0).getNick_name());
                    holder.setGone(R.id.tv_name, true);
                    holder.setGone(R.id.iv_avatar2, true);
                    holder.setGone(R.id.iv_avatar3, false);
                    holder.setGone(R.id.tv_avatar_more, false);
                } else if (item.getAnchors().size() >= 2) {
                    holder.setText(R.id.tv_name, "");
                    Glide.with(mContext).load(item.getAnchors().get(0).getAvatar()).into((ImageView) holder.getView(R.id.iv_avatar2));
                    Glide.with(mContext).load(item.getAnchors().get(1).getAvatar()).into((ImageView) holder.getView(R.id.iv_avatar3));
                    holder.setGone(R.id.iv_avatar2, true);
                    holder.setGone(R.id.iv_avatar3, true);
                    holder.setGone(R.id.tv_avatar_more, true);
                    holder.setText(R.id.tv_avatar_more, item.getAnchors().size() + "直播");
                    holder.setGone(R.id.tv_name, false);
                }
            } else {
                //无主播
                holder.setGone(R.id.ll_anchor, false);

                // The robot area appears when the videos list is non-empty or, failing that, when
                // the video type is "live".
                boolean hasVideo = item.getVideos() != null && !item.getVideos().isEmpty();
                if (!hasVideo && TextUtils.equals("live", item.getVideo_type())) {
                    hasVideo = true;
                }

                if (hasVideo) {
                    //有机器人
                    holder.setGone(R.id.ll_robot, true);
                    holder.setGone(R.id.ll_animate, false);
                } else {
                    //无机器人
                    holder.setGone(R.id.ll_robot, false);
                    // ll_animate is hidden on every path through this method.
                    holder.setGone(R.id.ll_animate, false);
                }
            }
        }

        // Kickoff time is shown as HH:mm from the same seconds-based item time used for the day
        // header.
        holder.setText(R.id.match_date_tv, PsimDateUtil.getOldTime(item.getTime() * 1000L, "HH:mm"));
        //是否显示指数数据
        holder.setGone(R.id.lin_football_data, PsimUserInstance.getInstance().isShowRaceListIndex());

        // Only the exact string "1" shows the recommend tag; null or any other value hides it.
        if (TextUtils.equals(item.getRecommend(), "1")) {
            //推荐置顶标签
            holder.setGone(R.id.iv_recommend_top, true);
        } else {
            holder.setGone(R.id.iv_recommend_top, false);
        }
    }

    /**
     * Position 0 always shows the header. Any other position formats the previous mData item's
     * time as yyyy-MM-dd and shows the header only when that date differs from now. The holder's
     * layout position is used directly as an index into mData, so the two must line up. Since the
     * result depends on the neighbour, items out of time order can repeat a day header, e.g. day
     * A, day B, day A shows three headers.
     */
    private boolean isShowTime(int position, String now) {
        boolean isShow = true;
        if (position == 0) {
            isShow = true;
        } else {
            String old = PsimDateUtil.getOldTime(mData.get(position - 1).getTime() * 1000L, "yyyy-MM-dd");
            isShow = !TextUtils.equals(old, now);
        }
        return isShow;
    }

    /**
     * Receives the bound match when its follow icon is tapped; the adapter never changes the
     * item's followed state itself, so the icon only changes once the item is updated and the row
     * rebound.
     */
    public interface OnAttendClickListener {
        void onAttendClick(PSimMatchList match);
    }
}
