/*
 * Shows one expert betting plan: the coin price and countdown while it is locked, the expert's
 * profile and recent plans, the linked match, and how the pick turned out. initView creates the
 * presenter and countdown helper and hides the pick markers and status panels. onResume calls
 * getData, and the plan arrives in getExpertPlan, which redraws the screen from it. The follow
 * buttons send presenter requests, and attentAnchor and attentMatch flip the local flags when the
 * replies come back. Paying goes through a confirmation dialog and an unlock request, then reloads
 * the plan and the user info. The inner CountDownUtil writes the hours, minutes and seconds fields
 * and reloads the plan when time runs out.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.CommDialog;
import com.welvarix.live.interfaces.OnCountDownTimerListener;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.model.entity.RedFormPlan;
import com.welvarix.live.model.entity.RedFormPrediction;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.RedFormPlanAdapter;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WebUtils;
import com.welvarix.live.widget.RedFormBasketBallStatus;
import com.welvarix.live.widget.RedFormFoodBallStatus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives HomePresenter results through the HomeContract.View callbacks: getExpertPlan draws the
 * screen, attentAnchor and attentMatch flip follow state, and setUserInfo caches the user.
 */
public class SchemeBuyActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    /**
     * plan_id is read from the launching Intent in initView and sent with each plan request. day
     * holds the label built from the plan's creation time just before it is shown.
     */
    private String plan_id = "", compareStr = "0.50", day = "";

    @BindView(R.id.tv_away_team)
    TextView awayTeamName;
    /**
     * Handicap group: rangBallLayout holds the handicap value and the home, draw and away odds
     * cells, filled from play_data when play_type is 1.
     */
    @BindView(R.id.ll_rang_ball)
    LinearLayout rangBallLayout;
    @BindView(R.id.tv_rang_ball_data)
    TextView rangBallDataText;
    @BindView(R.id.tv_home_data)
    TextView homeDataText;
    @BindView(R.id.tv_draw_data)
    TextView drawDataText;
    @BindView(R.id.tv_away_data)
    TextView awayDataText;
    /**
     * Each outcome cell has a colour layout, a sign layout with its text, a title and an image.
     * getExpertPlan recolours the cell and shows the sign to mark the pick and the result.
     */
    @BindView(R.id.rl_home_color)
    RelativeLayout homeColorLayout;
    @BindView(R.id.rl_home_sign)
    RelativeLayout homeSignLayout;
    @BindView(R.id.tv_home_sign)
    TextView homeSignText;
    @BindView(R.id.tv_home_title)
    TextView homeTitleText;
    @BindView(R.id.iv_home_sign)
    ImageView homeSignImage;
    @BindView(R.id.rl_draw_color)
    RelativeLayout drawColorLayout;
    @BindView(R.id.rl_draw_sign)
    RelativeLayout drawSignLayout;
    @BindView(R.id.tv_draw_sign)
    TextView drawSignText;
    @BindView(R.id.tv_draw_title)
    TextView drawTitleText;
    @BindView(R.id.iv_draw_sign)
    ImageView drawSignImage;
    @BindView(R.id.rl_away_color)
    RelativeLayout awayColorLayout;
    @BindView(R.id.rl_away_sign)
    RelativeLayout awaySignLayout;
    @BindView(R.id.tv_away_sign)
    TextView awaySignText;
    @BindView(R.id.tv_away_title)
    TextView awayTitleText;
    @BindView(R.id.iv_away_sign)
    ImageView awaySignImage;
    /**
     * Over/under group, shown when play_type is 2. It has a line value plus big and small cells
     * built the same way as the handicap cells.
     */
    @BindView(R.id.ll_small_big_ball)
    LinearLayout smallBigBallLayout;
    @BindView(R.id.tv_small_big_num)
    TextView smallBigNumText;
    @BindView(R.id.tv_big_data)
    TextView bigDataText;
    @BindView(R.id.tv_small_data)
    TextView smallDataText;
    @BindView(R.id.rl_big_color)
    RelativeLayout bigColorLayout;
    @BindView(R.id.rl_big_sign)
    RelativeLayout bigSignLayout;
    @BindView(R.id.tv_big_sign)
    TextView bigSignText;
    @BindView(R.id.tv_big_title)
    TextView bigTitleText;
    @BindView(R.id.iv_big_sign)
    ImageView bigSignImage;
    @BindView(R.id.tv_match_title)
    TextView matchTitleText;
    @BindView(R.id.rl_small_color)
    RelativeLayout smallColorLayout;
    @BindView(R.id.tv_creat_time)
    TextView createTimeText;
    @BindView(R.id.rl_small_sign)
    RelativeLayout smallSignLayout;
    @BindView(R.id.tv_bought)
    TextView boughtText;
    @BindView(R.id.tv_small_sign)
    TextView smallSignText;
    @BindView(R.id.iv_color_form)
    ImageView colorFormImage;
    @BindView(R.id.tv_small_title)
    TextView smallTitleText;
    @BindView(R.id.civ_ava)
    CircleImageView avatarImage;
    @BindView(R.id.iv_small_sign)
    ImageView smallSignImage;
    @BindView(R.id.tv_name)
    TextView nameText;
    /**
     * The guo sign layouts are set visible in one place only: when an over/under result is "ow",
     * on the side that was predicted.
     */
    @BindView(R.id.rl_big_guo_sign)
    RelativeLayout bigGuoSignLayout;
    @BindView(R.id.tv_name_title)
    TextView nameTitleText;
    @BindView(R.id.rl_small_guo_sign)
    RelativeLayout smallGuoSignLayout;
    @BindView(R.id.rl_attend_color)
    RelativeLayout attendColorLayout;
    /**
     * planStatusLayout and liveCard are made visible only for plan status "1". The live card is
     * hidden again when the prediction has no live room.
     */
    @BindView(R.id.ll_plan_status)
    LinearLayout planStatusLayout;
    @BindView(R.id.tv_attend_title)
    TextView attendTitleText;
    @BindView(R.id.cv_live)
    CardView liveCard;
    @BindView(R.id.tv_win_rate)
    TextView winRateText;
    /**
     * The matchBeginning views go with status "1" and the matchReady views with status "0".
     * initView hides all four, and each load shows the pair for the current status.
     */
    @BindView(R.id.ll_match_beginning)
    LinearLayout matchBeginningLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_match_ready)
    LinearLayout matchReadyLayout;
    @BindView(R.id.tv_day)
    TextView dayText;
    /**
     * contentWebView renders recommend_reason through WebUtils after CommonUtils.initH5WebView
     * sets it up. It stays hidden while the plan is locked and pending.
     */
    @BindView(R.id.wv_content)
    WebView contentWebView;
    @BindView(R.id.tv_sport_type)
    TextView sportTypeText;
    /**
     * hoursText, minutesText and secondsText are written by CountDownUtil.setSecond2 on each timer
     * tick.
     */
    @BindView(R.id.tv_hh)
    TextView hoursText;
    @BindView(R.id.tv_league)
    TextView leagueText;
    @BindView(R.id.tv_mm)
    TextView minutesText;
    @BindView(R.id.tv_time)
    TextView timeText;
    @BindView(R.id.tv_ss)
    TextView secondsText;
    @BindView(R.id.rl_attend_match_color)
    RelativeLayout attendMatchColorLayout;
    @BindView(R.id.rl_view)
    RelativeLayout viewLayout;
    @BindView(R.id.tv_attend_match)
    TextView attendMatchText;
    @BindView(R.id.rl_match_beginning)
    RelativeLayout matchBeginningPanel;
    @BindView(R.id.tv_home_team)
    TextView homeTeamText;
    @BindView(R.id.rl_match_ready)
    RelativeLayout matchReadyPanel;
    @BindView(R.id.civ_home_logo)
    CircleImageView homeLogoImage;
    @BindView(R.id.tv_coin_num)
    TextView coinNumText;
    @BindView(R.id.tv_score)
    TextView scoreText;
    /**
     * Tapping payForLayout opens the purchase dialog. Its click listener is set only when a load
     * has plan status "0".
     */
    @BindView(R.id.rl_pay_for)
    RelativeLayout payForLayout;
    @BindView(R.id.tv_match_type)
    TextView matchTypeText;
    @BindView(R.id.civ_away_logo)
    CircleImageView awayLogoImage;

    /**
     * Stays null until recent plans first arrive, and setRedFormPlanAdapter builds it then.
     * redFormPlans is never reassigned, only cleared and refilled, because the adapter was given
     * that instance.
     */
    private RedFormPlanAdapter redFormPlanAdapter;

    // 推荐历史记录
    private ArrayList<RedFormPlan> redFormPlans = new ArrayList<>();
    /**
     * Starts as an empty instance and is replaced by the first prediction of each plan that has
     * one. The match follow button and attentMatch read and flip its is_attent_match flag.
     */
    private RedFormPrediction redFormPrediction = new RedFormPrediction();
    /**
     * Starts as an empty instance and is replaced by the plan's expert when one is present. The
     * expert follow button and attentAnchor read and flip its is_attent flag.
     */
    private RedFormExpert redFormExpert = new RedFormExpert();
    /**
     * Created in initView. getExpertPlan, onPause and the purchase callback call it without null
     * checks, so it must exist before any of them run.
     */
    private CountDownUtil countDownUtil;

    /**
     * Holds the last purchase dialog builder so the next getExpertPlan can dismiss its dialog. It
     * is null until the first pay tap.
     */
    private CommDialog.Builder builder;

    /**
     * Presenter errors are ignored, so the screen keeps its last drawn state.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * 获取数据，专家详情和历史记录
     */
    private void getData() {

        // The result arrives in getExpertPlan, which redraws the whole screen from the plan.
        mPresenter.getExpertPlan(plan_id);

    }


    /**
     * 初始化历史记录
     */
    private void initRedFormPlanAdapter() {
        // Recent plans scroll in a single horizontal row, in the order recent_plans gives them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // For a horizontal DividerItemDecoration, the divider drawable's intrinsic width sets the
        // gap between neighbouring items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
        recyclerView.addItemDecoration(dividerItemDecoration);
        redFormPlanAdapter = new RedFormPlanAdapter(redFormPlans);
        recyclerView.setAdapter(redFormPlanAdapter);
    }

    /**
     * 设置历史记录适配器
     */
    private void setRedFormPlanAdapter() {
        // The adapter is built on first use and bound to redFormPlans. Later updates mutate that
        // same list and then notify the adapter.
        if (redFormPlanAdapter == null) {
            initRedFormPlanAdapter();
        }
        // A notify is still needed right after creation, because the refill was made on the list
        // that the adapter reads.
        redFormPlanAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with is_attent "1" the button turns to the blue "+关注" style and the flag becomes
     * "0". With null or any other value it shows "已关注" in light blue and the flag becomes "1".
     */
    @Override
    public void attentAnchor(BaseResponse response) {
        // This flips the local follow flag and the button look whenever the callback fires. The
        // response body is not read.
        switch (redFormExpert.getIs_attent() == null ? "" : redFormExpert.getIs_attent()) {
            case "1":
                attendColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
                attendTitleText.setText("+关注");
                attendTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                redFormExpert.setIs_attent("0");
                break;
            default:
                attendColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30));
                attendTitleText.setText("已关注");
                attendTitleText.setTextColor(Color.parseColor("#319CFC"));
                redFormExpert.setIs_attent("1");
                break;
        }
    }

    /**
     * Example: an is_attent_match of "1" becomes "0" with the "+关注比赛" button. Any other value
     * becomes "1" with the "已关注比赛" button. Both values match the follow request sent from the
     * match button.
     */
    @Override
    public void attentMatch(BaseResponse response) {

        // This flips the local match-follow flag and the button look whenever the callback fires.
        // The response body is not read.
        switch (redFormPrediction.getIs_attent_match()) {
            case "1":
                attendMatchColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_3));
                attendMatchText.setText("+关注比赛");
                attendMatchText.setTextColor(Color.parseColor("#FFFFFF"));
                redFormPrediction.setIs_attent_match("0");
                break;
            default:
                attendMatchColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_3));
                attendMatchText.setText("已关注比赛");
                attendMatchText.setTextColor(Color.parseColor("#319CFC"));
                redFormPrediction.setIs_attent_match("1");
                break;
        }

    }

    /**
     * Sections run in a fixed order: badge, price, countdown setup, status panels, unlock
     * override, creation date, buyers, title, expert, then match. A missing expert skips only its
     * own section, while missing predictions end the method before the match section.
     */
    @Override
    public void getExpertPlan(GetExpertPlan expertPlan) {
        // This callback also runs after a purchase, so any confirmation dialog that is still open
        // is closed first. A null plan leaves the screen unchanged.
        if (builder != null) {
            // Dismissing a dialog that is not showing has no effect in Android, so this is also
            // harmless on reloads that follow no purchase.
            builder.dialog.dismiss();

        }
        if (expertPlan == null) {
            return;
        }

        // Statuses "2", "3" and "4" each pick a result badge, and any other status hides it. The
        // second switch below shows the badge again for every status other than "0" and "1".
        switch (expertPlan.getPlan_status()) {
            // Status "2" uses the red_form image, "3" uses black_form and "4" uses guo_form. The
            // image is set as the background only, and visibility is decided by the later status
            // switch.
            case "2":

                // Context.getDrawable exists from API 21. The check is "greater than", so API 21
                // itself also takes the ContextCompat path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    colorFormImage.setBackground(context.getDrawable(R.mipmap.red_form));
                } else {
                    colorFormImage.setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.red_form));
                }
                break;
            case "3":
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    colorFormImage.setBackground(context.getDrawable(R.mipmap.black_form));
                } else {
                    colorFormImage.setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.black_form));
                }
                break;
            case "4":
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    colorFormImage.setBackground(context.getDrawable(R.mipmap.guo_form));
                } else {
                    colorFormImage.setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.guo_form));
                }
                break;
            default:
                colorFormImage.setVisibility(View.GONE);
                break;
        }
        //金币数
        if (!TextUtils.isEmpty(expertPlan.getUnlock_price() + "")) {
            // The price is shown as plain text. For example, an unlock_price of 30 reads "30".
            coinNumText.setText(expertPlan.getUnlock_price() + "");
        } else {
            coinNumText.setText("0");
        }
        //倒计时
        int utime = (int) (System.currentTimeMillis() / 1000);
        // utime is the current time in whole seconds. ltime is the due time from DateUtil, and the
        // subtraction treats it in that same unit.
        int ltime = (int) DateUtil.date2TimeStamp3(expertPlan.getDue_time());
        // Example: a due time 300 seconds ahead gives mLastTime 300, which is stored as 300000 ms.
        // The first tick then shows 00, 04, 59, because the few elapsed milliseconds are truncated
        // away.
        int mLastTime = ltime - utime;
        // Only a positive remainder is stored. Once the due time has passed, the duration is
        // cleared so no countdown starts. The int product stays in range up to about 24.8 days,
        // which is 2,147,483,647 ms.
        if (mLastTime > 0) {
            mLastTime = mLastTime * 1000;
            countDownUtil.setDownTime(mLastTime);
        } else {
            countDownUtil.setDownTime(0);
        }
        //倒计时完成
        countDownUtil.setDownTimerListener(new OnCountDownTimerListener() {
            // When the timer ends, the plan is reloaded so the screen switches to whatever status
            // the server now reports. A cancelled timer never reaches this callback.
            @Override
            public void onFinish() {
                // The timer object is cancelled before getData, so it is done before the reload
                // can build and start a new one.
                countDownUtil.cancelDownTimer();
                getData();
            }
        });

        /**
         * 根据方案状态切换显示
         */
        switch (expertPlan.getPlan_status()) {
            // Status "0" shows the countdown and the pay panel. Paying opens a confirmation dialog
            // and then sends the unlock request.
            case "0":
                contentWebView.setVisibility(View.GONE);
                colorFormImage.setVisibility(View.GONE);
                planStatusLayout.setVisibility(View.GONE);
                liveCard.setVisibility(View.GONE);
                matchBeginningPanel.setVisibility(View.GONE);
                matchBeginningLayout.setVisibility(View.GONE);
                matchReadyPanel.setVisibility(View.VISIBLE);
                matchReadyLayout.setVisibility(View.VISIBLE);
                // money repeats the price text used for coinNumText, so the dialog quotes the same
                // figure as the pay panel.
                String money = "";
                if (!TextUtils.isEmpty(expertPlan.getUnlock_price() + "")) {
                    money = expertPlan.getUnlock_price() + "";
                } else {
                    money = "0";
                }
                // The anonymous click listener can only capture an effectively final local, so the
                // price is copied here.
                String finalMoney = money;
                payForLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that isFastClick reports as too quick are dropped, so a burst of
                        // taps opens one dialog.
                        if (isFastClick()) {
                            return;
                        }
                        // The builder is kept in a field so that the reload after a purchase can
                        // dismiss its dialog at the top of getExpertPlan.
                        builder = new CommDialog.Builder(context);
                        builder.setTitle("温馨提示");
                        // The message embeds the price. For example, 30 gives "查看专家方案需支付30金币，
                        // 您确定购买吗？".
                        builder.setMessage("查看专家方案需支付" + finalMoney + "金币， 您确定购买吗？");
                        // The unlock request is sent only from the dialog's finish callback, never
                        // from the tap itself. It uses the expertPlan captured from this load, so
                        // a later reload does not change which plan id this dialog unlocks.
                        builder.setOnFinishListener(new CommDialog.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                //解锁方案
                                HttpUtils.getInstance().unlockExpertPlan(expertPlan.getId() + "", new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {

                                        final JSONObject object = JSON.parseObject(response.body());
                                        // The response is read as a JSON object with a string
                                        // "status" field, and "0" means the unlock succeeded. Any
                                        // other value shows the server's "msg" text.
                                        if (object.getString("status").equals("0")) {
                                            ToastUtils.showT("购买成功,专家方案已解锁.请查看!");
                                            // After unlocking, the plan is reloaded to show its
                                            // content and the user info is refetched. The
                                            // refetched data arrives in setUserInfo and replaces
                                            // the cached user.
                                            getData();
                                            mPresenter.getUserInfo();
                                            // The timer is stopped at once rather than waiting for
                                            // the reload to reach the unlock branch.
                                            countDownUtil.cancelDownTimer();
                                        } else {
                                            ToastUtils.showT(object.getString("msg"));
                                        }

                                    }
                                });

                            }
                        });
                        // The dialog is created only after the title, message and finish listener
                        // are set on the builder.
                        builder.create().show();
                    }
                });
                // The countdown starts only if a positive duration was stored. Every call builds a
                // new CountDownTimer from the current mMillis.
                countDownUtil.startDownTimer();
                break;
            // Status "1" shows the in-play panels and the live card. There is nothing left to
            // count down, so the timer is stopped.
            case "1":
                colorFormImage.setVisibility(View.GONE);
                planStatusLayout.setVisibility(View.VISIBLE);
                // The live card made visible here is hidden again later in this method when the
                // first prediction has no live room.
                liveCard.setVisibility(View.VISIBLE);
                contentWebView.setVisibility(View.GONE);
                matchBeginningPanel.setVisibility(View.VISIBLE);
                matchBeginningLayout.setVisibility(View.VISIBLE);
                matchReadyPanel.setVisibility(View.GONE);
                matchReadyLayout.setVisibility(View.GONE);
                countDownUtil.cancelDownTimer();
                break;
            // Every other status is treated as finished: the badge is shown, the lock panels are
            // hidden, and the reason, if present, is rendered.
            default:
                colorFormImage.setVisibility(View.VISIBLE);
                planStatusLayout.setVisibility(View.GONE);
                liveCard.setVisibility(View.GONE);
                viewLayout.setVisibility(View.GONE);
                matchBeginningPanel.setVisibility(View.GONE);
                matchBeginningLayout.setVisibility(View.GONE);
                matchReadyPanel.setVisibility(View.GONE);
                matchReadyLayout.setVisibility(View.GONE);
                // An empty or null reason leaves the WebView's visibility as it was, since
                // TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(expertPlan.getRecommend_reason())) {
                    contentWebView.setVisibility(View.VISIBLE);
                    CommonUtils.initH5WebView(context, contentWebView);
                    WebUtils.showWebContent(expertPlan.getRecommend_reason(), contentWebView);
                }
                countDownUtil.cancelDownTimer();
                break;
        }
        /**
         * 是否显示解锁层
         */
        if (expertPlan.getIs_unlock() == 1) {
            // This runs after the status switch, so an unlocked plan hides the lock and countdown
            // panels even with status "0" or "1". For example, status "0" with is_unlock 1 ends
            // with no countdown and the reason shown.
            viewLayout.setVisibility(View.GONE);
            matchBeginningPanel.setVisibility(View.GONE);
            matchBeginningLayout.setVisibility(View.GONE);
            matchReadyPanel.setVisibility(View.GONE);
            matchReadyLayout.setVisibility(View.GONE);
            viewLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(expertPlan.getRecommend_reason())) {
                contentWebView.setVisibility(View.VISIBLE);
                CommonUtils.initH5WebView(context, contentWebView);
                WebUtils.showWebContent(expertPlan.getRecommend_reason(), contentWebView);
            }
            countDownUtil.cancelDownTimer();

        }

        //判断是不是今天，无则显示出来
        switch (DateUtil.getTodayOrYesterday(DateUtil.date2TimeStamp(expertPlan.getCreate_time()))) {
            // A "0" answer from getTodayOrYesterday is shown as 今天. Any other answer shows the
            // creation time as formatted by allTimeToString2.
            case "0":
                day = "今天";
                break;
            default:
                day = DateUtil.allTimeToString2(DateUtil.date2TimeStamp(expertPlan.getCreate_time()));
                break;
        }
        // The buyer count is joined to a fixed suffix. For example, a buy_count of 12 reads
        // "12人已购买".
        createTimeText.setText(day);

        //购买人数
        boughtText.setText(expertPlan.getBuy_count() + "人已购买");

        // The reason is loaded into the WebView even when it is hidden. Whether it is seen depends
        // only on the visibility set above.
        if (!TextUtils.isEmpty(expertPlan.getRecommend_reason())) {
            CommonUtils.initH5WebView(context, contentWebView);
            WebUtils.showWebContent(expertPlan.getRecommend_reason(), contentWebView);
        }

        //盘口标题
        matchTitleText.setText(expertPlan.getTitle());

        /**
         * 专家类
         */
        if (expertPlan.getExpert() != null) {
            // The expert object is replaced, so the follow toggle in attentAnchor acts on the
            // expert of the plan now shown.
            redFormExpert = expertPlan.getExpert();
            //专家名
            nameText.setText(redFormExpert.getNick_name());
            //专家标题
            nameTitleText.setText(redFormExpert.getTitle());
            //设置头像
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.moren))
                    .load(redFormExpert.getAvatar())
                    .into(avatarImage);
            //是否关注专家
            if (redFormExpert.getIs_attent() != null && !redFormExpert.getIs_attent().equals("0")) {
                // A null or "0" flag counts as not followed. Any other value, such as "1", counts
                // as followed and gets the light-blue "已关注" style.
                attendColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30));
                attendTitleText.setText("已关注");
                attendTitleText.setTextColor(Color.parseColor("#319CFC"));

            } else {
                attendColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
                attendTitleText.setText("+关注");
                attendTitleText.setTextColor(Color.parseColor("#FFFFFF"));

            }
            //关注事件
            attendColorLayout.setOnClickListener(new View.OnClickListener() {
                // The listener reads redFormExpert at tap time, so after a reload it uses the
                // newest expert and that expert's current flag.
                @Override
                public void onClick(View view) {
                    // The requested state is the opposite of the current one: "0" unfollows and
                    // "1" follows.
                    if (redFormExpert.getIs_attent() != null && !redFormExpert.getIs_attent().equals("0")) {
                        mPresenter.attentAnchor(redFormExpert.getUid(), "0");
                    } else {
                        mPresenter.attentAnchor(redFormExpert.getUid(), "1");
                    }
                }
            });
            // 胜率
            int winrateNumber = (int) (redFormExpert.getWin_rate() * 100);
            // win_rate is a fraction turned into a whole percent by truncation. For example, 0.657
            // gives 65 and shows "65%".
            Log.e(className, winrateNumber + "%");
            winRateText.setText(winrateNumber + "%");
            //历史比分
            if (redFormExpert.getRecent_plans() != null && redFormExpert.getRecent_plans().size() != 0) {
                //传入数据
                redFormPlans.clear();
                // A null or empty recent_plans skips this block, so the previously shown list
                // stays as it was.
                redFormPlans.addAll(redFormExpert.getRecent_plans());

                setRedFormPlanAdapter();
            }

        }

        /**
         * 比赛类
         */
        if (expertPlan.getPredictions() == null || expertPlan.getPredictions().size() == 0) {
            return;
        } else {
            // Only the first prediction of the plan is shown, and any further entries are ignored.
            redFormPrediction = expertPlan.getPredictions().get(0);
            //判断比赛种类
            if (redFormPrediction.getSport_id() == 1) {
                // sport_id 1 is labelled as football. Any other id, not only 2, is labelled as
                // basketball.
                sportTypeText.setText("[足球]");
            } else {
                sportTypeText.setText("[篮球]");
            }

            //查看直播间
            if (redFormPrediction.getLive() != null) {
                // With a live room, the card opens SuperPlayerActivity. Without one, the card is
                // hidden even for status "1".
                liveCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFastClick()) return;
                        // The live object is read from redFormPrediction at tap time and passed as
                        // the "studio_info" extra.
                        startActivity(new Intent(context, SuperPlayerActivity.class).putExtra("studio_info", redFormPrediction.getLive()));
                    }
                });
            } else {
                liveCard.setVisibility(View.GONE);
            }
            //设置时间
            dayText.setText(DateUtil.getWeekTen(redFormPrediction.getMatch_timestamp()));
            // dayText gets the weekday label from getWeekTen and timeText gets the formatted match
            // time. Both come from match_timestamp.
            timeText.setText(DateUtil.YearMonthDayHourMs(redFormPrediction.getMatch_timestamp() + ""));
            //比赛联赛
            leagueText.setText(redFormPrediction.getEvent_short_name_zh());
            //判断是否是关注比赛
            switch (redFormPrediction.getIs_attent_match()) {
                // Only "1" counts as followed here, the same rule attentMatch uses, so the look
                // shown here agrees with the next toggle.
                case "1":
                    attendMatchColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_3));
                    attendMatchText.setText("已关注比赛");
                    attendMatchText.setTextColor(Color.parseColor("#319CFC"));
                    break;
                default:
                    attendMatchColorLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_3));
                    attendMatchText.setText("+关注比赛");
                    attendMatchText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
            //添加点击事件
            attendMatchColorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) return;
                    // The current follow flag is sent so the request knows which way to toggle.
                    // attentMatch then flips the local flag when the response arrives.
                    mPresenter.attentMatch(redFormPrediction.getMatch_id() + "", redFormPrediction.getSport_id(), redFormPrediction.getIs_attent_match());
                }
            });

            //设置主队名
            homeTeamText.setText(redFormPrediction.getHome_short_name_zh());
            //设置主队图像
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.moren))
                    .load(redFormPrediction.getHome_logo())
                    .into(homeLogoImage);
            //设置比分
            scoreText.setText(redFormPrediction.getHome_score() + ":" + redFormPrediction.getAway_score());
            //设置比赛类型
            switch (redFormPrediction.getSport_id()) {
                // sport_id 1 uses the football status names and 2 uses the basketball names. Any
                // other id leaves matchTypeText unchanged. The score above is shown as home:away,
                // so 2 and 1 give "2:1".
                case 1:
                    matchTypeText.setText(RedFormFoodBallStatus.getName(redFormPrediction.getMatch_status()));
                    break;
                case 2:
                    matchTypeText.setText(RedFormBasketBallStatus.getName(redFormPrediction.getMatch_status()));
                    break;
            }
            //设置客队名
            awayTeamName.setText(redFormPrediction.getAway_short_name_zh());
            //设置客队图像
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.moren))
                    .load(redFormPrediction.getAway_logo())
                    .into(awayLogoImage);
            // Play type 1 expects at least four comma-separated fields in play_data, in the order
            // handicap, home, draw, away. For example "0.5,1.90,3.20,4.00" fills the four cells in
            // that order. With fewer fields, the caught IndexOutOfBoundsException leaves the cells
            // up to the missing one filled and the rest unchanged.
            switch (redFormPrediction.getPlay_type()) {
                case 1:
                    rangBallLayout.setVisibility(View.VISIBLE);
                    smallBigBallLayout.setVisibility(View.GONE);
                    //1,2,3,4分别代表让球，主胜，平，客胜
                    List<String> cross = Arrays.asList(redFormPrediction.getPlay_data().split(","));
                    // String.split drops trailing empty strings. For example, "0.5,1.90,3.20,"
                    // yields three fields, so the away cell is left unset.
                    try {
                        rangBallDataText.setText(cross.get(0));
                        homeDataText.setText(cross.get(1));
                        drawDataText.setText(cross.get(2));
                        awayDataText.setText(cross.get(3));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.d(className, "redformPrediction:  " + redFormPrediction.toString());
                    // An empty play_result means the match is still pending. The pick is marked
                    // with "推" only when the plan is unlocked, so a locked plan never shows which
                    // side was recommended.
                    if (TextUtils.isEmpty(redFormPrediction.getPlay_result())) {
                        //结果未出炉
                        if (expertPlan.getIs_unlock() == 1) {
                            //如果是等待结果，显示：“推”
                            switch (redFormPrediction.getPlay_prediction()) {
                                case "home":
                                    //主胜
                                    homeSignLayout.setVisibility(View.VISIBLE);
                                    homeSignText.setText("推");
                                    homeColorLayout.setBackgroundColor(Color.parseColor("#319CFC"));
                                    homeTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    homeDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "away":
                                    //客队
                                    awaySignLayout.setVisibility(View.VISIBLE);
                                    awaySignText.setText("推");
                                    awayColorLayout.setBackgroundColor(Color.parseColor("#319CFC"));
                                    awayTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    awayDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "draw":
                                    //平
                                    drawSignLayout.setVisibility(View.VISIBLE);
                                    drawSignText.setText("推");
                                    drawColorLayout.setBackgroundColor(Color.parseColor("#319CFC"));
                                    drawTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    drawDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                            }
                        }
                    } else {
                        // 结果已出炉
                        if (redFormPrediction.getPlay_prediction().equals(redFormPrediction.getPlay_result())) {
                            // On a hit, the picked cell turns red with "已中" and its image is
                            // shown.
                            switch (redFormPrediction.getPlay_prediction()) {
                                case "home":
                                    homeSignLayout.setVisibility(View.VISIBLE);
                                    homeSignText.setText("已中");
                                    homeColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                    homeSignImage.setVisibility(View.VISIBLE);
                                    homeTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    homeDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "away":
                                    awaySignLayout.setVisibility(View.VISIBLE);
                                    awaySignText.setText("已中");
                                    awayColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                    awaySignImage.setVisibility(View.VISIBLE);
                                    awayTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    awayDataText.setTextColor(Color.parseColor("#FFFFFF"));


                                    break;
                                case "draw":
                                    drawSignLayout.setVisibility(View.VISIBLE);
                                    drawSignText.setText("已中");
                                    drawColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                    drawSignImage.setVisibility(View.VISIBLE);
                                    drawTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    drawDataText.setTextColor(Color.parseColor("#FFFFFF"));


                                    break;
                            }
                        } else {
                            //结果不是想要的
                            switch (redFormPrediction.getPlay_result()) {
                                // On a miss, the actual result's cell turns red with its image.
                                // The picked cell then gets a grey background and "推". The pick
                                // differs from the result here, so the second switch never
                                // repaints the result cell.
                                case "home":
                                    homeColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                    homeSignImage.setVisibility(View.VISIBLE);
                                    homeTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    homeDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "away":
                                    awayColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                    awaySignImage.setVisibility(View.VISIBLE);
                                    awayTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    awayDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "draw":
                                    drawColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                    drawSignImage.setVisibility(View.VISIBLE);
                                    drawTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    drawDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                            }
                            switch (redFormPrediction.getPlay_prediction()) {
                                case "home":
                                    homeSignLayout.setVisibility(View.VISIBLE);
                                    homeSignText.setText("推");
                                    homeColorLayout.setBackgroundColor(Color.parseColor("#939BAD"));
                                    homeSignImage.setVisibility(View.VISIBLE);
                                    homeTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    homeDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "away":
                                    awaySignLayout.setVisibility(View.VISIBLE);
                                    awaySignText.setText("推");
                                    awayColorLayout.setBackgroundColor(Color.parseColor("#939BAD"));
                                    awaySignImage.setVisibility(View.VISIBLE);
                                    awayTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    awayDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "draw":
                                    drawSignLayout.setVisibility(View.VISIBLE);
                                    drawSignText.setText("推");
                                    drawColorLayout.setBackgroundColor(Color.parseColor("#939BAD"));
                                    drawSignImage.setVisibility(View.VISIBLE);
                                    drawTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    drawDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                            }
                        }
                    }
                    break;
                case 2:
                    rangBallLayout.setVisibility(View.GONE);
                    smallBigBallLayout.setVisibility(View.VISIBLE);
                    // Play type 2 expects at least three comma-separated fields: the line, then
                    // big, then small. Fewer fields leave the missing ones unset.
                    List<String> cross2 = Arrays.asList(redFormPrediction.getPlay_data().split(","));
                    try {
                        smallBigNumText.setText(cross2.get(0));
                        bigDataText.setText(cross2.get(1));
                        smallDataText.setText(cross2.get(2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // As with handicaps, a pending pick is marked with "推" only on an unlocked
                    // plan.
                    if (TextUtils.isEmpty(redFormPrediction.getPlay_result())) {
                        //结果未出炉
                        if (expertPlan.getIs_unlock() == 1) {
                            switch (redFormPrediction.getPlay_prediction()) {
                                case "big":
                                    bigSignLayout.setVisibility(View.VISIBLE);
                                    bigSignText.setText("推");
                                    bigColorLayout.setBackgroundColor(Color.parseColor("#319CFC"));
                                    bigTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    bigDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                                case "small":
                                    smallSignLayout.setVisibility(View.VISIBLE);
                                    smallSignText.setText("推");
                                    smallColorLayout.setBackgroundColor(Color.parseColor("#319CFC"));
                                    smallTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                    smallDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                    break;
                            }
                        }

                    } else {
                        //结果已出炉
                        switch (redFormPrediction.getPlay_result()) {
                            // A result of "ow" is not counted as a hit or a miss. Only the guo
                            // badge on the predicted side is shown, and the cell colours stay as
                            // they were.
                            case "ow":
                                //平局 不算
                                switch (redFormPrediction.getPlay_prediction()) {
                                    case "big":
                                        bigGuoSignLayout.setVisibility(View.VISIBLE);

                                        break;
                                    case "small":
                                        smallGuoSignLayout.setVisibility(View.VISIBLE);

                                        break;
                                }
                                break;
                            default:
                                // Any result other than "ow" is compared with the pick. A match
                                // marks the picked cell red with "已中". A mismatch paints the
                                // result cell red and the picked cell grey with "推".
                                if (redFormPrediction.getPlay_prediction().equals(redFormPrediction.getPlay_result())) {
                                    switch (redFormPrediction.getPlay_prediction()) {
                                        case "big":
                                            bigSignLayout.setVisibility(View.VISIBLE);
                                            bigSignText.setText("已中");
                                            bigColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                            bigSignImage.setVisibility(View.VISIBLE);
                                            bigTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                            bigDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                            break;
                                        case "small":
                                            smallSignLayout.setVisibility(View.VISIBLE);
                                            smallSignText.setText("已中");
                                            smallColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                            smallSignImage.setVisibility(View.VISIBLE);
                                            smallTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                            smallDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                            break;
                                    }
                                } else {
                                    switch (redFormPrediction.getPlay_result()) {
                                        case "big":
                                            bigColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                            bigSignImage.setVisibility(View.VISIBLE);
                                            bigTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                            bigDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                            break;
                                        case "small":
                                            smallColorLayout.setBackgroundColor(Color.parseColor("#EC5C69"));
                                            smallSignImage.setVisibility(View.VISIBLE);
                                            smallTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                            smallDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                            break;
                                    }
                                    switch (redFormPrediction.getPlay_prediction()) {
                                        case "big":
                                            bigSignLayout.setVisibility(View.VISIBLE);
                                            bigSignText.setText("推");
                                            bigColorLayout.setBackgroundColor(Color.parseColor("#939BAD"));
                                            bigSignImage.setVisibility(View.VISIBLE);
                                            bigTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                            bigDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                            break;
                                        case "small":
                                            smallSignLayout.setVisibility(View.VISIBLE);
                                            smallSignText.setText("推");
                                            smallColorLayout.setBackgroundColor(Color.parseColor("#939BAD"));
                                            smallSignImage.setVisibility(View.VISIBLE);
                                            smallTitleText.setTextColor(Color.parseColor("#FFFFFF"));
                                            smallDataText.setTextColor(Color.parseColor("#FFFFFF"));

                                            break;
                                    }
                                }
                                break;
                        }
                    }
                    break;
                // Other play types show neither the handicap table nor the over/under table.
                default:
                    rangBallLayout.setVisibility(View.GONE);
                    smallBigBallLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Sets up the presenter, the title, the plan id and the countdown helper, and hides the
     * markers and panels. Loading the data is left to onResume.
     */
    @Override
    protected void initView() {
        // mPresenter is created and attached here because getData and every click handler call it.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        hideTitle(false);
        setTitle("方案详情");

        // The plan id comes from the "plan_id" extra and is null when the extra is absent.
        plan_id = getIntent().getStringExtra("plan_id");

        // The countdown helper must exist before getExpertPlan runs, because that callback uses it
        // without a null check.
        if (countDownUtil == null) {
            // The null check keeps an existing helper, so its timer reference is not lost if
            // initView runs again on the same instance.
            countDownUtil = new CountDownUtil(context);
        }


        // These markers are hidden once, here. The callbacks only ever set them to VISIBLE, so a
        // reload in the same activity instance can add markers but never remove earlier ones.
        homeSignLayout.setVisibility(View.GONE);
        drawSignLayout.setVisibility(View.GONE);
        awaySignLayout.setVisibility(View.GONE);
        homeSignImage.setVisibility(View.GONE);
        awaySignImage.setVisibility(View.GONE);
        drawSignImage.setVisibility(View.GONE);
        smallSignLayout.setVisibility(View.GONE);
        bigSignLayout.setVisibility(View.GONE);
        smallSignImage.setVisibility(View.GONE);
        bigSignImage.setVisibility(View.GONE);
        bigGuoSignLayout.setVisibility(View.GONE);
        smallGuoSignLayout.setVisibility(View.GONE);
        contentWebView.setVisibility(View.GONE);
        matchBeginningLayout.setVisibility(View.GONE);
        matchReadyLayout.setVisibility(View.GONE);
        matchBeginningPanel.setVisibility(View.GONE);
        matchReadyPanel.setVisibility(View.GONE);

    }

    /**
     * The countdown is stopped while the screen is in the background. onResume reloads the plan
     * and restarts it for status "0".
     */
    @Override
    protected void onPause() {
        super.onPause();

        //取消倒计时任务
        countDownUtil.cancelDownTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The plan is reloaded on every resume, so returning from the live room or a purchase
        // shows fresh state.
        getData();
    }

    /**
     * 文章倒计时效果
     */
    class CountDownUtil {
        /**
         * The latest timer built by startDownTimer, or null before the first start.
         */
        private CountDownTimer mCountDownTimer;
        /**
         * Duration in milliseconds for the next startDownTimer. Zero or less means no timer is
         * created.
         */
        private int mMillis;
        private Context mContext;

        /**
         * Called from the timer's onFinish. getExpertPlan sets it on each load before
         * startDownTimer runs.
         */
        private OnCountDownTimerListener OnCountDownTimerListener;


        public CountDownUtil(Context context) {

            this.mContext = context;
        }


        /**
         * 创建CountDownTimer对象
         */
        private void createCountDownTimer() {
            // The timer uses mMillis as it was at creation. Later calls to setDownTime do not
            // affect a timer that is already running.
            mCountDownTimer = new CountDownTimer(mMillis, 1000) {
                // CountDownTimer calls onTick right after start and then about every 1000 ms, each
                // time passing the remaining milliseconds.
                @Override
                public void onTick(long millisUntilFinished) {

                    setSecond2(millisUntilFinished);

                }

                // onFinish delegates to the listener. A cancelled CountDownTimer does not call
                // onFinish, which is how onPause and the purchase path stop the reload.
                @Override
                public void onFinish() {
                    //倒计时完成时执行
                    OnCountDownTimerListener.onFinish();

                }


            };
        }

        /**
         * 取消CountDownTimer对象中的任务，删除所有回调
         */
        public void cancelDownTimer() {
            // Only the latest timer is cancelled. Before the first start there is none, and the
            // call does nothing.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }

        /**
         * 设置倒计时
         *
         * @param millis
         */
        public void setDownTime(int millis) {
            // Only stores the value, which takes effect at the next startDownTimer.
            this.mMillis = millis;
        }

        /**
         * 设置倒计时监听
         *
         * @param onCountDownTimerListener
         */
        public void setDownTimerListener(OnCountDownTimerListener onCountDownTimerListener) {
            this.OnCountDownTimerListener = onCountDownTimerListener;
        }


        /**
         * 设置XX小时XX分钟XX秒
         *
         * @param time
         */
        public void setSecond2(long time) {
            // The remaining time is split into hours, minutes and seconds, each padded to two
            // digits. For example, 3,725,000 ms becomes 3,725 s, shown as "01", "02", "05". Hours
            // are not wrapped at 24, so 100 hours or more shows three digits.
            time = time / 1000;
            String second = ((int) (time % 60)) + "";
            String minute = ((int) ((time / 60) % 60)) + "";
            String hour = ((int) (time / 3600)) + "";

            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            if (second.length() == 1) {
                second = "0" + second;
            }

            // The text updates are wrapped, so an exception while setting the fields prints a
            // stack trace instead of escaping onTick.
            try {
                hoursText.setText(hour);
                minutesText.setText(minute);
                secondsText.setText(second);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 开始倒计时
         */
        public void startDownTimer() {
            // A zero or negative duration creates no timer, so the hour, minute and second fields
            // keep their last values.
            if (mMillis > 0) {
                createCountDownTimer();
                mCountDownTimer.start();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Butter Knife expects each @BindView id in this class to exist in this layout when
        // binding runs.
        return R.layout.activity_buy_scheme;
    }

    /**
     * Left empty, because loading happens in onResume through getData.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void setUserInfo(UserRegist data) {
        // A null user is ignored, and the cached user stays as it was.
        if (data == null) return;
        // Stores the refetched user in the MyUserInstance singleton, replacing the cached user.
        MyUserInstance.getInstance().setUserInfo(data);
    }
}
