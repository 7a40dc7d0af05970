/*
 * Shows the signed-in user's profile screen: avatar, nickname, level badge, gender icon,
 * signature, age and the follow, fan and coin counts. It implements the shared home contract view,
 * but nearly every contract callback just hands its result to HomeViewDispatcher together with
 * this activity. initData must run first, because it creates and attaches the presenter that
 * refreshUserInfo and the EventBus handler use to request the user's data when logged in.
 * setUserInfo caches the received user in PsimUserInstance and SharedPreferences before filling
 * the views. Taps open the settings screen, go back, or open a share dialog once the avatar has
 * loaded.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimShareDialog;
import com.gallalio.simple.eventbus.PSimUpdateUserInfo;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfile;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.util.PsimUserInstance;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PSimPersonCenterActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Read from the "userId" intent extra in initData and null when that extra is absent;
     * rendering and sharing take the user from PsimUserInstance instead.
     */
    String userId;

    /**
     * Filled by PSimPersonCenterActivity_ViewBinding from the layout and set back to null by its
     * unbind, so these view fields are only usable while bound.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.iv_user_level)
    ImageView iv_user_level;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_signature)
    TextView tvSignature;


    /**
     * Like most contract callbacks below, this passes the result and this activity to
     * HomeViewDispatcher, which does the actual handling.
     */
    @Override
    public void setMatchInfo(PSimMatchList models)
    {
        HomeViewDispatcher.setMatchInfo(this,models);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String searchDate)
    {
        HomeViewDispatcher.getMatchList(this,response,searchDate);
    }


    @Override
    public void addWatchLiveStage(PSimBaseResponse dataBean)
    {
        HomeViewDispatcher.addWatchLiveStage(this,dataBean);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response)
    {
        HomeViewDispatcher.votRaceTeam(this,response);
    }

    @Override
    public void getRecentMatchCount(Map data, String dateStr)
    {
        HomeViewDispatcher.getRecentMatchCount(this,data,dateStr);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean raceTagBean)
    {
        HomeViewDispatcher.getRaceTag(this,raceTagBean);
    }

    @Override
    public void renderFormRaces(List pSimTabloids, int type)
    {
        HomeViewDispatcher.renderFormRaces(this,pSimTabloids,type);
    }

    @Override
    public void setAttentUser(ArrayList results) {
        HomeViewDispatcher.setAttentUser(this,results);
    }

    @Override
    public void redFormHome(PSimBaseResponse dataBean) {
        HomeViewDispatcher.redFormHome(this,dataBean);
    }

    @Override
    public void setAttentUserNo(ArrayList results) {
        HomeViewDispatcher.setAttentUserNo(this,results);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this,response);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList pSimSportMatchList) {
        HomeViewDispatcher.getFllowMatchList(this,pSimSportMatchList);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this,response);
    }

    @Override
    public void getTimeData(ArrayList timeList) {
        HomeViewDispatcher.getTimeData(this,timeList);
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this,response);
    }

    @Override
    public void getShortVideoList(ArrayList videoList) {
        HomeViewDispatcher.getShortVideoList(this,videoList);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this,list);
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this,response);
    }

    @Override
    public void getExpertPlanList(ArrayList list, boolean isLoadMore) {
        HomeViewDispatcher.getExpertPlanList(this,list,isLoadMore);
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this,list);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse response) {
        HomeViewDispatcher.getHomePopAd(this,response);
    }

    @Override
    public void getLiveInfo(boolean isRefresh, PSimInfo pSimInfo) {
        HomeViewDispatcher.getLiveInfo(this,isRefresh,pSimInfo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo pVideo) {
        HomeViewDispatcher.getVideoInfo(this,pVideo);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getLiveByAnchorLive(this,dataBean);
    }

    @Override
    public void getLiveByAnchorPerson(String message) {
        HomeViewDispatcher.getLiveByAnchorPerson(this,message);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan home) {
        HomeViewDispatcher.getExpertPlan(this,home);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isLoadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this,list,isLoadMore);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome home) {
        HomeViewDispatcher.getExpertHome(this,home);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this,response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse dataBean) {
        HomeViewDispatcher.attentAnchorFollow(this,dataBean);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean isLoadMore) {
        HomeViewDispatcher.getQuizList(this,response,isLoadMore);
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this,response);
    }
    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this,response);
    }


    @Override
    public void searchMatchScore(PSimSportMatchScoreList results) {
        HomeViewDispatcher.searchMatchScore(this,results);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this,data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this,data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this,data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this,info);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this,response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getSendFirstGiftAward(this,dataBean);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getWatchLiveAward(this,dataBean);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse dataBean) {
        HomeViewDispatcher.addSendCommentStage(this,dataBean);
    }

    @Override
    public void getCheckIn(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getCheckIn(this,dataBean);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getSendCommentAward(this,dataBean);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getShareMessageAward(this,dataBean);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse dataBean) {
        HomeViewDispatcher.getNotifyMsg(this,dataBean);
    }

    @Override
    public void availablePackage(PSimBaseResponse dataBean) {
        HomeViewDispatcher.availablePackage(this,dataBean);
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this,response);
    }

    @Override
    public void getRaceSubTab(ArrayList subTabList) {
        HomeViewDispatcher.getRaceSubTab(this,subTabList);
    }


    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this,response);
    }


    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this,response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this,response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this,data);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose ids the binding class looks up; each bound id must exist in
        // it.
        return R.layout.activity_personal_center_psim;
    }

    @Override
    protected void initData() {
        // The presenter is created here, so refreshUserInfo and updateUserInfo check it for null
        // before use.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);

        hideBaseTitle(true);

        // getStringExtra returns null when the starting Intent carries no "userId" extra.
        userId = getIntent().getStringExtra("userId");
    }
    @Override
    protected void refreshUserInfo() {
        // Fetches only when the presenter exists and a user is logged in; otherwise the views keep
        // their layout defaults.
        if (mPresenter != null && isAlreadyLogged(false)) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onErrOcurred(Throwable e) {
    }


    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }


    @Override
    public void showMgs(String result) {
        HomeViewDispatcher.showMgs(this,result);
    }
    @OnClick({R.id.iv_back_white,R.id.tv_edit,R.id.iv_share,R.id.tv_signature})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are ignored entirely, on top of the binding's
        // own debouncing.
        if (!isFastClick()) {
            switch (view.getId()) {
                // No break here on purpose: tapping the signature falls through to the edit case
                // and opens the same settings screen.
                case R.id.tv_signature:
                case R.id.tv_edit:
                    Intent intent1 = new Intent(this, PSimMySettingActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.iv_back_white:
                    onBackPressed();
                    break;
                case R.id.iv_share:
                    // Sharing needs the cached user; with none, the tap does nothing and no dialog
                    // appears.
                    PSimUserRegist userinfo = PsimUserInstance.getInstance().getUserinfo();
                    if (userinfo == null) {
                        return;
                    }
                    // The dialog is built only inside onResourceReady, so it opens after the
                    // avatar image loads; the drawable itself is not used, and a failed load never
                    // reaches this callback.
                    Glide.with(this).load(userinfo.getAvatar()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            PSimShareDialog.Builder builder = new PSimShareDialog.Builder(PSimPersonCenterActivity.this);
                            // The dialog is shown first and the builder is configured afterwards,
                            // so these setters act on a dialog that is already visible.
                            builder.create().show();
                            builder.setShare_url(PsimUserInstance.getInstance().getUserConfig().getConfig().getDl_web_page_url());
                            builder.showBottom2(false);
                            builder.setContent("想和我的距离再近一点，那我的直播你必须到场，与你不期而遇");
                            builder.setTitle(getString(R.string.live_recommend));
                            builder.showWechatAndQQ(true);
                            builder.hideCollect();
                            // Marks the share with type "1" and the user's id, both read from the
                            // user captured before the image load started.
                            builder.setType("1");
                            builder.setId(userinfo.getId());
                        }
                    });
                    break;

            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops EventBus delivery to updateUserInfo before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(PSimUpdateUserInfo userInfo) {
        if (mPresenter != null && isAlreadyLogged(false)) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change so the status bar keeps light text whenever the window
        // returns to the front.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void setUserInfo(PSimUserRegist data)
    {
        // The user is cached in memory and saved as JSON under "USER_REGIST" before any view is
        // touched, so both stores are updated even if rendering stops partway.
        PsimUserInstance.getInstance().setUserInfo(data);
        String string = JSON.toJSONString(data);
        SPUtils.getInstance().put("USER_REGIST",string);

        // Profile can be null; the gender, signature and age views are then left as they were.
        PSimProfile profile = data.getProfile();


        // The same default image serves as placeholder while loading and as fallback when the
        // avatar URL fails.
        Glide.with(this).load(data.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.moren_psim).error(R.mipmap.moren_psim)).into(ivAvatar);


        tvNickname.setText(data.getNick_name());


        // Appending "" turns the level into a string, for example 3 becomes "3", which getLevel
        // maps to a drawable resource.
        this.iv_user_level.setImageResource(PsimUserInstance.getInstance().getLevel(data.getUser_level()+""));
        if (profile != null)
        {
            // Only gender "1" shows the boy icon; an empty, null or any other value shows the girl
            // icon.
            if (!TextUtils.isEmpty(data.getProfile().getGender()) && TextUtils.equals(profile.getGender(), "1"))
            {
                ivSex.setImageResource(R.mipmap.boy_psim);
            } else
            {
                ivSex.setImageResource(R.mipmap.girl_psim);
            }

            if (TextUtils.isEmpty(data.getProfile().getSignature()))
            {
                // An empty signature is replaced by a fixed prompt text; tapping this view opens
                // settings.
                tvSignature.setText("点击添加介绍,让大家认识你");
            } else
            {
                tvSignature.setText(data.getProfile().getSignature());
            }
            if (TextUtils.isEmpty(data.getProfile().getAge()))
            {
                // An empty age is shown as "0".
                tvAge.setText("0");
            } else
            {
                tvAge.setText(data.getProfile().getAge());
            }
        }
        // A null, empty or non-numeric count is shown as 0.
        tvFollow.setText(PSimUtils.getNumStr(parseCount(data.getAttent_count())));
        tvFans.setText(PSimUtils.getNumStr(parseCount(data.getFans_count())));
        tvCoin.setText(PSimUtils.getNumStr(parseCount(data.getGold())));

    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric or out-of-range
     * text, so "12" gives 12 while "1.5", "" and "3000000000" all give 0.
     */
    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two overloads share this name; Java picks one by the argument's static type, and each
     * forwards to the matching HomeViewDispatcher method.
     */
    @Override
    public void getRecommendList(PSimBaseResponse response)
    {
        HomeViewDispatcher.getRecommendList(this,response);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData obj)
    {
        HomeViewDispatcher.getRecommendList(this,obj);
    }

}
