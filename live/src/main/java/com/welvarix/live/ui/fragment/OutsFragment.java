/*
 * Shows one match's statistics and a running text-live feed. Home and away counts for each
 * statistic are drawn as a pair of progress bars, with each side's share of the total as a
 * percentage. The fragment reads the match id from its arguments in initView, sets up the
 * presenter and the text-live list, then calls initData. initData asks the presenter for match
 * data and text-live entries and starts a 10-second polling loop on messageHandler. The presenter
 * answers through getMatchData and getTextliveData, which fill the bars and grow the shared
 * textLiveData list. onDestroy removes the pending poll message, which ends the loop.
 */
package com.welvarix.live.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.welvarix.live.ui.adapter.TextLiveAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the whole HomeContract.View so it can attach to HomePresenter. Only getTextliveData
 * and getMatchData do real work here. Most other callbacks hand off to the interface's default
 * methods. showLoading, hideLoading and onError are left empty, so loading states and errors show
 * nothing in this screen.
 */
public class OutsFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    /**
     * Read from the "matchid" argument in initView and sent with every presenter request. It stays
     * null when the fragment was created without arguments.
     */
    private String matchid;
    /**
     * The eight numbered rows each pair a home bar and text with an away bar and text. Rows 1 and
     * 3 to 8 take the MatchData of type "25", "21", "23", "24", "2", "3" and "4" in
     * setMatchDataItem. Row 2 is filled by setMatchData with the sum of types "21" and "22".
     */
    @BindView(R.id.hometeam_date_progress_1)
    ProgressBar homeDateProgress1;
    @BindView(R.id.hometeam_date_tv_1)
    TextView homeDateText1;
    @BindView(R.id.awayteam_data_progress_1)
    ProgressBar awayDataProgress1;
    @BindView(R.id.awayteam_data_tv_1)
    TextView awayDataText1;

    @BindView(R.id.hometeam_date_progress_2)
    ProgressBar homeDateProgress2;
    @BindView(R.id.hometeam_date_tv_2)
    TextView homeDateText2;
    @BindView(R.id.awayteam_data_progress_2)
    ProgressBar awayDataProgress2;
    @BindView(R.id.awayteam_data_tv_2)
    TextView awayDataText2;

    @BindView(R.id.hometeam_date_progress_3)
    ProgressBar homeDateProgress3;
    @BindView(R.id.hometeam_date_tv_3)
    TextView homeDateText3;
    @BindView(R.id.awayteam_data_progress_3)
    ProgressBar awayDataProgress3;
    @BindView(R.id.awayteam_data_tv_3)
    TextView awayDataText3;

    @BindView(R.id.hometeam_date_progress_4)
    ProgressBar homeDateProgress4;
    @BindView(R.id.hometeam_date_tv_4)
    TextView homeDateText4;
    @BindView(R.id.awayteam_data_progress_4)
    ProgressBar awayDataProgress4;
    @BindView(R.id.awayteam_data_tv_4)
    TextView awayDataText4;

    @BindView(R.id.hometeam_date_progress_5)
    ProgressBar homeDateProgress5;
    @BindView(R.id.hometeam_date_tv_5)
    TextView homeDateText5;
    @BindView(R.id.awayteam_data_progress_5)
    ProgressBar awayDataProgress5;
    @BindView(R.id.awayteam_data_tv_5)
    TextView awayDataText5;

    @BindView(R.id.hometeam_date_progress_6)
    ProgressBar homeDateProgress6;
    @BindView(R.id.hometeam_date_tv_6)
    TextView homeDateText6;
    @BindView(R.id.awayteam_data_progress_6)
    ProgressBar awayDataProgress6;
    @BindView(R.id.awayteam_data_tv_6)
    TextView awayDataText6;

    @BindView(R.id.hometeam_date_progress_7)
    ProgressBar homeDateProgress7;
    @BindView(R.id.hometeam_date_tv_7)
    TextView homeDateText7;
    @BindView(R.id.awayteam_data_progress_7)
    ProgressBar awayDataProgress7;
    @BindView(R.id.awayteam_data_tv_7)
    TextView awayDataText7;

    @BindView(R.id.hometeam_date_progress_8)
    ProgressBar homeDateProgress8;
    @BindView(R.id.hometeam_date_tv_8)
    TextView homeDateText8;
    @BindView(R.id.awayteam_data_progress_8)
    ProgressBar awayDataProgress8;
    @BindView(R.id.awayteam_data_tv_8)
    TextView awayDataText8;

    @BindView(R.id.hometeam_tv)
    TextView homeTeamName;
    @BindView(R.id.hometeam_iv)
    CircleImageView homeTeamLogo;
    @BindView(R.id.awayteam_tv)
    TextView awayTeamName;
    @BindView(R.id.awayteam_iv)
    CircleImageView awayTeamLogo;


    @BindView(R.id.match_data_ll)
    LinearLayout matchDataLayout;
    @BindView(R.id.text_live_list)
    RecyclerView textLiveList;

    /**
     * Built in initView over textLiveData, so it must exist before getTextliveData calls
     * notifyDataSetChanged on it.
     */
    private TextLiveAdapter textLiveAdapter;
    /**
     * The same list instance is handed to TextLiveAdapter, so changes made here show up after a
     * notify. Replacing the list with a new object would cut the adapter off from later updates.
     * Index 0 holds the newest entry, and its id is sent as the cursor on each poll.
     */
    private ArrayList<TextliveData> textLiveData = new ArrayList<>();


    /**
     * Like most callbacks below, this only hands off to HomeContract.View's default method,
     * because this screen does nothing with comments.
     */
    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> response) {
        HomeContract.View.super.getComments(response);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> response) {
        HomeContract.View.super.getLiveInfo(response);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> response) {
        HomeContract.View.super.addReadInfoStage(response);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getReadInfoAward(response);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getCheckIn(response);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getCheckAawrdTalk(response);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getShareLiveAward(response);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getSendGiftAward(response);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getWatchLiveAward(response);
    }

    @Override
    public void sendSuccess(String mgs, ChatGiftBean bean) {
        HomeContract.View.super.sendSuccess(mgs, bean);
    }

    @Override
    public void sendSuccess(String mgs) {
        HomeContract.View.super.sendSuccess(mgs);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> response) {
        HomeContract.View.super.addSendCommentStage(response);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getInviteFriendAward(response);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getAppFirstLoginAward(response);
    }

    /**
     * Empty, so presenter loading calls leave the screen as it is.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMgs(String msg) {
        HomeContract.View.super.showMgs(msg);
    }

    @Override
    public void setUserInfo(UserRegist userInfo) {
        HomeContract.View.super.setUserInfo(userInfo);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> list) {
        HomeContract.View.super.setNotalk(list);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> list) {
        HomeContract.View.super.setRoomManager(list);
    }

    @Override
    public void setSearchMultiple(SearchMuti list) {
        HomeContract.View.super.setSearchMultiple(list);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> response) {
        HomeContract.View.super.getRecommendList(response);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getLivesByCategory(response);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> response) {
        HomeContract.View.super.getMatchList(response);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> response) {
        HomeContract.View.super.getMatchEvent(response);
    }

    @Override
    public void getFllowMatchList(SportMatchList sportMatchList) {
        HomeContract.View.super.getFllowMatchList(sportMatchList);
    }

    @Override
    public void attentBasketballMatch(BaseResponse response) {
        HomeContract.View.super.attentBasketballMatch(response);
    }

    @Override
    public void attentMatch(BaseResponse response) {
        HomeContract.View.super.attentMatch(response);
    }

    @Override
    public void getNews(BaseResponse<News> response) {
        HomeContract.View.super.getNews(response);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> response) {
        HomeContract.View.super.getNewsList(response);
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

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getHotLives(response);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getAttentAnchorLive(response);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> response) {
        HomeContract.View.super.getNewsCategory(response);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> response) {
        HomeContract.View.super.getAnchorMatch(response);
    }

    @Override
    public void setAttent(Boolean attent) {
        HomeContract.View.super.setAttent(attent);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> list) {
        HomeContract.View.super.setMyshort(list);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> list) {
        HomeContract.View.super.setUserLike(list);
    }

    @Override
    public void checkAttent(BaseResponse response) {
        HomeContract.View.super.checkAttent(response);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> list) {
        HomeContract.View.super.setLivelog(list);
    }

    @Override
    public void setMoment(ArrayList<Trend> list) {
        HomeContract.View.super.setMoment(list);
    }

    @Override
    public void likeMoment(BaseResponse resp) {
        HomeContract.View.super.likeMoment(resp);
    }

    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void likeComment(BaseResponse resp) {
        HomeContract.View.super.likeComment(resp);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> list) {
        HomeContract.View.super.setProfitLog(list);
    }

    @Override
    public void setInviteList(Invite list) {
        HomeContract.View.super.setInviteList(list);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> list) {
        HomeContract.View.super.setWithdrawlog(list);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo list) {
        HomeContract.View.super.setPersonalAnchorInfo(list);
    }

    @Override
    public void collectMoment(BaseResponse resp) {
        HomeContract.View.super.collectMoment(resp);
    }

    @Override
    public void setListByUser(ArrayList<Trend> result) {
        HomeContract.View.super.setListByUser(result);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> result) {
        HomeContract.View.super.setMomentCommentReplys(result);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> result) {
        HomeContract.View.super.setMomentDetail(result);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> list) {
        HomeContract.View.super.setManagedRooms(list);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getSendCommentAward(response);
    }


    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> list) {
        HomeContract.View.super.setAnchorWorks(list);
    }


    @Override
    public void setGiftList(ArrayList<GiftData> result) {
        HomeContract.View.super.setGiftList(result);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> list) {
        HomeContract.View.super.setAttentUser(list);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> list) {
        HomeContract.View.super.setAttentUserNo(list);
    }


    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> response) {
        HomeContract.View.super.getOrderList(response);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> response) {
        HomeContract.View.super.getHomePopAd(response);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {
        HomeContract.View.super.getHomeScrollAd(response);
    }

    @Override
    public void getRaceTag(RaceTagBean response) {
        HomeContract.View.super.getRaceTag(response);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> response) {
        HomeContract.View.super.getRaceSearch(response);
    }

    @Override
    public void getExpertHome(GetExpertHome json) {
        HomeContract.View.super.getExpertHome(json);
    }

    @Override
    public void getExpertPlan(GetExpertPlan json) {
        HomeContract.View.super.getExpertPlan(json);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> json) {
        HomeContract.View.super.getExpertList(json);
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> json, boolean first) {
        HomeContract.View.super.getExpertPlanList(json, first);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> json, boolean first) {
        HomeContract.View.super.getExpertPlanListHistory(json, first);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> json) {
        HomeContract.View.super.getLiveExpertPlanList(json);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> json) {
        HomeContract.View.super.availablePackage(json);
    }

    @Override
    public void setSearchMatch(SportMatchesList list) {
        HomeContract.View.super.setSearchMatch(list);
    }

    @Override
    public void setMatchInfo(MatchList list) {
        HomeContract.View.super.setMatchInfo(list);
    }

    @Override
    public void setShortUserInfo(UserInfo userInfo) {
        HomeContract.View.super.setShortUserInfo(userInfo);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> response) {
        HomeContract.View.super.getMatchOdd(response);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> response) {
        HomeContract.View.super.getMatchAnchors(response);
    }

    /**
     * Called by the presenter with the text-live batch for the cursor sent in initData or
     * messageHandler. A null or empty batch returns at once, leaving the list and adapter as they
     * were. The first batch is appended in the order received. Later batches go in front of the
     * existing entries, so the head of the list stays the most recent.
     */
    @Override
    public void getTextliveData(ArrayList<TextliveData> result) {
        if (result == null) {
            return;
        }
        if (result.size() == 0) {
            return;
        }
        // When the list is empty, addAll and addAll(0, ...) give the same result. The branch just
        // keeps the first load a plain append.
        if (textLiveData.size() == 0) {
            textLiveData.addAll(result);
        } else {
            textLiveData.addAll(0, result);
        }
        // Rebinds the whole list, since entries may have been inserted at the front and shifted
        // every position.
        textLiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> response) {
        HomeContract.View.super.getLiveByAnchorLive(response);
    }

    @Override
    public void getLiveByAnchorPerson(String result) {
        HomeContract.View.super.getLiveByAnchorPerson(result);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> response) {
        HomeContract.View.super.getRandomList(response);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> response) {
        HomeContract.View.super.getMultipleNewsList(response);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> response) {
        HomeContract.View.super.getLiveHomeData(response);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> response) {
        HomeContract.View.super.getGoodList(response);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> response) {
        HomeContract.View.super.order(response);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> response) {
        HomeContract.View.super.getRealLives(response);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> response) {
        HomeContract.View.super.addWatchLiveStage(response);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> response) {
        HomeContract.View.super.addShareLiveStage(response);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> response) {
        HomeContract.View.super.getNotifyMsg(response);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> response) {
        HomeContract.View.super.getActivityList(response);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> response) {
        HomeContract.View.super.redFormHome(response);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> list, int page) {
        HomeContract.View.super.renderFormRaces(list, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outs;
    }

    /**
     * Order matters here. The presenter is created and attached first, because initData calls it
     * at once. matchid is read before initData so the first requests carry it. The adapter and
     * layout manager go on the RecyclerView before any getTextliveData callback can call
     * notifyDataSetChanged.
     */
    @Override
    protected void initView(View view) {
        presenter = new HomePresenter();
        presenter.attachView(this);
        // Without arguments matchid keeps its null default, and the requests below are sent with a
        // null id.
        if (getArguments() != null) {
            matchid = getArguments().getString("matchid");
        }
        textLiveAdapter = new TextLiveAdapter(textLiveData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        textLiveList.setLayoutManager(layoutManager);

        textLiveList.setAdapter(textLiveAdapter);
        initData();
    }

    @Override
    public void getCollection(ArrayList<Trend> list) {
        HomeContract.View.super.getCollection(list);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> list) {
        HomeContract.View.super.getCollectionShort(list);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> response) {
        HomeContract.View.super.getTaskInfo(response);
    }

    /**
     * Makes the first round of requests straight away, then queues message what=1 for 10 seconds
     * later (1000 * 10 = 10000 ms). From then on messageHandler repeats the same two requests and
     * requeues itself.
     */
    private void initData() {
        presenter.getMatchData(matchid);
        // "0" is the cursor used when no text-live entry is held yet. Otherwise the id of the
        // entry at index 0 (the newest) is passed, so the request is tied to what the list already
        // shows.
        if (textLiveData.size() == 0) {
            presenter.getTliveData(matchid, "0");
        } else {
            presenter.getTliveData(matchid, textLiveData.get(0).getId());
        }

        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 1;
        messageHandler.sendMessageDelayed(msg, 1000 * 10);

    }

    // Refreshes match stats and newer text-live entries every 10 seconds
    Handler messageHandler = new Handler() {
        // Each what=1 message repeats initData's requests: match data first, then text-live from
        // the current head cursor. It then queues another what=1 for 10 seconds later, so exactly
        // one poll stays pending at a time. If the host activity is finishing, it returns before
        // requeuing, which ends the loop.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("what", "what");
                    presenter.getMatchData(matchid);

                    // Same cursor rule as initData. It has to read textLiveData at each tick
                    // because getTextliveData may have put newer entries at index 0 since the last
                    // poll.
                    if (textLiveData.size() == 0) {
                        presenter.getTliveData(matchid, "0");
                    } else {
                        presenter.getTliveData(matchid, textLiveData.get(0).getId());
                    }
                    // A new message is obtained for each tick, because the one being handled goes
                    // back to the pool after handleMessage.
                    Message msg2 = Message.obtain();
                    msg2.what = 1;
                    messageHandler.sendMessageDelayed(msg2, 1000 * 10);
                default:
                    break;
            }
        }
    };

    /**
     * Drops every pending what=1 message before the fragment is destroyed. Without this, the next
     * tick would still fire and call the presenter and views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        messageHandler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Called by the presenter with all statistics for the match. A null or empty list is ignored,
     * so the bars keep their last values. setMatchData runs first to fill the combined row 2. Then
     * each entry is sent to its own row. Types with no case in setMatchDataItem, such as "22",
     * only count toward row 2.
     */
    @Override
    public void getMatchData(ArrayList<MatchData> result) {
        if (result == null) {
            return;
        }
        if (result.size() == 0) {
            return;
        }
        setMatchData(result);

        for (MatchData data : result) {
            setMatchDataItem(data);
        }
    }


    /**
     * Picks the row by the entry's type string and writes the raw home and away counts as text.
     * Each bar is then set to that side's percentage of home + away, truncated by intValue. For
     * example, home 3 and away 1 give 3/4*100 = 75 and 1/4*100 = 25. Home 2 and away 1 give 66.67
     * and 33.33, shown as 66 and 33, so the two bars can add up to less than 100. An unknown type
     * updates nothing.
     */
    private void setMatchDataItem(MatchData data) {
        double d1, d2;
        switch (data.getType()) {
            case "25":
                homeDateText1.setText(String.valueOf(data.getHome()));
                awayDataText1.setText(String.valueOf(data.getAway()));
                // A total of zero is handled apart so the percentage is never worked out as 0/0.
                // Both bars are simply set to 0, the value of either count. The single & evaluates
                // both comparisons, which changes nothing here since the getters only return
                // values.
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress1.setProgress(data.getHome());
                    awayDataProgress1.setProgress(data.getAway());
                } else {
                    // The int counts are turned into doubles through their string form. This makes
                    // the division fractional, so the share is not lost to integer division before
                    // the multiplication by 100.
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "")
                            + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "")
                            + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress1.setProgress(new Double(d1).intValue());
                    awayDataProgress1.setProgress(new Double(d2).intValue());
                }
                break;
            // Type "21" is shown here on its own and also counted into the combined total that
            // setMatchData writes to row 2.
            case "21":
                homeDateText3.setText(String.valueOf(data.getHome()));
                awayDataText3.setText(String.valueOf(data.getAway()));
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress3.setProgress(data.getHome());
                    awayDataProgress3.setProgress(data.getAway());
                } else {
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress3.setProgress(new Double(d1).intValue());
                    awayDataProgress3.setProgress(new Double(d2).intValue());
                }
                break;
            case "23":
                homeDateText4.setText(String.valueOf(data.getHome()));
                awayDataText4.setText(String.valueOf(data.getAway()));
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress4.setProgress(data.getHome());
                    awayDataProgress4.setProgress(data.getAway());
                } else {
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress4.setProgress(new Double(d1).intValue());
                    awayDataProgress4.setProgress(new Double(d2).intValue());
                }
                break;
            case "24":
                homeDateText5.setText(String.valueOf(data.getHome()));
                awayDataText5.setText(String.valueOf(data.getAway()));
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress5.setProgress(data.getHome());
                    awayDataProgress5.setProgress(data.getAway());
                } else {
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress5.setProgress(new Double(d1).intValue());
                    awayDataProgress5.setProgress(new Double(d2).intValue());
                }
                break;
            case "2":
                homeDateText6.setText(String.valueOf(data.getHome()));
                awayDataText6.setText(String.valueOf(data.getAway()));
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress6.setProgress(data.getHome());
                    awayDataProgress6.setProgress(data.getAway());
                } else {
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress6.setProgress(new Double(d1).intValue());
                    awayDataProgress6.setProgress(new Double(d2).intValue());
                }
                break;
            case "3":
                homeDateText7.setText(String.valueOf(data.getHome()));
                awayDataText7.setText(String.valueOf(data.getAway()));
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress7.setProgress(data.getHome());
                    awayDataProgress7.setProgress(data.getAway());
                } else {
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress7.setProgress(new Double(d1).intValue());
                    awayDataProgress7.setProgress(new Double(d2).intValue());
                }
                break;
            case "4":
                homeDateText8.setText(String.valueOf(data.getHome()));
                awayDataText8.setText(String.valueOf(data.getAway()));
                if (data.getHome() == 0 & data.getAway() == 0) {
                    homeDateProgress8.setProgress(data.getHome());
                    awayDataProgress8.setProgress(data.getAway());
                } else {
                    d1 = Double.parseDouble(data.getHome() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    d2 = Double.parseDouble(data.getAway() + "") / (Double.parseDouble(data.getHome() + "") + Double.parseDouble(data.getAway() + "")) * 100;
                    homeDateProgress8.setProgress(new Double(d1).intValue());
                    awayDataProgress8.setProgress(new Double(d2).intValue());
                }
                break;
        }
    }

    /**
     * Builds row 2 by adding the home counts of types "21" and "22" together, and their away
     * counts together. For example, "21" with 2/1 and "22" with 1/3 give 3 and 4. The bars then
     * show 3/7*100 = 42.86 and 4/7*100 = 57.14, truncated to 42 and 57. If either type is missing,
     * only the other one is counted. If both are missing, the texts show 0 and the bars 0.
     */
    private void setMatchData(ArrayList<MatchData> result) {
        double d1, d2;
        int interval = 0, noisy = 0;
        // Start as fresh objects rather than null, so the id checks below can run even when result
        // has no matching type.
        MatchData dTop = new MatchData();
        MatchData dDown = new MatchData();
        // Scans the whole list. If a type appears more than once, the last entry of that type
        // wins.
        for (int k = 0; k < result.size(); k++) {
            if (result.get(k).getType().equals("21")) {
                dTop = result.get(k);
            } else if (result.get(k).getType().equals("22")) {
                dDown = result.get(k);
            }
        }

        // An entry is only added when its id is non-null. This keeps the placeholders from being
        // summed when no real entry of that type was found.
        if (dTop.getId() != null) {
            interval += dTop.getHome();
            noisy += dTop.getAway();
        }
        if (dDown.getId() != null) {
            interval += dDown.getHome();
            noisy += dDown.getAway();
        }

        homeDateText2.setText(String.valueOf(interval));
        awayDataText2.setText(String.valueOf(noisy));

        // Same zero-total rule as in setMatchDataItem: both bars are set to 0 directly instead of
        // dividing 0 by 0.
        if (interval == 0 & noisy == 0) {
            homeDateProgress2.setProgress(interval);
            awayDataProgress2.setProgress(noisy);
        } else {
            // Same share formula as the single rows, with the combined totals as numerator and
            // sum.
            d1 = Double.parseDouble(interval + "") / (Double.parseDouble(interval + "") + Double.parseDouble(noisy + "")) * 100;
            d2 = Double.parseDouble(noisy + "") / (Double.parseDouble(interval + "") + Double.parseDouble(noisy + "")) * 100;
            homeDateProgress2.setProgress(new Double(d1).intValue());
            awayDataProgress2.setProgress(new Double(d2).intValue());
        }
    }

    /**
     * Empty, so failed requests are not shown. The polling in messageHandler still requeues on its
     * own schedule, so the next tick tries again.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * Fills the header from a MatchList. Each team logo is loaded with Glide, center-cropped with
     * no placeholder. It calls getHometeam(), getAwayteam() and getStatus() on the argument
     * without any null check.
     */
    public void setTeamInfo(MatchList userInfo) {
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .placeholder(null))
                .load(userInfo.getHometeam().getLogo()).into(homeTeamLogo);
        // Uses the team's short_name_zh when it has text. TextUtils.isEmpty treats both null and
        // "" as missing, and in that case it falls back to name_zh.
        String homeName = TextUtils.isEmpty(userInfo.getHometeam().getShort_name_zh())?userInfo.getHometeam().getName_zh():userInfo.getHometeam().getShort_name_zh();
        homeTeamName.setText(homeName);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .placeholder(null))
                .load(userInfo.getAwayteam().getLogo()).into(awayTeamLogo);
        // Same fallback as for the home team: short_name_zh first, then name_zh when the short
        // name is null or empty.
        String awayName = TextUtils.isEmpty(userInfo.getAwayteam().getShort_name_zh())?userInfo.getAwayteam().getName_zh():userInfo.getAwayteam().getShort_name_zh();
        awayTeamName.setText(awayName);
        if (userInfo.getStatus().equals("8")) {

        } else {

        }
    }

}
