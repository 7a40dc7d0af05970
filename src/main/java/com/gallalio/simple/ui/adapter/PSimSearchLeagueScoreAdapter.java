/*
 * Fills one league search row per PSimLeagueMatchBean.DataBean. Each bind loads the logo, picks a
 * display name and turns the sport id into a label. It shares its item type and row logic with the
 * team search adapter but inflates its own item_search_league_score_psim layout.
 */
package com.gallalio.simple.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;

import java.util.List;

/**
 * Search result rows of one league (event): logo, the Chinese name (the short name when the full one is
 * empty) and the sport, 1 football and 2 basketball.
 */
public class PSimSearchLeagueScoreAdapter extends BaseQuickAdapter<PSimLeagueMatchBean.DataBean, BaseViewHolder> {

    public PSimSearchLeagueScoreAdapter(@Nullable List<PSimLeagueMatchBean.DataBean> data) {
        super(R.layout.item_search_league_score_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimLeagueMatchBean.DataBean item) {
        // The default options give centerCrop to fill iv_logo and show moren_psim while the logo
        // loads. They are built again on every bind.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(item.getLogo())
                .into((ImageView) helper.getView(R.id.iv_logo));
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to shortNameZh.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNameZh()) ? item.getShortNameZh() : item.getNameZh());
        // Only a sport id of 2 gives 篮球. An id of 1, 0 or any other value shows 足球.
        helper.setText(R.id.tv_sport, item.getSportId() == 2 ? "篮球" : "足球");
    }
}
