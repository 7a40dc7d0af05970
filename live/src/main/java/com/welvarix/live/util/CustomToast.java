/*
 * Shows app-wide floating toasts through the XToast library for two kinds of item: a booked match
 * and a HotLive stream. Each toast lasts five seconds and is offset 80 dp vertically. It has a
 * close area and a tap area that opens the matching detail screen. When a toast is dismissed, its
 * item is removed from the matching list held on MyApp.
 */
package com.welvarix.live.util;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welvarix.live.R;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.hjq.xtoast.XToast;

public class CustomToast{
    static final String TAG = "CustomToast";

    /**
     * Every nested getter on bookMatch is dereferenced, so the match, its data and both teams must
     * be non-null.
     */
    public static void showGlobalWindow(Application mApplication, BookMatch bookMatch) {
        String time = DateUtil.timeToString(bookMatch.getData().getTime());
        // Uses getShort_name_zh and falls back to getName_zh when the short name is null or empty;
        // the away team follows the same rule.
        String hometeam = !TextUtils.isEmpty(bookMatch.getData().getHometeam().getShort_name_zh()) ? bookMatch.getData().getHometeam().getShort_name_zh() : bookMatch.getData().getHometeam().getName_zh();
        String awayteam = !TextUtils.isEmpty(bookMatch.getData().getAwayteam().getShort_name_zh()) ? bookMatch.getData().getAwayteam().getShort_name_zh() : bookMatch.getData().getAwayteam().getName_zh();
        // Captured once so the click handler can build the room id; for example, id 123 gives
        // matchroom_123.
        String matchId = String.valueOf(bookMatch.getData().getId());

        new XToast<>(mApplication)
                .setDuration(5000)
                .setContentView(R.layout.dialog_like_toast)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setText(R.id.tv_team_A, hometeam)
                .setText(R.id.tv_team_B, awayteam)
                .setText(R.id.tv_time, time)
                .setYOffset(DpUtil.dp2px(80))
                // 设置生命周期
                .setOnToastLifecycle(new XToast.OnLifecycle() {
                    @Override
                    public void onShow(XToast<?> toast) {
                    }

                    @Override
                    public void onDismiss(XToast<?> toast) {
                        Log.e(TAG, "ImBroadcast onRemoveChange onDismiss");
                        // Removes this exact match from MyApp's bookMatchList when the toast goes
                        // away.
                        MyApp.getsInstance().bookMatchList.remove(bookMatch);
                    }
                })
                .setOnClickListener(R.id.rl_close, new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                        toast.cancel();
                    }
                })
                .setOnClickListener(R.id.rl_start_team, new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                        // Cancelled before launching so the toast does not stay over the new
                        // screen.
                        toast.cancel();
                        Intent intent = new Intent(toast.getContext(), MatchInfoActivity.class);
                        intent.putExtra("matchroomID", "matchroom_"+matchId);
                        // The match data object is passed whole under MatchList, so its type must
                        // be Serializable or Parcelable for putExtra to accept it.
                        intent.putExtra("MatchList", bookMatch.getData());
                        toast.startActivity(intent);

                    }
                })
                .show();
    }

    /**
     * Same pattern with a different layout: it shows only the nickname, removes the HotLive from
     * hotLiveList on dismiss, and a tap opens SuperPlayerActivity.
     */
    public static void showGlobalWindow(Application mApplication, HotLive hotLive) {

        new XToast<>(mApplication)
                .setDuration(5000)
                .setContentView(R.layout.dialog_user_attend_toast)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setText(R.id.tv_nickname, hotLive.getNick_name())
                .setYOffset(DpUtil.dp2px(80))
                // 设置生命周期
                .setOnToastLifecycle(new XToast.OnLifecycle() {
                    @Override
                    public void onShow(XToast<?> toast) {
                    }

                    @Override
                    public void onDismiss(XToast<?> toast) {
                        Log.e(TAG, "ImBroadcast onRemoveChange onDismiss");
                        MyApp.getsInstance().hotLiveList.remove(hotLive);
                    }
                })
                .setOnClickListener(R.id.rl_close, new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                        toast.cancel();
                    }
                })
                .setOnClickListener(R.id.rl_start_team, new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                        toast.cancel();
                        Intent intent = new Intent(toast.getContext(), SuperPlayerActivity.class);
                        // The whole HotLive goes under studio_info, so HotLive must be Parcelable
                        // or Serializable for putExtra to accept it.
                        intent.putExtra("studio_info", hotLive);
                        toast.startActivity(intent);

                    }
                })
                .show();
    }
}
