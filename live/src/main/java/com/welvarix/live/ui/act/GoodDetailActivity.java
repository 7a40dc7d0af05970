/*
 * Shows one redeemable item passed in by the starting Intent and lets the user exchange it for
 * gold. initView sets up the title bar, creates and attaches a HomePresenter, reads the Good from
 * the Intent and fills the views from it. Taps arrive in onClick, which opens the explanation
 * text, asks the presenter to place an order, or hands off to CommonUtils.goCustomer. As a
 * HomeContract.View the activity also receives presenter results: order shows a result dialog and
 * posts an UpdateUserInfo event, onError hides the loading indicator, and every other callback is
 * passed on to HomeViewDefaults. The good field is set once in initView and read by initGood,
 * onClick and order, so all of them rely on initView having run first.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.contract.HomeViewDefaults;
import com.welvarix.live.dialog.ExchangeResultDialog;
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
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.MyUserInstance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is marked as needing API 23 or later, so lint reports any code path that could start
 * it on an older device.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class GoodDetailActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_current_gold)
    TextView tvCurrentGold;
    @BindView(R.id.lin_current_gold)
    LinearLayout linCurrentGold;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * This is the item being shown. It stays null until initView reads the Intent extra, and
     * initGood, onClick and order all dereference it without checking.
     */
    Good good;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    /**
     * Nothing is loaded here, because all of the screen's content comes from the Intent and the
     * cached user in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("商品详情");
        hideOther(false);
        setOtherLayout(20, 20);
        setOtherBackRound(R.mipmap.ic_customer_right);
        // The presenter is created and attached here, before any tap can reach mPresenter.order in
        // onClick. Without this step that call would hit a null or detached presenter.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // The starting Intent must carry a Serializable Good under the key "good". If the key is
        // absent, good is null and initGood throws NullPointerException on its first getter. An
        // object of another type fails this cast with ClassCastException.
        good = (Good) getIntent().getSerializableExtra("good");
        // This call must come after the line above, because every line in initGood reads good.
        initGood();
    }

    private void initGood() {
        // Glide loads the image URL asynchronously into ivThumb, and the request is tied to this
        // activity's lifecycle.
        Glide.with(this).load(good.getImg_url()).into(ivThumb);
        // The price is concatenated with a unit suffix. For example, a price of 500 is shown as
        // "500金币".
        tvPrice.setText(good.getPrice() + "金币");
        tvName.setText(good.getTitle());
        // The start and expire values are joined with a separator that has two spaces after it.
        // Start A and expire B show as "A 至  B".
        tvTime.setText(good.getStart_date() + " 至  " + good.getExpire_date());
        // The balance comes from the user info cached in MyUserInstance and is turned into text by
        // appending "". It is read once here, and nothing in this class sets the label again after
        // an exchange. getUserinfo() must not return null.
        tvCurrentGold.setText(MyUserInstance.getInstance().getUserinfo().getGold() + "");
        // Only a status of exactly 1 enables the exchange button, and any other value disables it.
        // A disabled view receives no taps, so the tv_exchange case in onClick is only reached for
        // status-1 goods.
        if (good.getStatus() == 1) {
            tvExchange.setEnabled(true);
        } else {
            tvExchange.setEnabled(false);
        }
    }

    /**
     * All three ids are wired to this method by the binding class. The switch picks the action by
     * the id of the tapped view, and an id outside these three falls through and does nothing.
     */
    @OnClick({R.id.tv_exchange, R.id.tv_explain, R.id.tv_other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_explain:
                // TextActivity is given a title and the Good's describe text as its "title" and
                // "content" extras.
                Intent intent = new Intent(this, TextActivity.class);
                intent.putExtra("title", "兑换说明");
                intent.putExtra("content", good.getDescribe());
                startActivity(intent);
                break;
            case R.id.tv_exchange:
                // The loading indicator goes up before the request. Failure brings it down in
                // onError.
                showLoading();
                // The request passes the Good's id and the literal 1. The outcome arrives through
                // the order(BaseResponse) callback or through onError.
                mPresenter.order(good.getId(), 1);
                break;
            case R.id.tv_other:
                // The customer-service action is delegated entirely to CommonUtils, with this
                // activity passed as the context.
                CommonUtils.goCustomer(this);
                break;
        }
    }

    /**
     * From here to the end, every HomeContract.View callback except order and onError forwards its
     * arguments unchanged to the HomeViewDefaults static method of the same name, passing this
     * activity first. This screen therefore reacts only to order results and errors.
     */
    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        HomeViewDefaults.setSearchMultiple(this, searchMuti);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getWatchLiveAward(this, response);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getSendCommentAward(this, response);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getCheckAawrdTalk(this, response);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getSendGiftAward(this, response);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getShareLiveAward(this, response);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getInviteFriendAward(this, response);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> taskInfoBaseResponse) {
        HomeViewDefaults.getTaskInfo(this, taskInfoBaseResponse);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getReadInfoAward(this, response);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> response) {
        HomeViewDefaults.getMultipleNewsList(this, response);
    }

    /**
     * The crown colour id is forwarded as it was received, next to the list of races.
     */
    @Override
    public void renderFormRaces(List<RedFormRace> formRaces, int crownColorId) {
        HomeViewDefaults.renderFormRaces(this, formRaces, crownColorId);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> response) {
        HomeViewDefaults.getMatchList(this, response);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> matchOdds) {
        HomeViewDefaults.getMatchData(this, matchOdds);
    }

    @Override
    public void setMatchInfo(MatchList matchList) {
        HomeViewDefaults.setMatchInfo(this, matchList);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> response) {
        HomeViewDefaults.getMatchEvent(this, response);
    }

    @Override
    public void getFllowMatchList(SportMatchList response) {
        HomeViewDefaults.getFllowMatchList(this, response);
    }

    @Override
    public void attentBasketballMatch(BaseResponse response) {
        HomeViewDefaults.attentBasketballMatch(this, response);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> response) {
        HomeViewDefaults.redFormHome(this, response);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> experts) {
        HomeViewDefaults.getExpertList(this, experts);
    }

    @Override
    public void getExpertHome(GetExpertHome experts) {
        HomeViewDefaults.getExpertHome(this, experts);
    }

    @Override
    public void getExpertPlan(GetExpertPlan expertPlan) {
        HomeViewDefaults.getExpertPlan(this, expertPlan);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> experts) {
        HomeViewDefaults.getLiveExpertPlanList(this, experts);
    }

    /**
     * The next flag is forwarded unchanged, so HomeViewDefaults decides what paging means.
     */
    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> experts, boolean next) {
        HomeViewDefaults.getExpertPlanList(this, experts, next);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> experts, boolean next) {
        HomeViewDefaults.getExpertPlanListHistory(this, experts, next);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> response) {
        HomeViewDefaults.getMatchOdd(this, response);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> notification) {
        HomeViewDefaults.getNotifyMsg(this, notification);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> redPacketMsg) {
        HomeViewDefaults.availablePackage(this, redPacketMsg);
    }

    @Override
    public void sendGiftSuccess() {
        HomeViewDefaults.sendGiftSuccess(this);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> profitLogs) {
        HomeViewDefaults.setProfitLog(this, profitLogs);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> cashOutHistories) {
        HomeViewDefaults.setWithdrawlog(this, cashOutHistories);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> response) {
        HomeViewDefaults.getOrderList(this, response);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> response) {
        HomeViewDefaults.getGoodList(this, response);
    }

    /**
     * This is the success path of the exchange started in onClick. The response's list of strings
     * is not read. The dialog text comes from the Good instead, so good.getCategory() must not be
     * null here.
     */
    @Override
    public void order(BaseResponse<ArrayList<String>> response) {
        ExchangeResultDialog.newInstance("兑换成功", good.getCategory().getTitle(), good.getTitle(), "您已兑换成功请与客服联系使用")
                .setOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        startActivity(new Intent(GoodDetailActivity.this, ExchangeRecordActivity.class));
                    }
                })
                .show(getSupportFragmentManager());
        // The event is posted on the default EventBus right after the dialog is shown, before it
        // is dismissed. Only the subscribers of UpdateUserInfo see it, and this activity's gold
        // label is not touched.
        EventBus.getDefault().post(new UpdateUserInfo());
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> response) {
        HomeViewDefaults.getAnchorMatch(this, response);
    }

    @Override
    public void setUserInfo(UserRegist info) {
        HomeViewDefaults.setUserInfo(this, info);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo personalAnchorInfo) {
        HomeViewDefaults.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void setInviteList(Invite invite) {
        HomeViewDefaults.setInviteList(this, invite);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> anchorVideos) {
        HomeViewDefaults.setUserLike(this, anchorVideos);
    }

    @Override
    public void attentAnchorFollow(BaseResponse response) {
        HomeViewDefaults.attentAnchorFollow(this, response);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> response) {
        HomeViewDefaults.getMatchAnchors(this, response);
    }

    /**
     * This overload carries a ChatGiftBean alongside the message. The overload below takes only
     * the message, and each goes to its matching HomeViewDefaults method.
     */
    @Override
    public void sendSuccess(String msg, ChatGiftBean bean) {
        HomeViewDefaults.sendSuccess(this, msg, bean);
    }

    @Override
    public void likeMoment(BaseResponse response) {
        HomeViewDefaults.likeMoment(this, response);
    }

    @Override
    public void setMoment(ArrayList<Trend> regist) {
        HomeViewDefaults.setMoment(this, regist);
    }

    @Override
    public void setListByUser(ArrayList<Trend> trends) {
        HomeViewDefaults.setListByUser(this, trends);
    }

    @Override
    public void collectMoment(BaseResponse response) {
        HomeViewDefaults.collectMoment(this, response);
    }

    @Override
    public void getCollection(ArrayList<Trend> trends) {
        HomeViewDefaults.getCollection(this, trends);
    }

    @Override
    public void unlockMoment() {
        HomeViewDefaults.unlockMoment(this);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> momentDetail) {
        HomeViewDefaults.setMomentCommentReplys(this, momentDetail);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> shortVideos) {
        HomeViewDefaults.getCollectionShort(this, shortVideos);
    }

    @Override
    public void likeComment(BaseResponse response) {
        HomeViewDefaults.likeComment(this, response);
    }

    @Override
    public void attentMatch(BaseResponse response) {
        HomeViewDefaults.attentMatch(this, response);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> trends) {
        HomeViewDefaults.setMomentDetail(this, trends);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDefaults.showMgs(this, msg);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> response) {
        HomeViewDefaults.getHotLives(this, response);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {
        HomeViewDefaults.getHomeScrollAd(this, response);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> response) {
        HomeViewDefaults.getHomePopAd(this, response);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> listTalk) {
        HomeViewDefaults.setNotalk(this, listTalk);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> giftDataList) {
        HomeViewDefaults.setGiftList(this, giftDataList);
    }

    @Override
    public void checkAttent(BaseResponse response) {
        HomeViewDefaults.checkAttent(this, response);
    }

    @Override
    public void attentAnchor(BaseResponse response) {
        HomeViewDefaults.attentAnchor(this, response);
    }

    @Override
    public void attentAnchorNotify(BaseResponse response) {
        HomeViewDefaults.attentAnchorNotify(this, response);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> response) {
        HomeViewDefaults.addReadInfoStage(this, response);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> response) {
        HomeViewDefaults.addSendCommentStage(this, response);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> response) {
        HomeViewDefaults.addShareLiveStage(this, response);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> response) {
        HomeViewDefaults.addWatchLiveStage(this, response);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getAppFirstLoginAward(this, response);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getCheckIn(this, response);
    }

    @Override
    public void getNews(BaseResponse<News> newsBaseResponse) {
        HomeViewDefaults.getNews(this, newsBaseResponse);
    }

    /**
     * This overload takes only the message and forwards it to the one-argument sendSuccess in
     * HomeViewDefaults.
     */
    @Override
    public void sendSuccess(String msg) {
        HomeViewDefaults.sendSuccess(this, msg);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> shortVideos) {
        HomeViewDefaults.setMyshort(this, shortVideos);
    }

    @Override
    public void setShortUserInfo(UserInfo userInfo) {
        HomeViewDefaults.setShortUserInfo(this, userInfo);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> response) {
        HomeViewDefaults.getRandomList(this, response);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> anchorHistories) {
        HomeViewDefaults.setLivelog(this, anchorHistories);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> response) {
        HomeViewDefaults.getAttentAnchorLive(this, response);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> response) {
        HomeViewDefaults.getComments(this, response);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> response) {
        HomeViewDefaults.getNewsList(this, response);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> response) {
        HomeViewDefaults.getNewsCategory(this, response);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> response) {
        HomeViewDefaults.getActivityList(this, response);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> response) {
        HomeViewDefaults.getLivesByCategory(this, response);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> roomManagers) {
        HomeViewDefaults.setRoomManager(this, roomManagers);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> userInfos) {
        HomeViewDefaults.setManagedRooms(this, userInfos);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> response) {
        HomeViewDefaults.getLiveInfo(this, response);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> response) {
        HomeViewDefaults.getRaceSearch(this, response);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> textliveDatas) {
        HomeViewDefaults.getTextliveData(this, textliveDatas);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> response) {
        HomeViewDefaults.getRealLives(this, response);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> response) {
        HomeViewDefaults.getRecommendList(this, response);
    }

    @Override
    public void getRaceTag(RaceTagBean raceTagBean) {
        HomeViewDefaults.getRaceTag(this, raceTagBean);
    }

    @Override
    public void getLiveByAnchorPerson(String response) {
        HomeViewDefaults.getLiveByAnchorPerson(this, response);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> response) {
        HomeViewDefaults.getLiveByAnchorLive(this, response);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> anchorVideos) {
        HomeViewDefaults.setAnchorWorks(this, anchorVideos);
    }

    /**
     * The value is a boxed Boolean and is forwarded as is, so a null from the presenter reaches
     * HomeViewDefaults as null.
     */
    @Override
    public void setAttent(Boolean isAttent) {
        HomeViewDefaults.setAttent(this, isAttent);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> response) {
        HomeViewDefaults.getLiveHomeData(this, response);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> userInfos) {
        HomeViewDefaults.setAttentUser(this, userInfos);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> userInfos) {
        HomeViewDefaults.setAttentUserNo(this, userInfos);
    }

    @Override
    public void setSearchMatch(SportMatchesList matchList) {
        HomeViewDefaults.setSearchMatch(this, matchList);
    }

    /**
     * This is the failure side of the showLoading call in onClick. It only hides the indicator,
     * and the Throwable is neither shown nor logged.
     */
    @Override
    public void onError(Throwable t) {
        hideLoading();
    }
}
