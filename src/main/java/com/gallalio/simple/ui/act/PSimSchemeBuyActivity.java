/*
 * Shows one expert's paid prediction plan, fetched by plan_id, and lets the user follow the expert
 * or the match, buy the plan with coins, or open the match's live stream. onResume asks
 * PSimHomePresenter for the plan, and getExpertPlan renders it: a status stamp, the price, a
 * countdown to the due time, the expert card with recent plans, and the first prediction with its
 * play data and result markers. Which panels show depends on plan_status and is_unlock; buying
 * goes through a confirmation dialog and PsimHttpUtils, then re-fetches the plan. The inner
 * CountDownUtil drives the hh:mm:ss clock and re-fetches when it runs out, and onPause stops it.
 * The remaining View callbacks are handed to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimCommDialog;
import com.gallalio.simple.interfaces.OnPsimCountDownTimerListener;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimRedFormPlan;
import com.gallalio.simple.model.entity.PSimRedFormPrediction;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
import com.gallalio.simple.model.entity.PSimAnchorMatch;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimHomeAd;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimMatchVot;
import com.gallalio.simple.model.entity.PSimNews;
import com.gallalio.simple.model.entity.PSimNotifyMsg;
import com.gallalio.simple.model.entity.PSimNotifyPageInfo;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfit;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;
import com.gallalio.simple.model.entity.PSimQuizList;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRealLives;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.net.PSimTaskCheck;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimRedFormPlanAdapter;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWebUtils;
import com.gallalio.simple.widget.PSimRedFormBasketBallStatus;
import com.gallalio.simple.widget.PSimRedFormFoodBallStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import java.util.Map;
import dispatch.HomeViewDispatcher;

//购买方案
public class PSimSchemeBuyActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {
    /**
     * Stamp image whose background getExpertPlan picks from plan_status "2", "3" or "4"; other
     * statuses hide it in the first switch.
     */
    @BindView(R.id.iv_color_form)
    ImageView iv_color_form;
    /**
     * Unlock price in coins; the same value is quoted in the purchase dialog text.
     */
    @BindView(R.id.tv_coin_num)
    TextView tv_coin_num;
    /**
     * Renders the recommend_reason HTML through PsimWebUtils; it starts hidden and becomes visible
     * only for finished or unlocked plans that carry a reason.
     */
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.tv_creat_time)
    TextView tv_creat_time;
    @BindView(R.id.tv_bought)
    TextView tv_bought;
    @BindView(R.id.tv_match_title)
    TextView tv_match_title;
    /**
     * Expert avatar, loaded through Glide with a centre crop and the moren_psim placeholder, like
     * both team logos.
     */
    @BindView(R.id.civ_ava)
    CircleImageView civ_ava;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Follow-expert button; its background and text are set on each render and flipped again by
     * attentAnchor.
     */
    @BindView(R.id.rl_attend_color)
    RelativeLayout rl_attend_color;
    @BindView(R.id.tv_win_rate)
    TextView tv_win_rate;
    @BindView(R.id.tv_sport_type)
    TextView tv_sport_type;
    @BindView(R.id.tv_name_title)
    TextView tv_name_title;
    /**
     * Live video card; made visible while plan_status is "1", and hidden again when the first
     * prediction has no live object.
     */
    @BindView(R.id.cv_live)
    CardView cv_live;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_league)
    TextView tv_league;
    /**
     * Follow-match button; its look is set from is_attent_match on render and flipped by
     * attentMatch.
     */
    @BindView(R.id.rl_attend_match_color)
    RelativeLayout rl_attend_match_color;
    @BindView(R.id.tv_attend_match)
    TextView tv_attend_match;
    /**
     * Home and away team logos, loaded by Glide from the first prediction.
     */
    @BindView(R.id.civ_home_logo)
    CircleImageView civ_home_logo;
    @BindView(R.id.civ_away_logo)
    CircleImageView civ_away_logo;
    @BindView(R.id.tv_attend_title)
    TextView tv_attend_title;

    @BindView(R.id.tv_home_team)
    TextView tv_home_team;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_match_type)
    TextView tv_match_type;
    @BindView(R.id.tv_away_team)
    TextView tv_away_team;
    /**
     * Receives the first piece of play_data for play_type 1.
     */
    @BindView(R.id.tv_rang_ball_data)
    TextView tv_rang_ball_data;
    /**
     * Panel with home, draw and away options, shown only for play_type 1.
     */
    @BindView(R.id.ll_rang_ball)
    LinearLayout ll_rang_ball;
    /**
     * Panel with big and small options, shown only for play_type 2.
     */
    @BindView(R.id.ll_small_big_ball)
    LinearLayout ll_small_big_ball;
    /**
     * Every option (home, draw, away, small, big) uses the same set of views: rl_*_sign holds a
     * text badge ("推" or "已中"), iv_*_sign an icon, rl_*_color the background that gets tinted, and
     * *_title / *_data the label and value text.
     */
    @BindView(R.id.tv_home_sign)
    TextView tv_home_sign;
    @BindView(R.id.tv_home_title)
    TextView tv_home_title;
    @BindView(R.id.tv_home_data)
    TextView tv_home_data;
    @BindView(R.id.rl_home_color)
    RelativeLayout rl_home_color;
    @BindView(R.id.rl_home_sign)
    RelativeLayout rl_home_sign;
    @BindView(R.id.iv_home_sign)
    ImageView iv_home_sign;

    @BindView(R.id.tv_draw_sign)
    TextView tv_draw_sign;
    @BindView(R.id.tv_draw_title)
    TextView tv_draw_title;
    @BindView(R.id.tv_draw_data)
    TextView tv_draw_data;
    @BindView(R.id.rl_draw_color)
    RelativeLayout rl_draw_color;
    @BindView(R.id.rl_draw_sign)
    RelativeLayout rl_draw_sign;
    @BindView(R.id.iv_draw_sign)
    ImageView iv_draw_sign;


    @BindView(R.id.tv_away_sign)
    TextView tv_away_sign;
    @BindView(R.id.tv_away_title)
    TextView tv_away_title;
    @BindView(R.id.tv_away_data)
    TextView tv_away_data;
    @BindView(R.id.rl_away_color)
    RelativeLayout rl_away_color;
    @BindView(R.id.rl_away_sign)
    RelativeLayout rl_away_sign;
    @BindView(R.id.iv_away_sign)
    ImageView iv_away_sign;


    /**
     * Horizontal list of the expert's recent plans, backed by pSimRedFormPlans.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Hidden for finished or unlocked plans; nothing in this class sets it visible again.
     */
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;


    @BindView(R.id.tv_small_sign)
    TextView tv_small_sign;
    @BindView(R.id.tv_small_title)
    TextView tv_small_title;
    @BindView(R.id.tv_small_data)
    TextView tv_small_data;
    @BindView(R.id.rl_small_color)
    RelativeLayout rl_small_color;
    @BindView(R.id.rl_small_sign)
    RelativeLayout rl_small_sign;
    @BindView(R.id.iv_small_sign)
    ImageView iv_small_sign;


    /**
     * Receives the first piece of play_data for play_type 2.
     */
    @BindView(R.id.tv_small_big_num)
    TextView tv_small_big_num;
    @BindView(R.id.tv_big_sign)
    TextView tv_big_sign;
    @BindView(R.id.tv_big_title)
    TextView tv_big_title;
    @BindView(R.id.tv_big_data)
    TextView tv_big_data;
    @BindView(R.id.rl_big_color)
    RelativeLayout rl_big_color;
    @BindView(R.id.rl_big_sign)
    RelativeLayout rl_big_sign;
    @BindView(R.id.iv_big_sign)
    ImageView iv_big_sign;
    /**
     * These two markers are turned on only when a play_type 2 result is "ow", on the side the
     * expert picked.
     */
    @BindView(R.id.rl_big_guo_sign)
    RelativeLayout rl_big_guo_sign;
    @BindView(R.id.rl_small_guo_sign)
    RelativeLayout rl_small_guo_sign;


    /**
     * Status row, shown only while plan_status is "1".
     */
    @BindView(R.id.ll_plan_status)
    LinearLayout ll_plan_status;
    /**
     * Tapping this opens the purchase dialog; the click listener is attached only when plan_status
     * is "0".
     */
    @BindView(R.id.rl_pay_for)
    RelativeLayout rl_pay_for;
    /**
     * The rl/ll_match_beginning pair is shown for status "1" and the rl/ll_match_ready pair for
     * status "0"; every other status, and any unlocked plan, hides all four.
     */
    @BindView(R.id.rl_match_beginning)
    RelativeLayout rl_match_beginning;
    @BindView(R.id.rl_match_ready)
    RelativeLayout rl_match_ready;
    @BindView(R.id.ll_match_beginning)
    LinearLayout ll_match_beginning;
    @BindView(R.id.ll_match_ready)
    LinearLayout ll_match_ready;

    /**
     * Plan key read from the "plan_id" intent extra in initData and sent with every fetch;
     * getStringExtra gives null when the extra is absent, which replaces this empty default.
     */
    private String plan_id = "";
    //专家推荐红单列表
    private final ArrayList<PSimRedFormPlan> pSimRedFormPlans = new ArrayList<>();
    /**
     * First prediction of the latest rendered plan; the match follow button and attentMatch read
     * and update its is_attent_match flag, so it must be the object last rendered.
     */
    private PSimRedFormPrediction pSimRedFormPrediction = new PSimRedFormPrediction();
    /**
     * Expert of the latest rendered plan; the follow button sends its uid, and attentAnchor flips
     * its is_attent flag locally.
     */
    private PSimRedFormExpert pSimRedFormExpert = new PSimRedFormExpert();

    /**
     * Created lazily on the first non-empty recent-plan list, then reused for every later refresh.
     */
    private PSimRedFormPlanAdapter pSimRedFormPlanAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_scheme_psim;
    }

    /**
     * Wires a fresh presenter to this view, titles the page, reads plan_id, and puts every result
     * marker and state panel into a hidden starting state, so getExpertPlan only has to turn on
     * what applies to the fetched plan.
     */
    @Override
    protected void initData() {
        // Attached here because getData, called from onResume, goes through mPresenter.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        hideBaseTitle(false);
        setBaseTitle("方案详情");

        plan_id = getIntent().getStringExtra("plan_id");
        // Created only once, so later renders reuse the same holder and cancelDownTimer can reach
        // a timer started by an earlier render.
        if (countDownUtil == null) {
            countDownUtil = new CountDownUtil(context);
        }

        // Recommendation badges and icons start hidden; the prediction branches in getExpertPlan
        // reveal only those for the picked and actual options.
        rl_home_sign.setVisibility(View.GONE);
        rl_draw_sign.setVisibility(View.GONE);
        rl_away_sign.setVisibility(View.GONE);

        iv_home_sign.setVisibility(View.GONE);
        iv_away_sign.setVisibility(View.GONE);
        iv_draw_sign.setVisibility(View.GONE);


        // The over/under badges, icons and both guo markers start hidden for the same reason.
        rl_small_sign.setVisibility(View.GONE);
        rl_big_sign.setVisibility(View.GONE);

        iv_small_sign.setVisibility(View.GONE);
        iv_big_sign.setVisibility(View.GONE);
        rl_big_guo_sign.setVisibility(View.GONE);
        rl_small_guo_sign.setVisibility(View.GONE);

        // Stays hidden until a finished or unlocked plan supplies a recommend reason.
        wv_content.setVisibility(View.GONE);


        // No state panel shows until plan_status is known.
        ll_match_beginning.setVisibility(View.GONE);
        ll_match_ready.setVisibility(View.GONE);
        rl_match_beginning.setVisibility(View.GONE);
        rl_match_ready.setVisibility(View.GONE);
        // Transparent so the page background shows behind the HTML content.
        wv_content.setBackgroundColor(getResources().getColor(R.color.transparent));


    }

    /**
     * Re-fetches on every resume; together with onPause cancelling the timer, the countdown is
     * rebuilt from the due time instead of carrying on from a stale timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Renders one fetched plan, top to bottom: close any open purchase dialog, set the stamp and
     * price, arm the countdown, choose panels by plan_status, let is_unlock override them, then
     * fill the creation time, expert card and first prediction. A null plan leaves the screen
     * untouched apart from closing the dialog.
     */
    @Override
    public void getExpertPlan(PSimGetExpertPlan expertPlan) {
        //关闭购买确认弹窗
        if (builder != null) {
            // builder holds the dialog from the last tap on rl_pay_for, so a refresh after a
            // purchase or a timer expiry closes it.
            builder.dialog.dismiss();
        }
        if (expertPlan != null) {
            //2红单 3黑单 4走单
            switch (expertPlan.getPlan_status()) {
                // plan_status must be non-null here, since a switch on a null String throws
                // NullPointerException.
                case "2":
                    // On API levels above 21 the drawable comes from the activity context;
                    // otherwise ContextCompat resolves it through the application context.
                    if (Build.VERSION.SDK_INT > 21)
                        iv_color_form.setBackground(context.getDrawable(R.mipmap.red_form_psim));
                    else
                        iv_color_form.setBackground(ContextCompat.getDrawable(PsimApp.getContextInstance(), R.mipmap.red_form_psim));
                    break;
                case "3":
                    if (Build.VERSION.SDK_INT > 21)
                        iv_color_form.setBackground(context.getDrawable(R.mipmap.black_form_psim));
                    else
                        iv_color_form.setBackground(ContextCompat.getDrawable(PsimApp.getContextInstance(), R.mipmap.black_form_psim));
                    break;
                case "4":
                    if (Build.VERSION.SDK_INT > 21)
                        iv_color_form.setBackground(context.getDrawable(R.mipmap.guo_form_psim));
                    else
                        iv_color_form.setBackground(ContextCompat.getDrawable(PsimApp.getContextInstance(), R.mipmap.guo_form_psim));
                    break;
                // Statuses "0" and "1" land here and lose the stamp; the later switch shows it
                // again for any status other than "0" and "1".
                default:
                    iv_color_form.setVisibility(View.GONE);
                    break;
            }

            if (TextUtils.isEmpty(expertPlan.getUnlock_price() + "")) {
                tv_coin_num.setText("0");
            } else {
                tv_coin_num.setText(expertPlan.getUnlock_price() + "");
            }

            //距截止时间的剩余秒数，倒计时结束后重新获取方案
            int leftTime = (int) PsimDateUtil.date2TimeStamp3(expertPlan.getDue_time()) - (int) (System.currentTimeMillis() / 1000);
            // A remainder that is not positive is stored as 0. For example, a due time 90 s away
            // gives 90, and the timer gets 90000 ms, shown as 00:01:30. startDownTimer does nothing
            // while the stored length is 0.
            if (leftTime > 0) {
                countDownUtil.setDownTime(leftTime * 1000);
            } else {
                countDownUtil.setDownTime(0);
            }
            // Replaced on every render; when the clock runs out it cancels itself and re-fetches,
            // so a plan whose due time passes while the page is open is redrawn in its new state.
            countDownUtil.setDownTimerListener(() -> {
                countDownUtil.cancelDownTimer();
                getData();
            });

            // Second pass on plan_status: "0" is the purchasable state with the clock, "1" the
            // in-progress state with the live card, and every other value the finished state that
            // shows the stamp and reasoning.
            switch (expertPlan.getPlan_status()) {
                case "0":
                    // Before the deadline the reasoning, stamp, status row and live card are
                    // hidden, leaving only the buy panel and the clock.
                    wv_content.setVisibility(View.GONE);
                    iv_color_form.setVisibility(View.GONE);
                    ll_plan_status.setVisibility(View.GONE);
                    cv_live.setVisibility(View.GONE);//视频直播

                    rl_match_beginning.setVisibility(View.GONE);
                    ll_match_beginning.setVisibility(View.GONE);
                    rl_match_ready.setVisibility(View.VISIBLE);
                    ll_match_ready.setVisibility(View.VISIBLE);

                    // The price goes into a final copy so the click lambda can quote it in the
                    // dialog message.
                    String gold1;
                    if (!TextUtils.isEmpty(expertPlan.getUnlock_price() + "")) {
                        gold1 = expertPlan.getUnlock_price() + "";
                    } else {
                        gold1 = "0";
                    }
                    String finalGold1 = gold1;
                    // Each render replaces this listener; isFastClick drops rapid repeat taps so
                    // one tap opens one dialog.
                    rl_pay_for.setOnClickListener(view -> {
                        if (isFastClick()) return;
                        // Kept in the builder field so the next getExpertPlan call can dismiss it.
                        builder = new PSimCommDialog.Builder(context);
                        builder.setTitle("温馨提示");
                        builder.setMessage("查看专家方案需支付" + finalGold1 + "金币， 您确定购买吗？");
                        // Runs when the user confirms; the plan id is sent as text.
                        builder.setOnFinishListener(() -> {
                            PsimHttpUtils.getInstance().unlockExpertPlan(expertPlan.getId() + "", new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The reply can arrive after the user has left; nothing is
                                    // touched on a destroyed or finishing activity.
                                    if (isDestroyed() || isFinishing()) return;
                                    JSONObject jsonObject = JSON.parseObject(response.body());
                                    // A "status" of "0" is treated as success: the plan is
                                    // re-fetched to show the unlocked content, user data is
                                    // requested again and the clock stops; any other status shows
                                    // the reply's "msg" as a toast.
                                    if (TextUtils.equals(jsonObject.getString("status"), "0")) {
                                        PsimToastUtils.showT("购买成功,专家方案已解锁.请查看!");
                                        getData();
                                        mPresenter.getUserInfo();
                                        countDownUtil.cancelDownTimer();
                                    } else {
                                        PsimToastUtils.showT(jsonObject.getString("msg"));
                                    }
                                }
                            });
                        });
                        builder.create().show();

                    });

                    // Starts only when the stored length is positive, so a status "0" plan already
                    // past its due time shows the buy panel with a clock that never ticks.
                    countDownUtil.startDownTimer();
                    break;
                // In progress: stamp and reasoning hidden, status row and live card shown, the
                // match-beginning panels replace the buy panel, and no clock runs.
                case "1":
                    iv_color_form.setVisibility(View.GONE);
                    ll_plan_status.setVisibility(View.VISIBLE);
                    cv_live.setVisibility(View.VISIBLE);//视频直播
                    wv_content.setVisibility(View.GONE);
                    rl_match_beginning.setVisibility(View.VISIBLE);
                    ll_match_beginning.setVisibility(View.VISIBLE);
                    rl_match_ready.setVisibility(View.GONE);
                    ll_match_ready.setVisibility(View.GONE);
                    countDownUtil.cancelDownTimer();

                    break;
                // Statuses other than "0" and "1": stamp shown, clock stopped, and the reasoning
                // loaded only when present.
                default:
                    iv_color_form.setVisibility(View.VISIBLE);
                    ll_plan_status.setVisibility(View.GONE);
                    cv_live.setVisibility(View.GONE);
                    countDownUtil.cancelDownTimer();
                    rl_view.setVisibility(View.GONE);

                    rl_match_beginning.setVisibility(View.GONE);
                    ll_match_beginning.setVisibility(View.GONE);
                    rl_match_ready.setVisibility(View.GONE);
                    ll_match_ready.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(expertPlan.getRecommend_reason())) {
                        wv_content.setVisibility(View.VISIBLE);
                        PsimCommonUtils.initH5WebView(context, wv_content);
                        PsimWebUtils.showWebContent(expertPlan.getRecommend_reason(), wv_content);
                    }
                    break;
            }


            // An unlocked plan overrides the status branch: purchase and match panels go away, the
            // reasoning shows if present, and the clock stops, even for status "0".
            if (expertPlan.getIs_unlock() == 1) {
                rl_view.setVisibility(View.GONE);

                rl_match_beginning.setVisibility(View.GONE);
                ll_match_beginning.setVisibility(View.GONE);
                rl_match_ready.setVisibility(View.GONE);
                ll_match_ready.setVisibility(View.GONE);
                rl_view.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(expertPlan.getRecommend_reason())) {
                    wv_content.setVisibility(View.VISIBLE);
                    PsimCommonUtils.initH5WebView(context, wv_content);
                    PsimWebUtils.showWebContent(expertPlan.getRecommend_reason(), wv_content);
                }
                countDownUtil.cancelDownTimer();
            }

            // The result of getTodayOrYesterday is compared with "0" to choose "今天"; any other
            // result is replaced by the full formatted time. Both calls get the creation timestamp
            // divided by 1000.
            String create_time = PsimDateUtil.getTodayOrYesterday(PsimDateUtil.date2TimeStamp(expertPlan.getCreate_time()) / 1000);
            if (create_time.equals("0")) {
                create_time = "今天";
            } else {
                create_time = PsimDateUtil.allTimeToString2(PsimDateUtil.date2TimeStamp(expertPlan.getCreate_time()) / 1000);
            }
            tv_creat_time.setText(create_time);//创建日期
            tv_bought.setText(expertPlan.getBuy_count() + "人已购买");//购买数量

            // Loads the reasoning whenever it is present, but the WebView's visibility was already
            // decided above, so for a locked status "0" or "1" plan it stays hidden.
            if (!TextUtils.isEmpty(expertPlan.getRecommend_reason())) {
                PsimCommonUtils.initH5WebView(context, wv_content);
                PsimWebUtils.showWebContent(expertPlan.getRecommend_reason(), wv_content);
            }
            tv_match_title.setText(expertPlan.getTitle());//顶部比赛描述 标题

            // A null expert leaves the expert card and the recent-plan list as they were.
            if (expertPlan.getExpert() != null) {
                pSimRedFormExpert = expertPlan.getExpert();

                tv_name.setText(pSimRedFormExpert.getNick_name());
                tv_name_title.setText(pSimRedFormExpert.getTitle());
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim))
                        .load(pSimRedFormExpert.getAvatar()).into(civ_ava);
                // A null or "0" is_attent counts as not followed; any other value as followed.
                if (pSimRedFormExpert.getIs_attent() == null || TextUtils.equals(pSimRedFormExpert.getIs_attent(), "0")) {

                    rl_attend_color.setBackgroundResource(R.drawable.bg_attend_psim);
                    tv_attend_title.setText("+关注");
                    tv_attend_title.setTextColor(context.getResources().getColor(R.color.color_first_bg));
                } else {

                    rl_attend_color.setBackgroundResource(R.drawable.shape_corner_blue_light_30_psim);
                    tv_attend_title.setText("已关注");
                    tv_attend_title.setTextColor(context.getResources().getColor(R.color.color_ffffff_night_9d9d9d));
                }

                // Sends the opposite of the current state, "1" to follow and "0" to unfollow; the
                // button is redrawn only when attentAnchor is called.
                rl_attend_color.setOnClickListener(view -> {
                    if (pSimRedFormExpert.getIs_attent() == null || TextUtils.equals(pSimRedFormExpert.getIs_attent(), "0")) {
                        mPresenter.attentAnchor(pSimRedFormExpert.getUid(), "1");
                    } else {
                        mPresenter.attentAnchor(pSimRedFormExpert.getUid(), "0");
                    }
                });


                // win_rate is read as a fraction; multiplying by 100 and casting truncates, so
                // 0.678 becomes 67 and shows "67%".
                Log.e(className, (int) (pSimRedFormExpert.getWin_rate() * 100) + "%");
                tv_win_rate.setText((int) (pSimRedFormExpert.getWin_rate() * 100) + "%");

                // A null or empty list leaves the previous entries in place; otherwise the shared
                // list is replaced and the adapter refreshed.
                if (pSimRedFormExpert.getRecent_plans() != null && pSimRedFormExpert.getRecent_plans().size() != 0) {
                    pSimRedFormPlans.clear();

                    pSimRedFormPlans.addAll(pSimRedFormExpert.getRecent_plans());
                    setRedFormPlanAdapter();
                }
            }

            // Only the first prediction is shown; a plan with none leaves the match area
            // untouched.
            if (expertPlan.getPredictions() != null && expertPlan.getPredictions().size() != 0) {

                pSimRedFormPrediction = expertPlan.getPredictions().get(0);

                // Any sport_id other than 1 is labelled basketball here, while the status switch
                // below handles only 1 and 2.
                if (pSimRedFormPrediction.getSport_id() != 1) {
                    tv_sport_type.setText("[篮球]");
                } else {
                    tv_sport_type.setText("[足球]");
                }

                // The card opens PSimPlayerActivity only for logged-in users, posting
                // LiveItemCliclEvent first; without a login a toast shows and nothing opens.
                if (pSimRedFormPrediction.getLive() != null) {
                    cv_live.setOnClickListener(view -> {
                        if (isFastClick()) return;

                        if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                            PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                            return;
                        }
                        EventBus.getDefault().post(new LiveItemCliclEvent());
                        startActivity(new Intent(context, PSimPlayerActivity.class).putExtra("studio_info", pSimRedFormPrediction.getLive()));
                    });
                } else {
                    // Runs after the status switch, so a status "1" plan without a live object
                    // still ends with the card hidden.
                    cv_live.setVisibility(View.GONE);
                }


                // Weekday and full match time are both formatted from match_timestamp.
                tv_day.setText(PsimDateUtil.getWeekTen(pSimRedFormPrediction.getMatch_timestamp()));
                tv_time.setText(PsimDateUtil.YearMonthDayHourMs(pSimRedFormPrediction.getMatch_timestamp() + ""));
                tv_league.setText(pSimRedFormPrediction.getEvent_short_name_zh());

                // is_attent_match must be non-null, as equals is called on it; "1" means followed.
                if (pSimRedFormPrediction.getIs_attent_match().equals("1")) {
                    rl_attend_match_color.setBackgroundResource(R.drawable.shape_corner_blue_light_3_psim);
                    tv_attend_match.setText("已关注比赛");
                    tv_attend_match.setTextColor(context.getResources().getColor(R.color.color_ffffff_night_9d9d9d));
                } else {
                    rl_attend_match_color.setBackgroundResource(R.drawable.bg_match_attend_psim);
                    tv_attend_match.setText("+关注比赛");
                    tv_attend_match.setTextColor(context.getResources().getColor(R.color.color_first_bg));
                }
                // Sends the match id as text, the sport id and the current flag; the button is
                // redrawn by attentMatch.
                rl_attend_match_color.setOnClickListener(view -> {
                    if (isFastClick()) return;
                    mPresenter.attentMatch(pSimRedFormPrediction.getMatch_id() + "", pSimRedFormPrediction.getSport_id(), pSimRedFormPrediction.getIs_attent_match());
                });
                tv_home_team.setText(pSimRedFormPrediction.getHome_short_name_zh());
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim))
                        .load(pSimRedFormPrediction.getHome_logo()).into(civ_home_logo);

                // Score reads "home:away", so scores 2 and 1 show "2:1".
                tv_score.setText(pSimRedFormPrediction.getHome_score() + ":" + pSimRedFormPrediction.getAway_score());
                // A sport_id other than 1 or 2 leaves the previous status text in place.
                switch (pSimRedFormPrediction.getSport_id()) {
                    case 1:
                        tv_match_type.setText(PSimRedFormFoodBallStatus.getName(pSimRedFormPrediction.getMatch_status()));
                        break;
                    case 2:
                        tv_match_type.setText(PSimRedFormBasketBallStatus.getName(pSimRedFormPrediction.getMatch_status()));
                        break;
                }
                tv_away_team.setText(pSimRedFormPrediction.getAway_short_name_zh());
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim))
                        .load(pSimRedFormPrediction.getAway_logo()).into(civ_away_logo);
                //盘口类型。1 让球 2 大小
                switch (pSimRedFormPrediction.getPlay_type()) {
                    case 1:
                        break;
                    case 2:
                        break;
                    // Play types other than 1 and 2 hide both panels; types 1 and 2 get their
                    // panel in the next switch.
                    default:
                        ll_rang_ball.setVisibility(View.GONE);
                        ll_small_big_ball.setVisibility(View.GONE);

                        break;
                }

                switch (pSimRedFormPrediction.getPlay_type()) {
                    case 1:
                        ll_rang_ball.setVisibility(View.VISIBLE);
                        ll_small_big_ball.setVisibility(View.GONE);
                        // play_data is split on commas into four pieces, in order for
                        // tv_rang_ball_data and the home, draw and away data; "-0.5,1.9,3.2,4.1"
                        // sets them to "-0.5", "1.9", "3.2" and "4.1".
                        List<String> asList = Arrays.asList(pSimRedFormPrediction.getPlay_data().split(","));
                        // With fewer than four pieces, get throws; the views before it are already
                        // set and the rest keep their old text.
                        try {
                            tv_rang_ball_data.setText(asList.get(0));
                            tv_home_data.setText(asList.get(1));
                            tv_draw_data.setText(asList.get(2));
                            tv_away_data.setText(asList.get(3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(className, "redformPrediction:  " + pSimRedFormPrediction.toString());
                        // No result yet: the pick is revealed with "推" and the selected background
                        // only to users who unlocked the plan.
                        if (TextUtils.isEmpty(pSimRedFormPrediction.getPlay_result())) {
                            if (expertPlan.getIs_unlock() == 1) {
                                switch (pSimRedFormPrediction.getPlay_prediction()) {
                                    case "home":
                                        rl_home_sign.setVisibility(View.VISIBLE);
                                        tv_home_sign.setText("推");

                                        rl_home_color.setBackgroundResource(R.drawable.shape_expert_plan_select_psim);
                                        tv_home_title.setTextColor(getResources().getColor(R.color.color_text_four));
                                        tv_home_data.setTextColor(getResources().getColor(R.color.color_text_four));
                                        break;
                                    case "draw":
                                        rl_draw_sign.setVisibility(View.VISIBLE);
                                        tv_draw_sign.setText("推");
                                        rl_draw_color.setBackgroundResource(R.drawable.shape_expert_plan_select_psim);
                                        tv_draw_title.setTextColor(getResources().getColor(R.color.color_text_four));
                                        tv_draw_data.setTextColor(getResources().getColor(R.color.color_text_four));
                                        break;
                                    case "away":
                                        rl_away_sign.setVisibility(View.VISIBLE);
                                        tv_away_sign.setText("推");
                                        rl_away_color.setBackgroundResource(R.drawable.shape_expert_plan_select_psim);
                                        tv_away_title.setTextColor(getResources().getColor(R.color.color_text_four));
                                        tv_away_data.setTextColor(getResources().getColor(R.color.color_text_four));


                                        break;
                                    default:

                                        break;
                                }
                            }
                        } else {
                            // Result known and equal to the pick: that option gets "已中", the red
                            // background and the icon. Once a result exists the pick is marked
                            // whether or not the plan was unlocked.
                            if (TextUtils.equals(pSimRedFormPrediction.getPlay_prediction(), pSimRedFormPrediction.getPlay_result())) {
                                switch (pSimRedFormPrediction.getPlay_prediction()) {
                                    case "home":
                                        rl_home_sign.setVisibility(View.VISIBLE);
                                        tv_home_sign.setText("已中");
                                        rl_home_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                        iv_home_sign.setVisibility(View.VISIBLE);
                                        tv_home_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_home_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    case "draw":
                                        rl_draw_sign.setVisibility(View.VISIBLE);
                                        tv_draw_sign.setText("已中");
                                        rl_draw_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                        iv_draw_sign.setVisibility(View.VISIBLE);
                                        tv_draw_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_draw_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    case "away":
                                        rl_away_sign.setVisibility(View.VISIBLE);
                                        tv_away_sign.setText("已中");
                                        rl_away_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                        iv_away_sign.setVisibility(View.VISIBLE);
                                        tv_away_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_away_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                // Pick missed: first the actual result is tinted red and given its
                                // icon.
                                switch (pSimRedFormPrediction.getPlay_result()) {
                                    case "away":
                                        rl_away_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                        iv_away_sign.setVisibility(View.VISIBLE);
                                        tv_away_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_away_data.setTextColor(getResources().getColor(R.color.color_text_one));
                                        break;
                                    case "draw":

                                        rl_draw_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                        iv_draw_sign.setVisibility(View.VISIBLE);
                                        tv_draw_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_draw_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    case "home":
                                        rl_home_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                        iv_home_sign.setVisibility(View.VISIBLE);
                                        tv_home_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_home_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    default:
                                        break;
                                }

                                // Then the missed pick gets the "推" badge and icon on the main
                                // background, so both options end up marked.
                                switch (pSimRedFormPrediction.getPlay_prediction()) {
                                    case "home":
                                        rl_home_sign.setVisibility(View.VISIBLE);
                                        tv_home_sign.setText("推");
                                        rl_home_color.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
                                        iv_home_sign.setVisibility(View.VISIBLE);
                                        tv_home_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_home_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    case "draw":
                                        rl_draw_sign.setVisibility(View.VISIBLE);
                                        tv_draw_sign.setText("推");
                                        rl_draw_color.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
                                        iv_draw_sign.setVisibility(View.VISIBLE);
                                        tv_draw_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_draw_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    case "away":
                                        rl_away_sign.setVisibility(View.VISIBLE);
                                        tv_away_sign.setText("推");
                                        rl_away_color.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
                                        iv_away_sign.setVisibility(View.VISIBLE);
                                        tv_away_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                        tv_away_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    case 2:
                        //大小盘口
                        ll_rang_ball.setVisibility(View.GONE);
                        ll_small_big_ball.setVisibility(View.VISIBLE);
                        // play_data pieces go, in order, to tv_small_big_num, the big data and the
                        // small data; "2.5,1.9,1.8" sets them to "2.5", "1.9" and "1.8". Missing
                        // pieces are caught as above.
                        List<String> list = Arrays.asList(pSimRedFormPrediction.getPlay_data().split(","));

                        try {
                            tv_small_big_num.setText(list.get(0));

                            tv_big_data.setText(list.get(1));

                            tv_small_data.setText(list.get(2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Same rule as play_type 1: before a result, the pick shows only to
                        // unlocked users.
                        if (TextUtils.isEmpty(pSimRedFormPrediction.getPlay_result())) {
                            if (expertPlan.getIs_unlock() == 1) {
                                switch (pSimRedFormPrediction.getPlay_prediction()) {
                                    case "big":
                                        rl_big_sign.setVisibility(View.VISIBLE);
                                        tv_big_sign.setText("推");

                                        rl_big_color.setBackgroundResource(R.drawable.shape_expert_plan_select_psim);
                                        tv_big_title.setTextColor(getResources().getColor(R.color.color_text_four));
                                        tv_big_data.setTextColor(getResources().getColor(R.color.color_text_four));
                                        break;
                                    case "small":
                                        rl_small_sign.setVisibility(View.VISIBLE);
                                        tv_small_sign.setText("推");
                                        rl_small_color.setBackgroundResource(R.drawable.shape_expert_plan_select_psim);
                                        tv_small_title.setTextColor(getResources().getColor(R.color.color_text_four));
                                        tv_small_data.setTextColor(getResources().getColor(R.color.color_text_four));
                                        break;
                                    default:
                                        break;
                                }
                            }

                        } else {


                            // A result of "ow" only turns on the guo marker on the picked side; no
                            // tint, badge or icon is set.
                            if (pSimRedFormPrediction.getPlay_result().equals("ow")) {
                                switch (pSimRedFormPrediction.getPlay_prediction()) {
                                    case "big":
                                        rl_big_guo_sign.setVisibility(View.VISIBLE);
                                        break;
                                    case "small":
                                        rl_small_guo_sign.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // Any other result gets the same hit and miss marking as play_type
                                // 1, over the big and small options.
                                if (TextUtils.equals(pSimRedFormPrediction.getPlay_prediction(), pSimRedFormPrediction.getPlay_result())) {
                                    switch (pSimRedFormPrediction.getPlay_prediction()) {
                                        case "big":
                                            rl_big_sign.setVisibility(View.VISIBLE);
                                            tv_big_sign.setText("已中");
                                            rl_big_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                            iv_big_sign.setVisibility(View.VISIBLE);
                                            tv_big_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                            tv_big_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                            break;
                                        case "small":
                                            rl_small_sign.setVisibility(View.VISIBLE);
                                            tv_small_sign.setText("已中");
                                            rl_small_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                            iv_small_sign.setVisibility(View.VISIBLE);
                                            tv_small_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                            tv_small_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    switch (pSimRedFormPrediction.getPlay_result()) {
                                        case "big":
                                            rl_big_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                            iv_big_sign.setVisibility(View.VISIBLE);
                                            tv_big_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                            tv_big_data.setTextColor(getResources().getColor(R.color.color_text_one));
                                            break;
                                        case "small":
                                            rl_small_color.setBackgroundColor(getResources().getColor(R.color.color_EC5C69));
                                            iv_small_sign.setVisibility(View.VISIBLE);
                                            tv_small_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                            tv_small_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                            break;
                                        default:
                                            break;
                                    }
                                    switch (pSimRedFormPrediction.getPlay_prediction()) {
                                        case "big":
                                            rl_big_sign.setVisibility(View.VISIBLE);
                                            tv_big_sign.setText("推");
                                            rl_big_color.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
                                            iv_big_sign.setVisibility(View.VISIBLE);
                                            tv_big_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                            tv_big_data.setTextColor(getResources().getColor(R.color.color_text_one));

                                            break;
                                        case "small":
                                            rl_small_sign.setVisibility(View.VISIBLE);
                                            tv_small_sign.setText("推");
                                            rl_small_color.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
                                            iv_small_sign.setVisibility(View.VISIBLE);

                                            tv_small_title.setTextColor(getResources().getColor(R.color.color_text_one));
                                            tv_small_data.setTextColor(getResources().getColor(R.color.color_text_one));
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            }
                        }

                        break;
                }

            }

        }

    }

    /**
     * Follow-expert reply. The response is not read; the local is_attent flag and the button are
     * flipped. String.valueOf turns a null flag into "null", which falls to default and marks the
     * expert as followed, matching the render, where null counts as not followed.
     */
    @Override
    public void attentAnchor(PSimBaseResponse data) {


        switch (String.valueOf(pSimRedFormExpert.getIs_attent())) {
            case "1":
                rl_attend_color.setBackgroundResource(R.drawable.bg_attend_psim);
                tv_attend_title.setText("+关注");
                tv_attend_title.setTextColor(context.getResources().getColor(R.color.color_first_bg));
                pSimRedFormExpert.setIs_attent("0");
                break;
            default:
                rl_attend_color.setBackgroundResource(R.drawable.shape_corner_blue_light_30_psim);
                tv_attend_title.setText("已关注");
                tv_attend_title.setTextColor(context.getResources().getColor(R.color.color_ffffff_night_9d9d9d));
                pSimRedFormExpert.setIs_attent("1");
                break;
        }
    }

    /**
     * Follow-match reply, handled the same way without reading the response: "1" becomes "0" and
     * any other value becomes "1". The flag must be non-null, since the switch is on the String
     * itself.
     */
    @Override
    public void attentMatch(PSimBaseResponse data) {

        switch (pSimRedFormPrediction.getIs_attent_match()) {
            case "1":
                rl_attend_match_color.setBackgroundResource(R.drawable.bg_match_attend_psim);
                tv_attend_match.setText("+关注比赛");
                tv_attend_match.setTextColor(context.getResources().getColor(R.color.color_first_bg));
                pSimRedFormPrediction.setIs_attent_match("0");

                break;
            default:
                rl_attend_match_color.setBackgroundResource(R.drawable.shape_corner_blue_light_3_psim);
                tv_attend_match.setText("已关注比赛");
                tv_attend_match.setTextColor(context.getResources().getColor(R.color.color_ffffff_night_9d9d9d));
                pSimRedFormPrediction.setIs_attent_match("1");
                break;
        }
    }

    /**
     * Keeps received user data in PsimUserInstance and saves it as JSON under "USER_REGIST" in
     * SPUtils preferences; null data is ignored.
     */
    @Override
    public void setUserInfo(PSimUserRegist data) {
        if (data == null) {
            return;
        }
        PsimUserInstance.getInstance().setUserInfo(data);
        String json = JSON.toJSONString(data);
        SPUtils.getInstance().put("USER_REGIST", json);
    }

    /**
     * Single fetch entry point, called from onResume, from the clock's finish listener and after a
     * successful purchase.
     */
    private void getData() {
        mPresenter.getExpertPlan(plan_id);
    }

    /**
     * Errors are not handled here; the screen keeps its last render.
     */
    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * Last purchase dialog, dismissed at the start of each getExpertPlan.
     */
    private PSimCommDialog.Builder builder;
    /**
     * Created in initData and shared by every render, onPause and the purchase callback.
     */
    private CountDownUtil countDownUtil;

    /**
     * Holds one CountDownTimer and its length. Use order: setDownTime and setDownTimerListener,
     * then startDownTimer; cancelDownTimer may be called at any point, even before a timer exists.
     */
    class CountDownUtil {
        /**
         * Length in milliseconds from the last setDownTime; read only when a new timer is built.
         */
        private int mMillis;
        private CountDownTimer mCountDownTimer;
        private Context mContext;
        /**
         * Called when a timer finishes; it must be set before startDownTimer, because onFinish
         * calls it without a null check. getExpertPlan sets it before starting.
         */
        private OnPsimCountDownTimerListener OnCountDownTimerListener;


        public CountDownUtil(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Stops the current timer if one was created; with none, it does nothing.
         */
        public void cancelDownTimer() {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }

        /**
         * Only stores the value; a running timer keeps its own length until a new one is started.
         */
        public void setDownTime(int mMillis) {
            this.mMillis = mMillis;

        }

        public void setDownTimerListener(OnPsimCountDownTimerListener listener) {
            OnCountDownTimerListener = listener;
        }


        /**
         * A new timer is built on each start because a CountDownTimer's length is fixed when it is
         * constructed; it ticks once per second.
         */
        private void createCountDownTimer() {

            mCountDownTimer = new CountDownTimer(mMillis, 1000) {
                @Override
                public void onFinish() {
                    OnCountDownTimerListener.onFinish();
                }

                @Override
                public void onTick(long countTime) {
                    // Each tick passes the milliseconds left, which setSecond2 turns into the
                    // clock text.
                    setSecond2(countTime);
                }


            };
        }


        //把剩余毫秒数显示为 时:分:秒
        public void setSecond2(long l) {
            // Example: 3725000 ms is 3725 s, giving second 5, minute 2 and hour 1, shown as "01",
            // "02" and "05". Hours do not wrap at 24, so 90000000 ms shows "25", and 100 hours or
            // more take three digits.
            String tsecond, tminute, thour;

            int second = (int) ((l / 1000) % 60);
            int minute = (int) (((l / 1000) / 60) % 60);
            int hour = (int) (((l / 1000) / 60) / 60);
            tsecond = "" + second;
            tminute = "" + minute;
            thour = "" + hour;
            // Single-digit parts get one leading zero.
            if (thour.length() == 1) thour = "0" + thour;
            if (tminute.length() == 1) tminute = "0" + tminute;
            if (tsecond.length() == 1) tsecond = "0" + tsecond;
            // The clock views are the activity's bound fields; a failure while setting text is
            // printed and the timer keeps running.
            try {
                tv_hh.setText(thour);
                tv_mm.setText(tminute);
                tv_ss.setText(tsecond);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A zero or negative length starts nothing, so such a plan never reaches onFinish and
         * never re-fetches from the clock.
         */
        public void startDownTimer() {

            if (mMillis > 0) {
                createCountDownTimer();
                mCountDownTimer.start();
            }
        }
    }

    /**
     * Hour, minute and second views of the countdown clock, written by setSecond2.
     */
    @BindView(R.id.tv_hh)
    TextView tv_hh;@BindView(R.id.tv_mm)
    TextView tv_mm;

    @BindView(R.id.tv_ss)
    TextView tv_ss;


    /**
     * Cancels requests under the "unlockExpertPlan" tag before the base teardown; the purchase
     * callback separately returns early on a destroyed or finishing activity.
     */
    @Override
    protected void onDestroy() {
        PsimHttpUtils.getInstance().cancelByTag("unlockExpertPlan");
        super.onDestroy();
    }

    /**
     * Stops the clock while the page is hidden; onResume re-fetches and restarts it from the due
     * time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        countDownUtil.cancelDownTimer();
    }

    //初始化专家推荐的数据列表
    private void initRedFormPlanAdapter() {
        // The adapter wraps the same pSimRedFormPlans instance, so a later clear, addAll and
        // notifyDataSetChanged update the list without a new adapter. This runs only once through
        // setRedFormPlanAdapter, so the divider decoration is added a single time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        // Drawable placed between items of the horizontal list.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10_psim));
        rv.addItemDecoration(dividerItemDecoration);

        pSimRedFormPlanAdapter = new PSimRedFormPlanAdapter(pSimRedFormPlans);

        rv.setAdapter(pSimRedFormPlanAdapter);
    }

    /**
     * No listeners are set here; every click handler is attached in getExpertPlan because it
     * depends on the fetched plan.
     */
    @Override
    protected void initListener() {

    }

    //设置专家推荐红单列表
    private void setRedFormPlanAdapter() {
        // Builds the list on first use, then only refreshes it.
        if (pSimRedFormPlanAdapter == null)
            initRedFormPlanAdapter();
        pSimRedFormPlanAdapter.notifyDataSetChanged();
    }

    /**
     * This and every View method below pass their arguments, with this activity, to
     * HomeViewDispatcher; none of them touches this screen's fields directly.
     */
    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isliving, psimInfo);
    }

    @Override
    public void getHotLives(PSimBaseResponse<ArrayList<PSimHotLive>> psimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, psimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData bean) {
        HomeViewDispatcher.getRecommendList(this, bean);
    }

    /**
     * Overload taking the wrapped response; both overloads go to the matching HomeViewDispatcher
     * method.
     */
    @Override
    public void getRecommendList(PSimBaseResponse<PSimHomeRecommendData> psimBaseResponse) {
        HomeViewDispatcher.getRecommendList(this, psimBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorid) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorid);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo bean) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, bean);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse<PSimHotLive> response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse<PSimRedFormHome> bean) {
        HomeViewDispatcher.redFormHome(this, bean);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        HomeViewDispatcher.setMatchInfo(this, bean);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse<PSimAnchorMatch> bean) {
        HomeViewDispatcher.getAnchorMatch(this, bean);
    }

    @Override
    public void getNews(PSimBaseResponse<PSimNews> bean) {
        HomeViewDispatcher.getNews(this, bean);
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> list) {
        HomeViewDispatcher.setAttentUser(this, list);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList bean) {
        HomeViewDispatcher.getFllowMatchList(this, bean);
    }

    /**
     * The date string is passed on as received.
     */
    @Override
    public void getMatchList(PSimBaseResponse<PSimSportMatchList> bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

    /**
     * canloadMore is passed on as received.
     */
    @Override
    public void getQuizList(PSimBaseResponse<PSimQuizList> response, boolean canloadMore) {
        HomeViewDispatcher.getQuizList(this, response, canloadMore);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList bean) {
        HomeViewDispatcher.searchMatchScore(this, bean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, bean);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchTeamScore(this, bean);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void getTimeData(ArrayList<PSimSearchTimeBean> times) {
        HomeViewDispatcher.getTimeData(this, times);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
    }

    /**
     * The count map and sport id are passed on unchanged.
     */
    @Override
    public void getRecentMatchCount(Map<String, Integer> mMap, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, mMap, sportId);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse<PSimHomeAd> socketMessage) {
        HomeViewDispatcher.getHomePopAd(this, socketMessage);
    }

    @Override
    public void getExpertList(ArrayList<PSimRedFormExpert> psimRedFormExperts) {
        HomeViewDispatcher.getExpertList(this, psimRedFormExperts);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome psimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, psimGetExpertHome);
    }

    @Override
    public void getExpertPlanList(ArrayList<PSimRedFormPlans> datas, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanList(this, datas, canloadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<PSimRedFormPlans> expert_plan_list_history, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expert_plan_list_history, canloadMore);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> psimShortVideo) {
        HomeViewDispatcher.getShortVideoList(this, psimShortVideo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> bean) {
        HomeViewDispatcher.getLiveExpertPlanList(this, bean);
    }

    @Override
    public void getRealLives(PSimBaseResponse<PSimRealLives> psimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, psimBaseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse<PSimPageInfo<PSimProfit>> response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse<ArrayList<PSimProfitConsumeType>> response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void getRaceSubTab(ArrayList<PSimRaceSubTabBean> datas) {
        HomeViewDispatcher.getRaceSubTab(this, datas);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse<PSimMatchVot> response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse<PSimPageInfo<MoneyProfit>> response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse<MoneyProfitDetail> response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse<PSimNotifyPageInfo<PSimNotifyMsg>> response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse<String> response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse<String> response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse<PSimTaskInfo> response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse<List<ThirdPrivateAgent>> response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    /**
     * Items and page number go to HomeViewDispatcher.renderFormRaces unchanged.
     */
    @Override
    public void renderFormRaces(List<PSimRedFormRace> items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }
}
