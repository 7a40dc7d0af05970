/*
 * Shows a booked-match notice built from a BookMatch as a toast-like panel near the bottom of the
 * screen; it does not block touches elsewhere and dismisses itself after five seconds.
 * setBookMatch copies team names, time, room id and match data into fields, onActivityCreated puts
 * them into the views, and onStart starts the countdown. Touches on the panel pause and restart
 * that countdown. Closing, opening the match and timing out each dismiss the panel, clear the
 * shown flag and remove the BookMatch from the application's bookMatchList.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.DpUtil;

@SuppressLint("ValidFragment")
public class ToastDialog extends AbsDialogFragment implements View.OnClickListener {
    String tvTeamA;
    String tvTeamB;
    String time;
    TextView teamAView;
    TextView teamBView;
    TextView timeView;
    TextView startTeamView;
    RelativeLayout closeLayout;
    RelativeLayout startTeamLayout;
    String tag = ToastDialog.class.getSimpleName();
    /**
     * Created in onActivityCreated and started in onStart, so onActivityCreated must run first;
     * onDestroy cancels it and sets it to null.
     */
    CountTTimer countTimer = null;
    String matchRoomId;
    MatchList matchList;
    BookMatch bookMatch;
    /**
     * Tracks whether this instance is on screen: set true in show, and false on every dismiss path
     * and when show throws.
     */
    boolean shown = false;

    @Override
    protected void configureWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, y lifts the panel 80 dp above the bottom edge.
        layoutParams.y = DpUtil.dp2px(80);
        // NOT_TOUCH_MODAL passes touches outside the panel to the windows behind, while
        // WATCH_OUTSIDE_TOUCH still reports an outside touch here as ACTION_OUTSIDE, which the
        // touch listener uses to restart the countdown.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // No dimming of the screen behind the panel.
        window.setDimAmount(0f);
        window.setAttributes(layoutParams);

    }

    public BookMatch getBookMatch() {
        return bookMatch;
    }

    public MatchList getMatchList() {
        return matchList;
    }

    public String getMatchRoomId() {
        return matchRoomId;
    }

    public String getTvTeamA() {
        return tvTeamA;
    }

    public String getTvTeamB() {
        return tvTeamB;
    }

    public String getTvTime() {
        return time;
    }

    public boolean isShow() {
        return shown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        teamAView = rootView.findViewById(R.id.tv_team_A);
        teamBView = rootView.findViewById(R.id.tv_team_B);
        timeView = rootView.findViewById(R.id.tv_time);
        startTeamView = rootView.findViewById(R.id.tv_start_team);
        closeLayout = rootView.findViewById(R.id.rl_close);
        startTeamLayout = rootView.findViewById(R.id.rl_start_team);
        // These getters return what setBookMatch stored, so it must be called before the fragment
        // reaches this point.
        teamAView.setText(getTvTeamA());
        teamBView.setText(getTvTeamB());
        timeView.setText(getTvTime());
        closeLayout.setOnClickListener(this);
        startTeamLayout.setOnClickListener(this);
        // 5000 ms in total before onFinish dismisses the panel, with onTick every 1000 ms.
        countTimer = new CountTTimer(5000, 1000);
        // Pause the auto-dismiss countdown while touched, restart it on release or outside touch
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e(tag, "MotionEvent:" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    countTimer.cancel();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // start() restarts from the full 5000 ms, so a touch released after 4 s gives
                    // the user another 5 s, not 1 s.
                    countTimer.start();
                }
                // Returning false leaves the event unconsumed, so normal touch handling continues.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved.
                dismissAllowingStateLoss();
                setShow(false);
                // Drops the entry this panel was showing from the application-wide list.
                MyApp.getsInstance().bookMatchList.remove(getBookMatch());
                break;
            case R.id.rl_start_team:
                dismissAllowingStateLoss();
                setShow(false);
                Intent intent = new Intent(hostActivity, MatchInfoActivity.class);
                // The room id gets a prefix here; for a data id of 123 the extra is
                // "matchroom_123".
                intent.putExtra("matchroomID", "matchroom_" + getMatchRoomId());
                intent.putExtra("MatchList", matchList);
                startActivity(intent);
                MyApp.getsInstance().bookMatchList.remove(getBookMatch());
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != this.countTimer) {
            this.countTimer.cancel();
            this.countTimer = null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(tag, "");
        countTimer.start();
    }

    public void setBookMatch(BookMatch bookMatch) {
        this.bookMatch = bookMatch;
        // A null bookMatch or null data throws a NullPointerException here, before the remaining
        // fields are set.
        String time_str = DateUtil.timeToString(bookMatch.getData().getTime());
        // Uses short_name_zh and falls back to name_zh when it is null or empty; team A is the
        // home team and team B the away team.
        String AString = TextUtils.isEmpty(bookMatch.getData().getHometeam().getShort_name_zh()) ? bookMatch.getData().getHometeam().getName_zh() : bookMatch.getData().getHometeam().getShort_name_zh();
        String BString = TextUtils.isEmpty(bookMatch.getData().getAwayteam().getShort_name_zh()) ? bookMatch.getData().getAwayteam().getName_zh() : bookMatch.getData().getAwayteam().getShort_name_zh();
        // String form of the match id, which is prefixed later when the match screen is opened.
        String matchRoom_id = String.valueOf(bookMatch.getData().getId());
        setTvTeamA(AString);
        setTvTeamB(BString);
        setTvTime(time_str);
        setMatchRoomId(matchRoom_id);
        setMatchList(bookMatch.getData());

    }

    public void setMatchList(MatchList matchList) {
        this.matchList = matchList;
    }

    public void setMatchRoomId(String matchRoomId) {
        this.matchRoomId = matchRoomId;
    }

    public void setShow(boolean show) {
        this.shown = show;
    }

    public void setTvTeamA(String tvTeamA) {
        this.tvTeamA = tvTeamA;
    }

    public void setTvTeamB(String tvTeamB) {
        this.tvTeamB = tvTeamB;
    }

    public void setTvTime(String tvTime) {
        this.time = tvTime;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // shown becomes true before the transaction and is cleared again if the code below throws.
        setShow(true);
        try {
            // Removes this fragment through the given manager before super.show adds it again
            // under tag.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
            setShow(false);
        }

    }

    @Override
    protected boolean isDismissable() {
        return false;
    }

    @Override
    protected int getStyleId() {
        return R.style.DialogToast;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_like_toast;
    }

    /**
     * Counts down the auto-dismiss; only onFinish acts, and onTick just logs the remaining
     * milliseconds.
     */
    class CountTTimer extends CountDownTimer {

        public CountTTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {

            // A timeout does the same cleanup as the close button.
            dismissAllowingStateLoss();
            setShow(false);
            MyApp.getsInstance().bookMatchList.remove(getBookMatch());
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.e(tag, millisUntilFinished + "");
        }
    }
}
