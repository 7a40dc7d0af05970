/*
 * Binds one match to one card each time BaseQuickAdapter calls convert, filling time, league,
 * teams, scores, status label and follow icon from that match alone. A null league or team falls
 * back to empty text and the default logo, so a recycled card keeps nothing from its previous
 * match. A follow tap goes out through the listener held in onAttendClickListener.
 */
package com.gallalio.simple.ui.adapter;

import android.text.TextUtils;
import android.view.View;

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

import java.util.List;

/**
 * Horizontal cards of recommended matches on the home page: league and kickoff time, both teams
 * with logos and scores, the match status and a follow toggle.
 */
public class PSimHomeTopMatchAdapter extends BaseQuickAdapter<PSimMatchList, BaseViewHolder> {

    /**
     * Optional. Follow taps do nothing while it is null.
     */
    private OnAttendClickListener onAttendClickListener;

    public PSimHomeTopMatchAdapter(@Nullable List<PSimMatchList> data) {
        // Every card inflates the same match layout.
        super(R.layout.item_home_top_match_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimMatchList match) {
        // The time is in seconds; the long factor keeps the millisecond value from overflowing.
        helper.setText(R.id.tv_match_time, PsimDateUtil.allTimeToString2(match.getTime() * 1000L));
        if (match.getMatchevent() != null) {
            helper.setText(R.id.event_short_name_zh, match.getMatchevent().getShort_name_zh());
        } else {
            helper.setText(R.id.event_short_name_zh, "");
        }
        if (match.getHometeam() != null) {
            helper.setText(R.id.home_short_name_zh, match.getHometeam().getShort_name_zh());
            // Glide loads the logo asynchronously, showing the placeholder until it arrives; a new
            // load into the same view replaces any earlier one, so a recycled card does not end on
            // the old team's logo.
            Glide.with(helper.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.moren_psim))
                    .load(match.getHometeam().getLogo())
                    .into((CircleImageView) helper.getView(R.id.home_logo));
        } else {
            helper.setText(R.id.home_short_name_zh, "");
            // Clearing first cancels a load still pending from the card's previous match, which
            // could otherwise overwrite the default image set next.
            Glide.with(helper.itemView.getContext()).clear((View) helper.getView(R.id.home_logo));
            helper.setImageResource(R.id.home_logo, R.mipmap.moren_psim);
        }
        if (match.getAwayteam() != null) {
            helper.setText(R.id.away_short_name_zh, match.getAwayteam().getShort_name_zh());
            Glide.with(helper.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.moren_psim))
                    .load(match.getAwayteam().getLogo())
                    .into((CircleImageView) helper.getView(R.id.away_logo));
        } else {
            helper.setText(R.id.away_short_name_zh, "");
            Glide.with(helper.itemView.getContext()).clear((View) helper.getView(R.id.away_logo));
            helper.setImageResource(R.id.away_logo, R.mipmap.moren_psim);
        }
        helper.setText(R.id.tv_home_score, match.getHome_score());
        helper.setText(R.id.tv_away_score, match.getAway_score());

        // Sport 1 is football, 2 basketball; a status that is not a number leaves the label empty.
        String statusName = "";
        try {
            // A null status throws NumberFormatException as well, so it also leaves the label
            // empty.
            int status = Integer.parseInt(match.getStatus());
            // Any other sport id keeps the empty label, e.g. sport 3 with status 2 shows nothing.
            if (match.getSport_id() == 1) {
                statusName = PSimRedFormFoodBallStatus.getName(status);
            } else if (match.getSport_id() == 2) {
                statusName = PSimRedFormBasketBallStatus.getName(status);
            }
        } catch (NumberFormatException e) {
            statusName = "";
        }
        helper.setText(R.id.tv_match_status, statusName);

        // An empty or "0" is_attent means not followed, as the home page reads it too.
        boolean attended = !TextUtils.isEmpty(match.getIs_attent()) && !TextUtils.equals(match.getIs_attent(), "0");
        helper.setImageResource(R.id.iv_attend, attended ? R.mipmap.ic_favorite_pre_psim : R.mipmap.ic_favorite_psim);
        // The click listener is replaced on each bind, so a tap always reports the match this card
        // shows now.
        helper.getView(R.id.iv_attend).setOnClickListener(v -> {
            // Read at tap time, not bind time, so a listener set after the cards are bound still
            // takes effect.
            if (onAttendClickListener != null) {
                onAttendClickListener.onAttendClick(match);
            }
        });
    }

    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    /**
     * Receives the tapped card's match; the adapter does not change is_attent itself, so the icon
     * changes only after the caller updates the data and the card binds again.
     */
    public interface OnAttendClickListener {
        void onAttendClick(PSimMatchList matchList);
    }
}
