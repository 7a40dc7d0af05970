/*
 * Shows an anchor's profile: last-online time, career, height, weight, city and constellation
 * labels, and two horizontal strips for intimacy ranks and shown gifts, plus a row that opens
 * IntimacyListActivity. All displayed data comes in through setPersonalAnchorInfo, one of the many
 * HomeContract.View callbacks. Every other callback only calls the interface default, and the
 * error and loading hooks do nothing. newInstance creates the fragment with the anchor id in its
 * arguments and also records it in a static field that getInstance reads back, so getInstance
 * gives a result only after newInstance has run.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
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
import com.welvarix.live.ui.act.IntimacyListActivity;
import com.welvarix.live.ui.adapter.PersonalGiftAdapter;
import com.welvarix.live.ui.adapter.PersonalRankAdapter;
import com.welvarix.live.util.FormatCurrentData;
import com.welvarix.live.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the whole HomeContract.View contract so it can receive HomePresenter results, but
 * setPersonalAnchorInfo is the only callback here that changes views.
 */
public class InformationFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * View fields are package-private so the ButterKnife binding class in this package can assign
     * them; making them private breaks binding, and each id must exist in fragment_information.
     */
    @BindView(R.id.tv_last_time)
    TextView tv_tiem;
    @BindView(R.id.tv_industry)
    TextView tv_infustry;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.rank_ll)
    LinearLayout rank_ll;
    /**
     * Both strips get an adapter through setAdapter, and only when setPersonalAnchorInfo receives
     * a non-null list for them.
     */
    @BindView(R.id.rank_list)
    HorizontalListView rank_list;
    @BindView(R.id.gift_list)
    HorizontalListView gift_list;
    /**
     * Holds the most recently created instance: each newInstance call overwrites it, and it is
     * null before the first call. The framework does not restore it when it recreates the fragment
     * from its arguments.
     */
    private static InformationFragment fragment;

    /**
     * Returns whichever fragment newInstance built last, which need not be the one currently
     * attached; returns null if newInstance never ran.
     */
    public static InformationFragment getInstance() {
        return fragment;
    }

    /**
     * Builds a new fragment for the given anchor id and stores the id under "authorid" in the
     * arguments bundle, which, unlike the static field, survives recreation by the framework; a
     * null id is stored as given.
     */
    public static InformationFragment newInstance(String authorid) {
        Bundle args = new Bundle();
        fragment = new InformationFragment();
        args.putString("authorid", authorid);
        // setArguments is called straight after construction, before the fragment is added
        // anywhere, which is when the framework allows it.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View rootView) {

    }

    /**
     * This override and every other one below that only calls HomeContract.View.super behave
     * exactly as if they were not overridden; to react to a result, replace the super call with
     * real code.
     */
    @Override
    public void sendSuccess(String result) {
        HomeContract.View.super.sendSuccess(result);
    }

    /**
     * The two sendSuccess overloads differ only by the ChatGiftBean argument, and each forwards to
     * its own default.
     */
    @Override
    public void sendSuccess(String result, ChatGiftBean bean) {
        HomeContract.View.super.sendSuccess(result, bean);
    }

    /**
     * Copies the anchor profile into the views. Each label is set only when its value is
     * non-empty, so a null or empty value leaves the label's earlier text, from the layout or a
     * previous call. info and info.getProfile() must be non-null, because both are dereferenced
     * without a check.
     */
    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo info) {
        // With no braces, this guard covers only the next line; the raw last-online value is
        // turned into display text by FormatCurrentData.getTimeRange2.
        if (!TextUtils.isEmpty(info.getLast_online()))
            tv_tiem.setText(FormatCurrentData.getTimeRange2(info.getLast_online()));
        // TextUtils.isEmpty treats null and "" alike, so for example a career of either kind skips
        // the update and keeps the current text.
        if (!TextUtils.isEmpty(info.getProfile().getCareer())) {
            tv_infustry.setText(info.getProfile().getCareer());
        }
        if (!TextUtils.isEmpty(info.getProfile().getHeight())) {
            tv_height.setText(info.getProfile().getHeight());
        }
        if (!TextUtils.isEmpty(info.getProfile().getWeight())) {
            tv_weight.setText(info.getProfile().getWeight());
        }
        if (!TextUtils.isEmpty(info.getProfile().getCity())) {
            tv_city.setText(info.getProfile().getCity());
        }
        if (!TextUtils.isEmpty(info.getProfile().getConstellation())) {
            tv_constellation.setText(info.getProfile().getConstellation());
        }
        // Each call installs a new listener that captures this info and replaces the previous one,
        // so a tap always uses the id from the latest call.
        rank_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is read when the tap happens, so the intent is built with the
                // context the fragment has at that moment.
                Intent intent = new Intent(getContext(), IntimacyListActivity.class);
                // Passes the anchor id to IntimacyListActivity under the same "authorid" key used
                // in this fragment's arguments.
                intent.putExtra("authorid", info.getId());
                startActivity(intent);
            }
        });
        // A null intimacy list keeps the previous adapter rather than clearing the strip; an empty
        // but non-null list still replaces the adapter.
        if (info.getIntimacys() != null) {
            PersonalRankAdapter adapter = new PersonalRankAdapter(getContext(), info.getIntimacys());
            rank_list.setAdapter(adapter);
        }
        // The gift strip follows the same rule: every call with non-null gift data creates a fresh
        // PersonalGiftAdapter that replaces any earlier one.
        if (info.getGift_show() != null) {
            PersonalGiftAdapter adapter = new PersonalGiftAdapter(getContext(), info.getGift_show());
            gift_list.setAdapter(adapter);
        }
    }

    /**
     * Match-follow and attention-list callbacks leave this fragment's views unchanged.
     */
    @Override
    public void getFllowMatchList(SportMatchList list) {
        HomeContract.View.super.getFllowMatchList(list);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> user) {
        HomeContract.View.super.setAttentUser(user);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> user) {
        HomeContract.View.super.setAttentUserNo(user);
    }

    /**
     * Live-list results arrive wrapped in BaseResponse and are forwarded unopened; this class
     * reads no response codes or payloads.
     */
    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> hotLiveList) {
        HomeContract.View.super.getHotLives(hotLiveList);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> hotLiveBeans) {
        HomeContract.View.super.getLivesByCategory(hotLiveBeans);
    }

    /**
     * News results have no place in the profile layout and go straight to the default.
     */
    @Override
    public void getNews(BaseResponse<News> news) {
        HomeContract.View.super.getNews(news);
    }


    @Override
    public void setSearchMatch(SportMatchesList data) {
        HomeContract.View.super.setSearchMatch(data);
    }

    @Override
    public void setSearchMultiple(SearchMuti data) {
        HomeContract.View.super.setSearchMultiple(data);
    }

    /**
     * Match-info and match-attention responses are forwarded unchanged, so following a match
     * elsewhere does not refresh this screen.
     */
    @Override
    public void setMatchInfo(MatchList list) {
        HomeContract.View.super.setMatchInfo(list);
    }

    @Override
    public void checkAttent(BaseResponse checkAttent) {
        HomeContract.View.super.checkAttent(checkAttent);
    }

    @Override
    public void attentMatch(BaseResponse code) {
        HomeContract.View.super.attentMatch(code);
    }

    @Override
    public void attentBasketballMatch(BaseResponse code) {
        HomeContract.View.super.attentBasketballMatch(code);
    }


    /**
     * The final on the parameter only stops reassignment inside the method; the list is forwarded
     * as received.
     */
    @Override
    public void getLiveExpertPlanList(final ArrayList<GetExpertPlan> list) {
        HomeContract.View.super.getLiveExpertPlanList(list);
    }

    /**
     * Gift-sent and anchor-follow results are forwarded only; following the anchor from elsewhere
     * does not reload this profile.
     */
    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void attentAnchor(BaseResponse response) {
        HomeContract.View.super.attentAnchor(response);
    }

    @Override
    public void attentAnchorFollow(BaseResponse response) {
        HomeContract.View.super.attentAnchorFollow(response);
    }

    @Override
    public void attentAnchorNotify(BaseResponse response) {
        HomeContract.View.super.attentAnchorNotify(response);
    }

    /**
     * Anchor lists and order results pass through without being shown.
     */
    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> list) {
        HomeContract.View.super.getMatchAnchors(list);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> list) {
        HomeContract.View.super.order(list);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> list) {
        HomeContract.View.super.getOrderList(list);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> list) {
        HomeContract.View.super.getMultipleNewsList(list);
    }

    /**
     * Home-screen ad, event, recommendation and news-category callbacks carry no profile data and
     * are forwarded.
     */
    @Override
    public void getHomePopAd(BaseResponse<HomeAd> ad) {
        HomeContract.View.super.getHomePopAd(ad);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> list) {
        HomeContract.View.super.getHomeScrollAd(list);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> allSportEventBaseResponse) {
        HomeContract.View.super.getMatchEvent(allSportEventBaseResponse);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> homeRecommendDataBaseResponse) {
        HomeContract.View.super.getRecommendList(homeRecommendDataBaseResponse);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> result) {
        HomeContract.View.super.getMatchList(result);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> result) {
        HomeContract.View.super.getNewsCategory(result);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> result) {
        HomeContract.View.super.getAnchorMatch(result);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> result) {
        HomeContract.View.super.getMatchOdd(result);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> pageInfoBaseResponse) {
        HomeContract.View.super.getNewsList(pageInfoBaseResponse);
    }

    /**
     * Anchor history and short user info go to the default; only PersonalAnchorInfo drives the
     * labels above, so a UserInfo arriving here leaves them unchanged.
     */
    @Override
    public void setLivelog(ArrayList<AnchorHistory> list) {
        HomeContract.View.super.setLivelog(list);
    }

    @Override
    public void setShortUserInfo(UserInfo info) {
        HomeContract.View.super.setShortUserInfo(info);
    }


    /**
     * Moment, comment, collection and like/collect responses are all forwarded unchanged.
     */
    @Override
    public void setMoment(ArrayList<Trend> list) {
        HomeContract.View.super.setMoment(list);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> list) {
        HomeContract.View.super.setMomentDetail(list);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> list) {
        HomeContract.View.super.setMomentCommentReplys(list);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> comments) {
        HomeContract.View.super.getComments(comments);
    }


    @Override
    public void setListByUser(ArrayList<Trend> list) {
        HomeContract.View.super.setListByUser(list);
    }

    @Override
    public void getCollection(ArrayList<Trend> list) {
        HomeContract.View.super.getCollection(list);
    }

    @Override
    public void likeMoment(BaseResponse reponse) {
        HomeContract.View.super.likeMoment(reponse);
    }

    @Override
    public void collectMoment(BaseResponse reponse) {
        HomeContract.View.super.collectMoment(reponse);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> response) {
        HomeContract.View.super.getGoodList(response);
    }

    @Override
    public void likeComment(BaseResponse reponse) {
        HomeContract.View.super.likeComment(reponse);
    }

    /**
     * Carries no data; whatever unlocking means for this view is left to the interface default.
     */
    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void setInviteList(Invite list) {
        HomeContract.View.super.setInviteList(list);
    }

    /**
     * User and managed-room results are forwarded; the profile labels are filled from
     * PersonalAnchorInfo, not from UserRegist.
     */
    @Override
    public void setUserInfo(UserRegist user) {
        HomeContract.View.super.setUserInfo(user);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> list) {
        HomeContract.View.super.setManagedRooms(list);
    }

    /**
     * Prediction-form callbacks; renderFormRaces forwards the weekday value without checking its
     * range.
     */
    @Override
    public void redFormHome(BaseResponse<RedFormHome> formHomeBaseResponse) {
        HomeContract.View.super.redFormHome(formHomeBaseResponse);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> list, int weekday) {
        HomeContract.View.super.renderFormRaces(list, weekday);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> raceBeanBaseResponse) {
        HomeContract.View.super.getRaceSearch(raceBeanBaseResponse);
    }

    @Override
    public void getRaceTag(RaceTagBean raceBeanBaseResponse) {
        HomeContract.View.super.getRaceTag(raceBeanBaseResponse);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> list) {
        HomeContract.View.super.getExpertList(list);
    }

    @Override
    public void getExpertPlan(final GetExpertPlan plan) {
        HomeContract.View.super.getExpertPlan(plan);
    }

    /**
     * showSubscription is forwarded together with the plan list, and this class adds no
     * subscription handling of its own.
     */
    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> notifyPageInfoBaseResponse, boolean showSubscription) {
        HomeContract.View.super.getExpertPlanList(notifyPageInfoBaseResponse, showSubscription);
    }

    @Override
    public void getExpertHome(GetExpertHome home) {
        HomeContract.View.super.getExpertHome(home);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> notifyPageInfoBaseResponse, boolean showSubscription) {
        HomeContract.View.super.getExpertPlanListHistory(notifyPageInfoBaseResponse, showSubscription);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> listBaseResponse) {
        HomeContract.View.super.getNotifyMsg(listBaseResponse);
    }

    /**
     * Room-admin, match-data, earnings and withdrawal callbacks are all forwarded unchanged.
     */
    @Override
    public void setRoomManager(ArrayList<RoomManager> list) {
        HomeContract.View.super.setRoomManager(list);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> list) {
        HomeContract.View.super.getMatchData(list);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> list) {
        HomeContract.View.super.getTextliveData(list);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> list) {
        HomeContract.View.super.setProfitLog(list);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> list) {
        HomeContract.View.super.setWithdrawlog(list);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> list) {
        HomeContract.View.super.setNotalk(list);
    }


    /**
     * Short-video lists from several sources arrive as ArrayList<ShortVideo>, and none of them is
     * shown in this fragment.
     */
    @Override
    public void setMyshort(ArrayList<ShortVideo> list) {
        HomeContract.View.super.setMyshort(list);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> list) {
        HomeContract.View.super.setUserLike(list);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> list) {
        HomeContract.View.super.setAnchorWorks(list);
    }

    /**
     * The Boolean is boxed, so a null value is possible and reaches the default as is.
     */
    @Override
    public void setAttent(Boolean event) {
        HomeContract.View.super.setAttent(event);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> list) {
        HomeContract.View.super.getCollectionShort(list);
    }

    /**
     * Live-lookup callbacks are forwarded; a result here does not switch this view to a live room.
     */
    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> hotLive) {
        HomeContract.View.super.getLiveByAnchorLive(hotLive);
    }

    @Override
    public void getLiveByAnchorPerson(String name) {
        HomeContract.View.super.getLiveByAnchorPerson(name);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> list) {
        HomeContract.View.super.getAttentAnchorLive(list);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> list) {
        HomeContract.View.super.getRandomList(list);
    }

    /**
     * This GiftData list is separate from the gift strip, which is filled only from
     * PersonalAnchorInfo.getGift_show().
     */
    @Override
    public void setGiftList(ArrayList<GiftData> file) {
        HomeContract.View.super.setGiftList(file);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> liveInfoBaseResponse) {
        HomeContract.View.super.getLiveInfo(liveInfoBaseResponse);
    }


    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> homeLiveDataBaseResponse) {
        HomeContract.View.super.getLiveHomeData(homeLiveDataBaseResponse);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> Response) {
        HomeContract.View.super.getRealLives(Response);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> response) {
        HomeContract.View.super.availablePackage(response);
    }

    /**
     * Task and reward callbacks each carry a BaseResponse<TaskCheck>; this fragment neither shows
     * nor claims any reward.
     */
    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> task) {
        HomeContract.View.super.getTaskInfo(task);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getAppFirstLoginAward(erRollLevel);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getCheckIn(erRollLevel);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getInviteFriendAward(erRollLevel);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getCheckAawrdTalk(erRollLevel);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getShareLiveAward(erRollLevel);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getSendGiftAward(erRollLevel);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getSendCommentAward(erRollLevel);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getWatchLiveAward(erRollLevel);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> erRollLevel) {
        HomeContract.View.super.getReadInfoAward(erRollLevel);
    }

    /**
     * Stage-progress results arrive as BaseResponse<String> and are forwarded without reading the
     * string.
     */
    @Override
    public void addShareLiveStage(BaseResponse<String> task) {
        HomeContract.View.super.addShareLiveStage(task);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> task) {
        HomeContract.View.super.addSendCommentStage(task);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> task) {
        HomeContract.View.super.addWatchLiveStage(task);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> task) {
        HomeContract.View.super.addReadInfoStage(task);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    /**
     * Errors are dropped: nothing is shown and the views keep their previous content, so a failed
     * profile load leaves the labels and strips as they were.
     */
    @Override
    public void onError(Throwable t) {

    }

    /**
     * Activity page results go to the default like the other list callbacks.
     */
    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> data) {
        HomeContract.View.super.getActivityList(data);
    }

    /**
     * The message goes to the interface default; this class adds no toast or dialog of its own.
     */
    @Override
    public void showMgs(String msg) {
        HomeContract.View.super.showMgs(msg);
    }

    /**
     * No progress indicator is driven here, so showLoading and hideLoading may be called in any
     * order or number without effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
