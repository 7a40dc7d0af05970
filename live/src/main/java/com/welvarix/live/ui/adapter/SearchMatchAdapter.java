/*
 * Binds MatchList entries to item_search_match rows: team logos and names, league name, a start
 * time label, and a date header that appears only where the formatted time differs from the
 * previous row. Times are held in seconds and multiplied by 1000 into milliseconds before DateUtil
 * formats them. Team and league names fall back from the short Chinese name to the full one when
 * the short one is empty.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.MyTextUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchMatchAdapter extends BaseQuickAdapter<MatchList, BaseViewHolder> {

    public SearchMatchAdapter(@Nullable List<MatchList> data) {
        super(R.layout.item_search_match, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, MatchList item) {
        int position = helper.getAdapterPosition();
        // Row 0 compares against an empty string, so it shows a header whenever its formatted time
        // is non-empty; later rows compare with the previous item in getData(). For two adjacent
        // matches that format to the same text, the first shows tv_time and the second hides it.
        String preTime = position == 0 ? "" : DateUtil.allTimeToString2(getData().get(helper.getAdapterPosition() - 1).getTime() * 1000L);
        String curTime = DateUtil.allTimeToString2(item.getTime() * 1000L);
        if (!TextUtils.equals(preTime, curTime)) {
            helper.setText(R.id.tv_time, DateUtil.allTimeToString2(item.getTime() * 1000L));
            // In this adapter library setGone(id, true) makes the view visible and false sets it
            // to GONE, so a hidden header takes no space in the row.
            helper.setGone(R.id.tv_time, true);
        } else {
            helper.setGone(R.id.tv_time, false);
        }
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.moren)
                        .centerCrop())
                .load(item.getHometeam().getLogo())
                .into((ImageView) helper.getView(R.id.iv_home_logo));

        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.moren)
                        .centerCrop())
                .load(item.getAwayteam().getLogo())
                .into((ImageView) helper.getView(R.id.iv_guest_logo));
        helper.setText(R.id.tv_home_name, TextUtils.isEmpty(item.getHometeam().getShort_name_zh()) ? item.getHometeam().getName_zh()
                : item.getHometeam().getShort_name_zh());
        helper.setText(R.id.tv_guest_name, TextUtils.isEmpty(item.getAwayteam().getShort_name_zh()) ? item.getAwayteam().getName_zh()
                : item.getAwayteam().getShort_name_zh());

        helper.setText(R.id.tv_word_time, "文字直播:" + DateUtil.allTimeToString2(item.getTime() * 1000L));

        if (MyTextUtils.isEmpty(item.getMatchevent().getShort_name_zh())) {
            helper.setText(R.id.tv_league, item.getMatchevent().getName_zh());
        } else {
            helper.setText(R.id.tv_league, item.getMatchevent().getShort_name_zh());
        }
    }
}
