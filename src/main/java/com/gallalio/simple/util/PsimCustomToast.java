/*
 * Shows a floating XToast window over the app for a booked match or for a live stream entry. Each
 * window lasts 5 seconds, sits 80dp up from its anchor and slides in with the bottom animation
 * style. The close button cancels it. Tapping the body asks for login first, then opens the match
 * info or player screen. When a window is dismissed, its item is removed from the matching PsimApp
 * list, which ties that list to the windows on screen.
 */
package com.gallalio.simple.util;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hjq.xtoast.XToast;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.PSimBookMatch;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;

import org.greenrobot.eventbus.EventBus;

public class PsimCustomToast {
    /**
     * Log tag, the class's simple name.
     */
    static final String tag = PsimCustomToast.class.getSimpleName();

    /**
     * Match reminder: fills in both team names and the formatted match time from
     * bookMatch.getData(), which must be non-null.
     */
    public static void showGlobalWindow(Application application, PSimBookMatch bookMatch) {
        String time = PsimDateUtil.timeToString(bookMatch.getData().getTime());

        // Prefers the short Chinese team name and falls back to the full Chinese name when the
        // short one is empty; the away team below works the same way.
        String teamA = TextUtils.isEmpty(bookMatch.getData().getHometeam().getShort_name_zh()) ?
                bookMatch.getData().getHometeam().getName_zh() : bookMatch.getData().getHometeam().getShort_name_zh();

        String teamB = TextUtils.isEmpty(bookMatch.getData().getAwayteam().getShort_name_zh()) ?
                bookMatch.getData().getAwayteam().getName_zh() : bookMatch.getData().getAwayteam().getShort_name_zh();

        // Kept as text to build the room id on click, e.g. id 123 becomes "matchroom_123".
        String matchId = String.valueOf(bookMatch.getData().getId());
        new XToast(application)
                .setDuration(5*1000)
                .setContentView(R.layout.dialog_like_toast_psim)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setText(R.id.tv_team_A,teamA)
                .setText(R.id.tv_team_B,teamB)
                .setText(R.id.tv_time,time)
                .setYOffset(PsimDpUtil.dp2px(80))
                .setOnToastLifecycle(new XToast.OnLifecycle() {
                    @Override
                    public void onShow(XToast<?> toast) {

                    }

                    @Override
                    public void onDismiss(XToast<?> toast) {
                        Log.e(tag, "ImBroadcast onRemoveChange onDismiss");
                        // Drops this match from the app-wide pending list once its window is gone.
                        PsimApp.getsInstance().bookMatchList.remove(bookMatch);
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
                        // Without a login, only a tip is shown and the window stays open.
                        if (!PsimUserInstance.getInstance().visitorIsLogin()){
                            PsimToastUtils.showT(toast.getContext().getResources().getString(R.string.no_login_tip));
                            return;
                        }
                        // Closes the window before starting the match screen so it does not hang
                        // over it.
                        toast.cancel();

                        Intent intent = new Intent(toast.getContext(), PSimMatchInfoActivity.class);
                        intent.putExtra("matchroomID","matchroom_"+matchId);
                        // Passes the match data object itself so the info screen can show it
                        // without fetching it again.
                        intent.putExtra("MatchList",bookMatch.getData());
                        toast.startActivity(intent);

                    }
                })
                .show();
    }
    /**
     * Live stream variant: shows the streamer's nickname and, on tap, opens the player for that
     * stream.
     */
    public static void showGlobalWindow(Application application, PSimHotLive hotLive) {
        new XToast(application)
                .setDuration(5000)
                .setContentView(R.layout.dialog_user_attend_toast_psim)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setText(R.id.tv_nickname,hotLive.getNick_name())
                .setYOffset(PsimDpUtil.dp2px(80))
                .setOnToastLifecycle(new XToast.OnLifecycle() {
                    @Override
                    public void onShow(XToast<?> toast) {

                    }

                    @Override
                    public void onDismiss(XToast<?> toast) {
                        Log.e(tag, "ImBroadcast onRemoveChange onDismiss");
                        // Removes this entry from the app-wide hotLiveList when its window closes.
                        PsimApp.getsInstance().hotLiveList.remove(hotLive);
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
                        if (!PsimUserInstance.getInstance().visitorIsLogin()){
                            PsimToastUtils.showT(toast.getContext().getResources().getString(R.string.no_login_tip));
                            return;
                        }
                        toast.cancel();
                        // Tells EventBus subscribers that a live item was clicked, before the
                        // player starts.
                        EventBus.getDefault().post(new LiveItemCliclEvent());
                        Intent intent = new Intent(toast.getContext(), PSimPlayerActivity.class);
                        // The whole hotLive object goes to the player under "studio_info".
                        intent.putExtra("studio_info",hotLive);
                        toast.startActivity(intent);
                    }
                })
                .show();
    }
}
