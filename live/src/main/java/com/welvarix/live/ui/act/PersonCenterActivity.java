/*
 * Shows the signed-in user's profile header (avatar, nickname, level icon, sex icon, signature and
 * follow, fan and coin counts) above a trends list hosted in a fragment. initView creates a
 * HomePresenter, attaches this activity to it and registers with EventBus. initData then asks the
 * presenter for the user, and the reply arrives in setUserInfo, which stores the user in the
 * MyUserInstance singleton before filling the views. An UpdateUserInfo event repeats that request,
 * and onDestroy ends the EventBus registration. The share icon reads the stored user, loads its
 * avatar with Glide and builds a ShareDialog from it; nearly all other HomeContract.View callbacks
 * only delegate to the interface defaults.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.ShareDialog;
import com.welvarix.live.eventbus.UpdateUserInfo;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.Comment;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.Good;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HomeLiveData;
import com.welvarix.live.model.entity.HomeRecommendData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.Invite;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.MatchData;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.MatchOdd;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.NewsCategory;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.NotifyPageInfo;
import com.welvarix.live.model.entity.Order;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.model.entity.ProfitLog;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.RealLives;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormPlans;
import com.welvarix.live.model.entity.RedFormRace;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.ShortVideo;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.TextliveData;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.fragment.UserTrendsFragment;
import com.welvarix.live.util.MyUserInstance;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 用戶中心页面
 */

public class PersonCenterActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    /**
     * Back arrow drawn in white over the header; onClick sends its taps to onBackPressed, so it
     * behaves like the system back key.
     */
    @BindView(R.id.iv_back_white)
    ImageView backWhiteImage;
    /**
     * Share icon; a tap starts the avatar load that ends in the share dialog, and nothing opens
     * until that load succeeds.
     */
    @BindView(R.id.iv_share)
    ImageView shareImage;

    // 用户头像图片
    @BindView(R.id.iv_avatar)
    CircleImageView avatarImage;
    // 关注
    @BindView(R.id.tv_follow)
    TextView followText;
    // 金币
    @BindView(R.id.tv_coin)
    TextView coinText;
    // 粉丝
    @BindView(R.id.tv_fans)
    TextView fansText;
    // 昵称
    @BindView(R.id.tv_nickname)
    TextView nicknameText;
    /**
     * Shows the boy icon only for gender "1"; setUserInfo picks the girl icon for every other
     * value.
     */
    @BindView(R.id.iv_sex)
    ImageView sexImage;
    @BindView(R.id.tv_age)
    TextView ageText;
    /**
     * Level badge; setUserInfo sets its drawable from the resource id that MyUserInstance.getLevel
     * returns for the user's level value.
     */
    @BindView(R.id.iv_user_level)
    ImageView userLevelImage;

    // 编辑
    @BindView(R.id.tv_edit)
    TextView editText;

    // 签名
    @BindView(R.id.tv_signature)
    TextView signatureText;


    /**
     * Supplies the layout that holds every view bound above and the fl_trends container that
     * initView fills.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    /**
     * Requests the current user; the reply comes back through setUserInfo.
     */
    @Override
    protected void initData() {
        //获取用户信息
        mPresenter.getUserInfo();

    }

    /**
     * Sets up the presenter, hides the base title bar and places the trends list below the profile
     * header.
     */
    @Override
    protected void initView() {
        // The presenter is created and attached here; initData calls getUserInfo on it, so it must
        // be attached before that call.
        mPresenter =new HomePresenter();
        // The attach has to come before initData's getUserInfo call, or the reply would have no
        // view to reach setUserInfo on.
        mPresenter.attachView(this);
        // Paired with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so this call must run once per activity instance.
        EventBus.getDefault().register(this);

        // The base title bar is hidden, so the white iv_back_white arrow is this screen's only
        // on-screen way back.
        hideTitle(true);

        String userId = getIntent().getStringExtra("userId");

        //动态
        Fragment trendsFragment = new UserTrendsFragment();
        // The arguments must be set before the fragment is added, because the fragment receives
        // them only at that point.
        Bundle data = new Bundle();
        // The value is stored under the key type in the fragment's arguments for
        // UserTrendsFragment to read; this activity passes nothing else to it.
        data.putInt("type",14);
        trendsFragment.setArguments(data);
        // The fragment is added, not replaced, into fl_trends, and only when the container does
        // not already hold one restored by the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_trends) == null) {
            // commit only schedules the transaction, so the fragment is attached later on the main
            // thread, not by the time initView returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_trends,trendsFragment)
                    .commit();
        }
    }

    /**
     * ButterKnife routes taps on these four ids to this one method, and the switch below picks the
     * action by view id.
     */
    @OnClick({R.id.iv_share, R.id.iv_back_white, R.id.tv_edit, R.id.tv_signature})
    public void onClick(View view) {
        // Repeated taps inside the fast-click window are dropped, so one tap cannot open two
        // settings screens or start two share loads.
        if (isFastClick()) {
            return;
        }
        // Any id not listed in the switch is ignored. Only the four bound ids can reach this
        // point.
        switch (view.getId()) {
            case R.id.iv_share:
                //分享到
                UserRegist user = MyUserInstance.getInstance().getUserinfo();
                // The share dialog is built only after Glide has loaded the avatar, because that
                // image becomes the share thumbnail. If the load fails, onResourceReady is never
                // called and no dialog appears. Each tap starts a new load and, on success, shows
                // a new dialog.
                Glide.with(PersonCenterActivity.this).load(user.getAvatar()).into(new SimpleTarget<Drawable>() {
                    // Glide.with(this activity) ties the request to the activity's lifecycle, so
                    // if the screen is destroyed before the avatar arrives the request is cleared
                    // and this callback does not run.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The builder gets a Context from this activity, which is still alive at
                        // this point because Glide's lifecycle tie drops the callback once the
                        // activity is destroyed.
                        ShareDialog.Builder builder = new ShareDialog.Builder(PersonCenterActivity.this);
                        // The user id is appended directly to the configured share prefix, with no
                        // separator added here. getUserConfig().getConfig() must already be
                        // loaded, or this call fails inside the callback.
                        builder.setShare_url(MyUserInstance.getInstance().getUserConfig().getConfig().getShare_live_url() + user.getId());
                        // The dialog is created and shown before the bottom-bar, content, title,
                        // thumbnail, type and id setters run. Keep that order in mind when moving
                        // these lines, since only ShareDialog decides which of those values it
                        // reads after show.
                        builder.create().show();

                        builder.showBottom2();
                        // Fixed Chinese share text, the same for every user, invites the viewer to
                        // the user's live stream.
                        String content = "想和我的距离再近一点，那我的直播你必须到场，与你不期而遇";
                        builder.setContent(content);
                        // The title comes from the live_recommend string resource, so it follows
                        // the device language, unlike the fixed content line above.
                        builder.setTitle(getString(R.string.live_recommend));
                        builder.showWechatAndQQ(true);
                        // Collecting makes no sense when sharing a user profile, so that option is
                        // hidden on this dialog.
                        builder.hideCollect();

                        // The thumbnail is converted from the loaded Drawable, so it matches
                        // whatever size Glide delivered.
                        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                        builder.setTumb(bitmap);
                        // The type is passed as the string "1", not as a number, and is set on
                        // every share from this screen.
                        builder.setType("1");
                        // The same user id that ends the share URL is also given to the builder as
                        // the shared item's id.
                        builder.setId(user.getId());
                    }
                });
                // Without this break the share case would fall through into the settings launch
                // below.
                break;
            // Both the edit button and the signature row open the same settings screen.
            case R.id.tv_edit:
                // Opens settings with no extras. That screen works from its own data, and this
                // header refreshes through UpdateUserInfo rather than through an activity result.
                startActivity(new Intent(PersonCenterActivity.this, MySettingActivity.class));
                break;
            // The white back arrow.
            case R.id.iv_back_white:
                onBackPressed();
                break;
            case R.id.tv_signature:
                // Same target and same empty Intent as the edit button, so changes to one should
                // be mirrored in the other.
                startActivity(new Intent(PersonCenterActivity.this, MySettingActivity.class));
                break;

        }
    }

    /**
     * The callbacks from here on only forward to the HomeContract.View default methods. On this
     * screen only setUserInfo and onError have their own bodies.
     */
    @Override
    public void setMoment(ArrayList<Trend> t) {
        HomeContract.View.super.setMoment(t);
    }

    @Override
    public void getNews(BaseResponse<News> t) {
        HomeContract.View.super.getNews(t);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> t) {
        HomeContract.View.super.getComments(t);
    }

    @Override
    public void attentAnchor(BaseResponse t) {
        HomeContract.View.super.attentAnchor(t);
    }

    /**
     * One of two sendSuccess overloads; this one takes only a moment id and the overload further
     * down also takes a gift.
     */
    @Override
    public void sendSuccess(String moment_id) {
        HomeContract.View.super.sendSuccess(moment_id);
    }

    @Override
    public void showMgs(String msg) {
        HomeContract.View.super.showMgs(msg);
    }

    @Override
    public void onError(Throwable e) {
        String error = e.toString();
    }


    /**
     * This runs on every focus gain and loss, so the light status-bar text is applied again
     * whenever the window regains focus, for example after the share dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A new ImmersionBar setup is built for this activity on each call and applied by init,
        // with dark status-bar font switched off.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void checkAttent(BaseResponse baseResponse) {
        HomeContract.View.super.checkAttent(baseResponse);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> t) {
        HomeContract.View.super.getNewsCategory(t);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> t) {
        HomeContract.View.super.getNewsList(t);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> t) {
        HomeContract.View.super.setAttentUser(t);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> t) {
        HomeContract.View.super.setAttentUserNo(t);
    }

    @Override
    public void getCollection(ArrayList<Trend> t) {
        HomeContract.View.super.getCollection(t);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> t) {
        HomeContract.View.super.getRecommendList(t);
    }

    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void likeMoment(BaseResponse t) {
        HomeContract.View.super.likeMoment(t);
    }

    @Override
    public void collectMoment(BaseResponse t) {
        HomeContract.View.super.collectMoment(t);
    }

    @Override
    public void likeComment(BaseResponse t) {
        HomeContract.View.super.likeComment(t);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> t) {
        HomeContract.View.super.getMatchOdd(t);
    }

    @Override
    public void attentMatch(BaseResponse t) {
        HomeContract.View.super.attentMatch(t);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> t) {
        HomeContract.View.super.getMatchList(t);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> t) {
        HomeContract.View.super.getMatchData(t);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> t) {
        HomeContract.View.super.getLiveHomeData(t);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> t) {
        HomeContract.View.super.addWatchLiveStage(t);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> t) {
        HomeContract.View.super.addShareLiveStage(t);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> t) {
        HomeContract.View.super.addReadInfoStage(t);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> t) {
        HomeContract.View.super.addSendCommentStage(t);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getWatchLiveAward(t);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getShareLiveAward(t);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getReadInfoAward(t);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getSendCommentAward(t);
    }

    @Override
    public void setListByUser(ArrayList<Trend> t) {
        HomeContract.View.super.setListByUser(t);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> t) {
        HomeContract.View.super.getHotLives(t);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> t) {
        HomeContract.View.super.getLivesByCategory(t);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> t) {
        HomeContract.View.super.getAnchorMatch(t);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> t) {
        HomeContract.View.super.getMatchAnchors(t);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> t) {
        HomeContract.View.super.setLivelog(t);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> t) {
        HomeContract.View.super.setMomentDetail(t);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> t) {
        HomeContract.View.super.setMomentCommentReplys(t);
    }

    @Override
    public void attentAnchorNotify(BaseResponse t) {
        HomeContract.View.super.attentAnchorNotify(t);
    }

    @Override
    public void attentAnchorFollow(BaseResponse t) {
        HomeContract.View.super.attentAnchorFollow(t);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> t) {
        HomeContract.View.super.setUserLike(t);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> t) {
        HomeContract.View.super.getRandomList(t);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> t) {
        HomeContract.View.super.getCollectionShort(t);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> t) {
        HomeContract.View.super.getLiveInfo(t);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> t) {
        HomeContract.View.super.order(t);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> t) {
        HomeContract.View.super.availablePackage(t);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> t) {
        HomeContract.View.super.setNotalk(t);
    }

    @Override
    public void setInviteList(Invite t) {
        HomeContract.View.super.setInviteList(t);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getInviteFriendAward(t);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> t) {
        HomeContract.View.super.setProfitLog(t);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> t) {
        HomeContract.View.super.getOrderList(t);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> t) {
        HomeContract.View.super.setGiftList(t);
    }

    /**
     * Overload of sendSuccess taking a live URL and a gift bean; the arguments are passed on
     * unchanged to the interface default.
     */
    @Override
    public void sendSuccess(String liveUrl, ChatGiftBean giftBean) {
        HomeContract.View.super.sendSuccess(liveUrl, giftBean);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> t) {
        HomeContract.View.super.getTaskInfo(t);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getCheckIn(t);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> t) {
        HomeContract.View.super.getAttentAnchorLive(t);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getSendGiftAward(t);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> t) {
        HomeContract.View.super.getNotifyMsg(t);
    }

    @Override
    public void attentBasketballMatch(BaseResponse t) {
        HomeContract.View.super.attentBasketballMatch(t);
    }

    @Override
    public void setSearchMatch(SportMatchesList data) {
        HomeContract.View.super.setSearchMatch(data);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> t) {
        HomeContract.View.super.getActivityList(t);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> t) {
        HomeContract.View.super.redFormHome(t);
    }

    @Override
    public void getExpertHome(GetExpertHome t) {
        HomeContract.View.super.getExpertHome(t);
    }

    @Override
    public void getExpertPlan(GetExpertPlan t) {
        HomeContract.View.super.getExpertPlan(t);
    }

    /**
     * The boolean flag is passed on unchanged; this screen adds no handling of plans of its own.
     */
    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> plans, boolean type) {
        HomeContract.View.super.getExpertPlanList(plans, type);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> plans, boolean type) {
        HomeContract.View.super.getExpertPlanListHistory(plans, type);
    }

    /**
     * Unlike most callbacks here, this one takes a List, not an ArrayList, and forwards the int
     * type as is.
     */
    @Override
    public void renderFormRaces(List<RedFormRace> list, int type) {
        HomeContract.View.super.renderFormRaces(list, type);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> homeArticle) {
        HomeContract.View.super.getExpertList(homeArticle);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> shortVideos) {
        HomeContract.View.super.setAnchorWorks(shortVideos);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> homeArticle) {
        HomeContract.View.super.getLiveExpertPlanList(homeArticle);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getCheckAawrdTalk(t);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> t) {
        HomeContract.View.super.getMatchEvent(t);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> t) {
        HomeContract.View.super.getTextliveData(t);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> t) {
        HomeContract.View.super.getHomePopAd(t);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> t) {
        HomeContract.View.super.getAppFirstLoginAward(t);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> t) {
        HomeContract.View.super.getGoodList(t);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> t) {
        HomeContract.View.super.getMultipleNewsList(t);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> shortVideos) {
        HomeContract.View.super.setMyshort(shortVideos);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> t) {
        HomeContract.View.super.setManagedRooms(t);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> t) {
        HomeContract.View.super.setRoomManager(t);
    }

    @Override
    public void setSearchMultiple(SearchMuti data) {
        HomeContract.View.super.setSearchMultiple(data);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> t) {
        HomeContract.View.super.getRealLives(t);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void getRaceTag(RaceTagBean race) {
        HomeContract.View.super.getRaceTag(race);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> t) {
        HomeContract.View.super.getRaceSearch(t);
    }

    @Override
    public void setMatchInfo(MatchList matchList) {
        HomeContract.View.super.setMatchInfo(matchList);
    }

    @Override
    public void setShortUserInfo(UserInfo t) {
        HomeContract.View.super.setShortUserInfo(t);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> list) {
        HomeContract.View.super.setWithdrawlog(list);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> t) {
        HomeContract.View.super.getHomeScrollAd(t);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> t) {
        HomeContract.View.super.getLiveByAnchorLive(t);
    }

    /**
     * Receives a plain id string rather than a response object, and only hands it on to the
     * default.
     */
    @Override
    public void getLiveByAnchorPerson(String id) {
        HomeContract.View.super.getLiveByAnchorPerson(id);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo info) {
        HomeContract.View.super.setPersonalAnchorInfo(info);
    }

    @Override
    public void getFllowMatchList(SportMatchList list) {
        // Last of the plain forwarding callbacks; setUserInfo below is the only data callback that
        // updates this screen.
        HomeContract.View.super.getFllowMatchList(list);
    }

    /**
     * 设置用户信息
     *
     * @param userRegist
     */
    @Override
    public void setUserInfo(UserRegist userRegist) {
        // The fresh user is stored before the views are filled. The share button later reads the
        // avatar and id from this stored copy, not from the views.
        MyUserInstance.getInstance().setUserInfo(userRegist);
        //头像
        Glide.with(PersonCenterActivity.this).load(userRegist.getAvatar()).into(avatarImage);
        // The nickname is set as received, with no fallback for an empty value.
        nicknameText.setText(userRegist.getNick_name());

        //等级图标
        userLevelImage.setImageResource(MyUserInstance.getInstance().getLevel(userRegist.getUser_level()));


        //设置用户性别
        if (TextUtils.isEmpty(userRegist.getProfile().getGender()) || !userRegist.getProfile().getGender().equals("1")) {
            // Reached when gender is null, empty or any value other than "1", for example "0" or
            // "2". TextUtils.isEmpty catches null first, so equals is never called on null.
            sexImage.setImageResource(R.mipmap.girl);
        } else {
            // Only the exact string "1" gets the boy icon.
            sexImage.setImageResource(R.mipmap.boy);
        }

        //设置签名
        if (userRegist.getProfile().getSignature() == null ) {
            // A null signature shows the Chinese prompt that invites the user to add an
            // introduction; tapping the signature row then opens settings.
            signatureText.setText("点击添加介绍,让大家认识你");
        } else {
            // An empty string gets the same prompt as null. A whitespace-only signature such as "
            // " fails this check and is shown as it is at the next else.
            if (userRegist.getProfile().getSignature().equals("")){
                signatureText.setText("点击添加介绍,让大家认识你");
            } else {
                // Any non-empty signature is shown verbatim, with no trimming or length limit
                // applied here.
                signatureText.setText(userRegist.getProfile().getSignature());
            }
        }


        //设置关注数
        if (Integer.valueOf(userRegist.getAttent_count()) > 10000) {
            // The count string is parsed with Integer.valueOf, which throws NumberFormatException
            // for null or non-numeric text, and nothing here catches it. Above 10000 the value is
            // shown in units of 万 using integer division, which drops the remainder: 25800 gives
            // "2万" and 10001 gives "1万", while exactly 10000 goes to the else and shows "10000".
            followText.setText((Integer.valueOf(userRegist.getAttent_count()) / 10000) + "万");
        } else {
            // At or below the threshold, the server string is shown as received, not the parsed
            // number.
            followText.setText(userRegist.getAttent_count());
        }


        //设置粉丝数
        if (Integer.valueOf(userRegist.getFans_count()) > 10000) {
            // Same rule for fans: 150000 shows as "15万" and 19999 as "1万", because the division
            // truncates instead of rounding.
            fansText.setText((Integer.valueOf(userRegist.getFans_count()) / 10000) + "万");
        } else {
            // At 10000 or below the raw string is shown, so leading zeros or other formatting from
            // the server stay visible.
            fansText.setText(userRegist.getFans_count());
        }

        //设置赚币数
        if (Integer.valueOf(userRegist.getGold()) > 10000) {
            // Same rule for coins, for example 99999 gives "9万". A gold string beyond the int
            // range (over 2147483647) cannot be parsed by Integer.valueOf.
            coinText.setText((Integer.valueOf(userRegist.getGold()) / 10000) + "万");
        } else {
            // Coins at or below 10000 are shown exactly as received.
            coinText.setText(userRegist.getGold());
        }

    }

    /**
     * Public entry to refresh the header. The result goes through setUserInfo, which also replaces
     * the stored user. Runs on each UpdateUserInfo, such as the one the settings screen posts on save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserInfo event){
        // Each event starts a new request, and every reply goes through setUserInfo, which
        // replaces the stored user and redraws the whole header. Several events in a row cause
        // several requests.
        mPresenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown means no later UpdateUserInfo can reach a
        // destroyed activity and call into its presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
