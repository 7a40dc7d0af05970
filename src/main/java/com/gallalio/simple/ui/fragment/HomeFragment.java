/*
 * Builds the app's home screen: a row of recommended matches, a two-column grid of hot lives with
 * a category filter, a short-video grid, a row of news ads, and a small muted player that previews
 * the first hot live. It acts as the MVP view for PSimHomePresenter, which initView3 creates and
 * attaches. getData asks for the live list of the checked category and for the home data. The
 * presenter's callbacks refill the shared lists that back each adapter and show or hide each
 * section, depending on the data and on the display flags in PsimUserInstance. EventBus events for
 * follow changes, login and finished lives trigger a reload, and onResume reloads when the last
 * fetch is older than minute_15 milliseconds. Callbacks this screen does not render itself are
 * passed to HomeViewDispatcher together with the fragment.
 */
package com.gallalio.simple.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.LiveFinishEvent;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.eventbus.PsimSwitchScoreEvent;
import com.gallalio.simple.model.entity.NewAds;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimLiveBadge;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.LiveVideoListActivity;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.act.PSimPersonCenterActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.act.PSimSearchScoreActivity;
import com.gallalio.simple.ui.act.PSimShortVideoActivity;
import com.gallalio.simple.ui.act.PSimWebViewActivity;
import com.gallalio.simple.ui.act.ShortVideoHomeActivity;
import com.gallalio.simple.ui.adapter.PSimHomeRecommendLiveAdapter;
import com.gallalio.simple.ui.adapter.PSimHomeShortVideoAdapter;
import com.gallalio.simple.ui.adapter.PSimHomeTopMatchAdapter;
import com.gallalio.simple.ui.adapter.PSimNewsAdAdapter;
import com.gallalio.simple.util.PsimGridItemDecoration;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the PSimHomeContract.View callbacks. The sections it draws itself (matches, lives,
 * short videos, ads, preview player) are handled inline here.
 */
public class HomeFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {


    @BindView(R.id.rv_live_hot)
    RecyclerView rvLiveHot;
    @BindView(R.id.rv_micro_video)
    RecyclerView rvMicroVideo;
    @BindView(R.id.rv_recommend_match)
    RecyclerView rvRecommendMatch;
    @BindView(R.id.rv_hot_news)
    RecyclerView rv_hot_news;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.v_top_search)
    View v_top_search;
    @BindView(R.id.rg_category)
    RadioGroup rg_category;
    @BindView(R.id.tv_live_more)
    TextView tv_live_more;
    @BindView(R.id.tv_micro_video_more)
    TextView tv_micro_video_more;
    @BindView(R.id.cv_play)
    CardView cv_play;
    @BindView(R.id.iv_head_bg)
    View iv_head_bg;

    /**
     * Section containers. The callbacks set each one to VISIBLE or GONE as a whole, based on
     * whether its data is empty or switched off for the user.
     */
    @BindView(R.id.cl_match)
    View cvMatch;
    @BindView(R.id.cl_live_hot)
    View cvLiveHot;
    @BindView(R.id.cl_hot_news)
    View cl_hot_news;
    @BindView(R.id.cl_micro_video)
    View cl_micro_video;

    /**
     * Inline preview player. It is configured in initSuperPlayView and fed from setLiveInfo.
     */
    @BindView(R.id.superPlayerView)
    PsimPlayerView superPlayerView;
    /**
     * Holds the url and title of the stream being previewed. Its url stays empty until setLiveInfo
     * runs, and setUserVisibleHint and onResume use that to tell whether anything has been played.
     */
    PsimPlayerModel playerModel = new PsimPlayerModel();

    @BindView(R.id.iv_mute)
    ImageView iv_mute;

    /**
     * Starts true, so the preview plays silently. The iv_mute click flips it, and it is applied
     * again every time playback starts or the fragment becomes visible.
     */
    boolean mute = true;


    /**
     * The adapters are built once, each around its own list field. Those lists are therefore
     * cleared and refilled in place and never reassigned, so the adapter keeps seeing the live
     * data.
     */
    PSimHomeTopMatchAdapter topMatchAdapter;
    PSimNewsAdAdapter newsAdAdapter;
    private ArrayList<PSimMatchList> rec_match = new ArrayList<>();
    private ArrayList<NewAds> adsArrayList = new ArrayList<>();
    /**
     * Reset to 0 by initRecommendMatch. Nothing in this class reads it.
     */
    int matchIndex = 0;

    PSimHomeRecommendLiveAdapter recommendLiveAdapter;

    /**
     * Full hot-live list from the last successful getHotLives. The grid may show only its first
     * six entries.
     */
    private ArrayList<PSimHotLive> showHotLives = new ArrayList<>();


    PSimHomeShortVideoAdapter shortVideoAdapter;
    /**
     * Short videos shared by getRecommendList and getShortVideoList. The whole list is passed to
     * PSimShortVideoActivity on a tap.
     */
    private ArrayList<PSimShortVideo> nLiveShortVideos = new ArrayList<>();
    /**
     * The live currently shown in the preview player. It stays null until a non-empty hot-live
     * list arrives, and the preview click handlers do nothing while it is null.
     */
    public PSimHotLive hotLive;
    /**
     * Pending follow request. The attend click listener sets the match id and the requested state
     * ("1" follow, "0" unfollow), and attentMatch applies and clears them. An empty attend_id
     * means nothing is pending.
     */
    private String attend_id = "", attend_type = "";
    /**
     * Set when the fragment is constructed and again by every getData. onResume compares against
     * it, and it is also handed to PSimShortVideoActivity.
     */
    private long lastFetchDataTime = System.currentTimeMillis();
    /**
     * 5 * 60 * 1000 = 300000 ms, that is five minutes. It serves both as the staleness threshold
     * in onResume and as the tick interval of notifyPageDataTimer.
     */
    private long minute_15 = 5 * 60 * 1000;

    /**
     * Recreated by initPageData and cancelled in onDestroy.
     */
    private CountDownTimer notifyPageDataTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showContent() {
    }

    @Override
    public void popPSimProgress() {
    }

    @Override
    public void hidePSimProgress() {
    }

    /**
     * Like most View callbacks here, this passes the fragment and the payload straight to
     * HomeViewDispatcher. The callbacks handled inline are attentMatch, getRecommendList with
     * PSimHomeRecommendData, getHotLives, getShortVideoList, getLiveInfo and onErrOcurred.
     */
    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, info);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this, data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this, data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this, data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    /**
     * Response to a follow or unfollow request. It writes the pending state onto the matching card
     * in rec_match and redraws only that card, then tells the rest of the app that follow state
     * changed.
     */
    @Override
    public void attentMatch(PSimBaseResponse data) {
        // With no pending id the list is left alone and only the event is posted.
        if (!TextUtils.equals(attend_id, "")) {
            for (int i = 0; i < rec_match.size(); i++) {
                if (TextUtils.equals(attend_id, rec_match.get(i).getId())) {
                    // Both fields get the same value: the item click reads getIs_attent to decide
                    // the next toggle, and the adapter's field use is not visible here.
                    rec_match.get(i).setAttented(attend_type);
                    rec_match.get(i).setIs_attent(attend_type);
                    topMatchAdapter.notifyItemChanged(i);
                    // Clearing the pending id and state after the first match means a later
                    // response without a new tap cannot reapply a stale state.
                    attend_id = "";
                    attend_type = "";
                    break;
                }
            }
        }
        // Posted whether or not a row matched. This fragment also subscribes in onAttendChange and
        // reloads home data, so the local update is followed by a full refresh of the sections.
        EventBus.getDefault().post(new PsimAttendChangeEvent());

    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this, data);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this, data);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isFirstPage) {
        HomeViewDispatcher.getExpertPlanList(this, data, isFirstPage);
    }

    /**
     * Page number for short videos. getData sets it back to 1, and getShortVideoList treats page 1
     * as a fresh list rather than an appended page.
     */
    private int shortVideopage = 1;

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean isFirstPage) {
        HomeViewDispatcher.getExpertPlanListHistory(this, data, isFirstPage);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean tagBean) {
        HomeViewDispatcher.getRaceTag(this, tagBean);
    }

    @Override
    public void getRaceSubTab(ArrayList list) {
        HomeViewDispatcher.getRaceSubTab(this, list);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this, data);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isFirstPage) {
        HomeViewDispatcher.getQuizList(this, data, isFirstPage);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String date) {
        HomeViewDispatcher.getMatchList(this, data, date);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this, data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this, data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this, data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this, data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this, data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this, data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this, data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this, data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchor(this, data);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchorFollow(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this, data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }


    @Override
    public void searchMatchScore(PSimSportMatchScoreList listData) {
        HomeViewDispatcher.searchMatchScore(this, listData);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean searchAllMatchScoreBean) {
        HomeViewDispatcher.searchAllMatchScore(this, searchAllMatchScoreBean);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this, data);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    /**
     * Main home-data callback. It restarts the page timer, ends any pull-to-refresh or load-more
     * animation, then shows or hides each section for the new data. A null response only stops the
     * refresh and leaves every section as it was.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        initPageData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null) {

            // Example: three recommended matches show the match row and replace rec_match. An
            // empty or null list hides the row but keeps the old items in the adapter.
            if (data.getRec_matchs() != null && !data.getRec_matchs().isEmpty()) {
                if (cvMatch != null) {
                    cvMatch.setVisibility(View.VISIBLE);
                }
                setRecommendMatch(data.getRec_matchs());
            } else {
                if (cvMatch != null) {
                    cvMatch.setVisibility(View.GONE);
                }
            }

            // The live section needs a user flag allowing anchor or robot lives as well as a
            // non-empty lives list. Only visibility changes here; the grid and the preview are
            // filled by getHotLives.
            if ((PsimUserInstance.getInstance().isShowAnchorLive() || PsimUserInstance.getInstance().isShowRobotLive()) && (data.getLives() != null && !data.getLives().isEmpty())) {
                cvLiveHot.setVisibility(View.VISIBLE);
                cv_play.setVisibility(View.VISIBLE);
                iv_head_bg.setVisibility(View.VISIBLE);
            } else {
                cvLiveHot.setVisibility(View.GONE);
                cv_play.setVisibility(View.GONE);
                iv_head_bg.setVisibility(View.GONE);
            }

            // The short-video section needs both the user flag and data. Its list is replaced
            // wholesale, so any extra pages loaded through getShortVideoList are dropped.
            if (PsimUserInstance.getInstance().isShowShortVideo() && data.getShort_videos() != null && !data.getShort_videos().isEmpty()) {
                cl_micro_video.setVisibility(View.VISIBLE);
                nLiveShortVideos.clear();
                nLiveShortVideos.addAll(data.getShort_videos());
                // Here the "more" link appears above three items, while getShortVideoList uses
                // six. Four videos from this path show the link.
                if (nLiveShortVideos.size() > 3) {
                    tv_micro_video_more.setVisibility(View.VISIBLE);
                } else {
                    tv_micro_video_more.setVisibility(View.GONE);
                }
                shortVideoAdapter.setNewData(nLiveShortVideos);

            } else {
                cl_micro_video.setVisibility(View.GONE);
            }
            if (data.getNew_ads() != null && !data.getNew_ads().isEmpty()) {
                cl_hot_news.setVisibility(View.VISIBLE);
                adsArrayList.clear();
                adsArrayList.addAll(data.getNew_ads());
                // The adapter was built around adsArrayList, so refilling that list and notifying
                // is enough to redraw it.
                newsAdAdapter.notifyDataSetChanged();
            } else {
                cl_hot_news.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Maps the checked radio button to a live category and requests page "1" of it. "All" sends an
     * empty category id. Football and basketball use the ids of the first and second live badge in
     * the user config.
     */
    private void getLivelist(int id) {
        List<PSimLiveBadge> designPics=null;
        if (PsimUserInstance.getInstance().getUserConfig() != null) {
            designPics = PsimUserInstance.getInstance().getUserConfig().getLive_badge();
        }
        switch (id) {
            case R.id.btn_all:
                presenter.getLiveList("1", "");
                break;
            case R.id.btn_football:
                // Without a config, or with too few badges, nothing is requested. Example: with a
                // single badge, choosing basketball leaves the grid showing the previous category.
                if (designPics!=null&&designPics.size()>0){
                    presenter.getLiveList("1", designPics.get(0).getId() + "");
                }
                break;
            case R.id.btn_basket:
                if (designPics!=null&&designPics.size()>1){
                    presenter.getLiveList("1", designPics.get(1).getId() + "");
                }
                break;
        }
    }

    /**
     * Hot-live list for the selected category. A failed response shows its message and leaves the
     * section untouched.
     */
    @Override
    public void getHotLives(PSimBaseResponse<ArrayList<PSimHotLive>> data) {
        if (!data.isSuccess()) {
            ToastUtils.showShort(data.getMsg());
            return;
        }
        // Only this branch calls setHotLive, so setHotLive always receives a non-empty list and
        // may read its first entry.
        if ((PsimUserInstance.getInstance().isShowAnchorLive() || PsimUserInstance.getInstance().isShowRobotLive()) && (data.getData() != null && !data.getData().isEmpty())) {

            iv_head_bg.setVisibility(View.VISIBLE);
            cvLiveHot.setVisibility(View.VISIBLE);
            setHotLive(data.getData());
            cv_play.setVisibility(View.VISIBLE);
        } else {
            // When the result is empty or lives are switched off, the whole section is hidden only
            // under "all". Under a specific category the section stays visible, so the radio group
            // remains reachable. Its grid is emptied and the "more" link hidden.
            if (rg_category.getCheckedRadioButtonId() == R.id.btn_all) {
                iv_head_bg.setVisibility(View.GONE);
                cvLiveHot.setVisibility(View.GONE);
                cv_play.setVisibility(View.GONE);
            } else {
                showHotLives.clear();
                recommendLiveAdapter.setNewData(showHotLives);
                tv_live_more.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Appends a page of short videos, or replaces the list when shortVideopage is 1. It then shows
     * at most six on page 1 with an expand label, or the full list on later pages. An empty later
     * page turns the link into a collapse label.
     */
    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> nLiveShortVideos) {
        if (shortVideopage == 1) {
            // Page 1 starts from an empty list, so a refresh does not append onto the old data.
            this.nLiveShortVideos.clear();
        }
        if (nLiveShortVideos != null && !nLiveShortVideos.isEmpty()) {
            this.nLiveShortVideos.addAll(nLiveShortVideos);
        }
        // The first check covers the flag and whether the merged list, not just the new page, has
        // items.
        if (PsimUserInstance.getInstance().isShowShortVideo() && this.nLiveShortVideos != null && !this.nLiveShortVideos.isEmpty()) {
            cl_micro_video.setVisibility(View.VISIBLE);
            if (shortVideopage == 1 && this.nLiveShortVideos.size() > 6) {
                // subList is a view backed by nLiveShortVideos, so the grid shows its first six
                // entries. Tap positions still index the full list that is passed to
                // PSimShortVideoActivity. Example: 8 videos show 6 plus the expand link.
                shortVideoAdapter.setNewData(this.nLiveShortVideos.subList(0, 6));
                tv_micro_video_more.setVisibility(View.VISIBLE);
                tv_micro_video_more.setText("展开更多>");
            } else {
                shortVideoAdapter.setNewData(this.nLiveShortVideos);
                if (this.nLiveShortVideos.size() > 6) {
                    tv_micro_video_more.setVisibility(View.VISIBLE);
                    tv_micro_video_more.setText("展开更多>");
                } else {
                    tv_micro_video_more.setVisibility(View.GONE);
                }
            }
            shortVideoAdapter.notifyDataSetChanged();
        } else {
            // Nothing to show: on page 1 the section is hidden. On a later page the previously
            // shown items stay, and the link switches to the collapse label.
            if (shortVideopage == 1) {
                cl_micro_video.setVisibility(View.GONE);
            } else {
                cl_micro_video.setVisibility(View.VISIBLE);
                tv_micro_video_more.setVisibility(View.VISIBLE);
                tv_micro_video_more.setText("收起");
            }

        }
    }

    @Override
    public void getRecentMatchCount(Map data, String str) {
        HomeViewDispatcher.getRecentMatchCount(this, data, str);
    }

    @Override
    public void renderFormRaces(List formRaces, int roundsCount) {
        HomeViewDispatcher.renderFormRaces(this, formRaces, roundsCount);
    }

    @Override
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this, data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    /**
     * Result of the detail request made by setHotLive for m3u8 streams. If the stream cannot be
     * used, a toast appears and the previous preview keeps playing. Otherwise hotLive is replaced
     * by the returned live and the preview restarts with it.
     */
    @Override
    public void getLiveInfo(boolean netUrl, PSimInfo data) {
        if (!netUrl) {
            ToastUtils.showShort("视频数据异常");
            return;
        }
        hotLive = data.getLive();
        setLiveInfo();
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean matchList) {
        HomeViewDispatcher.searchTeamScore(this, matchList);
    }

    /**
     * Builds the screen in order. It registers for EventBus once, because a second register of the
     * same subscriber is rejected by EventBus. It creates the presenter before anything calls it,
     * builds the adapters, binds them to their lists, and only then fetches data.
     */
    @Override
    protected void initView3(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        // The avatar image is loaded whenever one is stored, but it is shown only when a token
        // exists; otherwise the login text takes its place.
        if (PsimUserInstance.getInstance().getUserinfo() != null && !TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getAvatar())) {
            Glide.with(this).load(PsimUserInstance.getInstance().getUserinfo().getAvatar()).into(ivAvatar);
        }
        if (PsimUserInstance.getInstance().hasToken()) {
            ivAvatar.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
        // The adapters and the player must exist before getData, because the callbacks write
        // straight into them.
        initFirst();
        initBanner();
        initSuperPlayView();
        getData();
        // Only pull-to-refresh is used. Each pull reruns getData, which resets the short-video
        // page and refetches both the live list and the home data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getData();
        });
        initPageData();
    }

    /**
     * Sets up the horizontal news-ad row. A tap opens the ad's jump_url according to jump_type:
     * "1" opens the in-app web view with the title, and "2" opens the system browser on a url
     * built from the stored "psim_channel" value. Any other type, including null, does nothing.
     */
    private void initBanner() {
        newsAdAdapter = new PSimNewsAdAdapter(adsArrayList);
        newsAdAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {
                return;
            }
            if (adsArrayList.isEmpty()) {
                return;
            }
            // Skips taps on a position past the list end, on a null entry, or on an ad without a
            // jump url.
            if (adsArrayList.size() <= position || adsArrayList.get(position) == null || TextUtils.isEmpty(adsArrayList.get(position).getJump_url())) {
                return;
            }
            String jump_type = adsArrayList.get(position).getJump_type();
            switch (jump_type == null ? "" : jump_type) {
                case "1":
                    PSimWebViewActivity.start(getContext(), adsArrayList.get(position).getTitle(), adsArrayList.get(position).getJump_url());
                    break;
                case "2":
                    PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(adsArrayList.get(position).getJump_url(), SPUtils.getInstance().getString("psim_channel")), getContext());
                    break;
            }

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_hot_news.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
        rv_hot_news.addItemDecoration(dividerItemDecoration);
        rv_hot_news.setAdapter(newsAdAdapter);
    }

    private void initFirst() {
        initRecommendMatch();
        initHotLive();
        initMicroVideo();
    }

    /**
     * Sets up the horizontal recommended-match row. A tap by a logged-in visitor opens the match
     * detail with a room id built as "matchroom_" plus the match id, for example "matchroom_123"
     * for id 123, and the match object itself.
     */
    private void initRecommendMatch() {
        matchIndex = 0;
        topMatchAdapter = new PSimHomeTopMatchAdapter(rec_match);
        topMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {
                return;
            }
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }

            EventBus.getDefault().post(new LiveItemCliclEvent());
            startActivity(new Intent(getContext(), PSimMatchInfoActivity.class)
                    .putExtra("matchroomID", "matchroom_" + rec_match.get(position).getId())
                    .putExtra("MatchList", rec_match.get(position)));
        });

        // Follow toggle. An empty or "0" is_attent counts as not followed, so the request asks for
        // "1"; any other value asks for "0". The id and requested state are kept for attentMatch.
        // Visitors who are not logged in get no request and no message.
        topMatchAdapter.setOnAttendClickListener(matchList -> {
            if (isFastClick()) {
                return;
            }
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                attend_id = matchList.getId();
                if (TextUtils.isEmpty(matchList.getIs_attent()) || TextUtils.equals(matchList.getIs_attent(), "0")) {
                    presenter.attentMatch(matchList.getId(), matchList.getSport_id(), "1");
                    attend_type = "1";
                } else {
                    presenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
                    attend_type = "0";
                }
            }

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvRecommendMatch.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
        rvRecommendMatch.addItemDecoration(dividerItemDecoration);
        rvRecommendMatch.setAdapter(topMatchAdapter);
        rvRecommendMatch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Creates the hot-live adapter and click listener only once, and adds the grid spacing only
     * when none is attached yet. This keeps repeated calls from stacking decorations or listeners.
     * The layout manager and adapter are set on every call.
     */
    private void initHotLive() {
        if (recommendLiveAdapter == null) {
            recommendLiveAdapter = new PSimHomeRecommendLiveAdapter(getContext(), showHotLives);
            recommendLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                // Positions index showHotLives directly. This works because the grid shows either
                // that list or its first six entries, which start at index 0.
                if (showHotLives.get(position) != null) {
                    goLive(showHotLives.get(position));
                }
            });
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        if (rvLiveHot.getItemDecorationCount() == 0) {
            rvLiveHot.addItemDecoration(new PsimGridItemDecoration(2, DpUtils.dp2px(9, getContext()), false));
        }
        rvLiveHot.setLayoutManager(gridLayoutManager);
        rvLiveHot.setAdapter(recommendLiveAdapter);
        // Changing the category tab immediately fetches that category's lives.
        rg_category.setOnCheckedChangeListener((group, checkedId) -> {
            getLivelist(checkedId);
        });

    }

    /**
     * Opens the full player for a live, passing the live object, but only for a logged-in visitor.
     * A null live is ignored.
     */
    private void goLive(PSimHotLive live) {
        if (live != null) {
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            EventBus.getDefault().post(new LiveItemCliclEvent());
            startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", live));
        }
    }

    /**
     * Same once-only setup as initHotLive, for the short-video grid. A tap passes the full list,
     * the fetch time and the tapped position, so the player screen can start at that video.
     */
    private void initMicroVideo() {
        if (shortVideoAdapter == null) {
            shortVideoAdapter = new PSimHomeShortVideoAdapter(getContext(), nLiveShortVideos);
            shortVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                    return;
                }
                if (nLiveShortVideos != null && !nLiveShortVideos.isEmpty()) {
                    startActivity(new Intent(getContext(), PSimShortVideoActivity.class).putExtra("data", nLiveShortVideos).putExtra("lastFetchDataTime", lastFetchDataTime).putExtra("position", position));
                }

            });
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        if (rvMicroVideo.getItemDecorationCount() == 0) {
            rvMicroVideo.addItemDecoration(new PsimGridItemDecoration(2, DpUtils.dp2px(9, getContext()), false));
        }
        rvMicroVideo.setLayoutManager(gridLayoutManager);
        rvMicroVideo.setAdapter(shortVideoAdapter);
    }

    /**
     * Full reload. It stamps the fetch time, requests lives for the checked category if the tab
     * group is bound, sets short videos back to page 1, and requests home data. The live list and
     * the home data arrive through separate callbacks.
     */
    public void getData() {
        lastFetchDataTime = System.currentTimeMillis();
        if (rg_category != null) {
            getLivelist(rg_category.getCheckedRadioButtonId());
        }
        shortVideopage = 1;
        if (presenter != null) {
            presenter.getHomedata();
        }
    }


    /**
     * Any follow change reloads only the home data. The live list and lastFetchDataTime are left
     * as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendChange(PsimAttendChangeEvent bean) {
        if (presenter != null) {
            presenter.getHomedata();
        }
    }


    /**
     * Treats the event as a login. It loads the avatar when one is stored, always shows the avatar
     * in place of the login text, and reloads the home data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(PSimLoginChangeBus bus) {
        if (!TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getAvatar())) {
            Glide.with(this).load(PsimUserInstance.getInstance().getUserinfo().getAvatar()).into(ivAvatar);
        }
        ivAvatar.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.GONE);
        if (presenter != null) {
            presenter.getHomedata();
        }
    }

    /**
     * When the fragment becomes visible and a stream url has been set, the stored mute state is
     * applied again to the player.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("setUserVisibleHint " + isVisibleToUser + " isVisible() " + isVisible());
        if (isVisible()) {
            if (superPlayerView != null) {
                if (playerModel == null) {
                    return;
                }
                if (TextUtils.isEmpty(playerModel.url)) {
                    return;
                }
                superPlayerView.setMute(mute);
            }
        }
    }

    /**
     * Refills the shared rec_match list in place, so the adapter built around it redraws every
     * card.
     */
    private void setRecommendMatch(List<PSimMatchList> recommendTournaments) {
        rec_match.clear();
        rec_match.addAll(recommendTournaments);
        topMatchAdapter.notifyDataSetChanged();
    }

    /**
     * Requires a non-empty list, since it reads the first entry. At most six lives go to the grid,
     * and the "more" link appears only when there are more. The first live becomes the preview.
     */
    private void setHotLive(List<PSimHotLive> hotLives) {
        showHotLives.clear();
        showHotLives.addAll(hotLives);
        if (showHotLives.size() > 6) {
            recommendLiveAdapter.setNewData(showHotLives.subList(0, 6));
            tv_live_more.setVisibility(View.VISIBLE);
        } else {
            recommendLiveAdapter.setNewData(showHotLives);
            tv_live_more.setVisibility(View.GONE);
        }
        hotLive = showHotLives.get(0);
        // The preview plays pull_url directly unless the url ends in ".m3u8" and livestream_source
        // is 0 or 3; in that case the presenter fetches live details first. Example: source 3 with
        // "a.m3u8" fetches, source 1 plays at once.
        if (TextUtils.isEmpty(hotLive.getPull_url()) || !hotLive.getPull_url().endsWith(".m3u8") || (hotLive.getLivestream_source() != 0 && hotLive.getLivestream_source() != 3)) {
            setLiveInfo();
        } else {
            presenter.getLiveInfo(hotLive.getLiveid());
        }
    }

    /**
     * Preloads the live thumbnail into Glide's disk cache and, once it is ready, uses it as the
     * player background. Both listener methods return false so Glide still handles the result
     * normally. It then points playerModel at the stream, starts playback and applies the current
     * mute state and icon.
     */
    private void setLiveInfo() {
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(hotLive.getThumb()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (superPlayerView != null && resource != null)
                            superPlayerView.setBackground(resource);
                        return false;
                    }
                }
        ).preload();
        playerModel.url = hotLive.getPull_url();
        playerModel.title = hotLive.getTitle();
        superPlayerView.getmCurrentPlayState();
        superPlayerView.playWithModel(playerModel);
        superPlayerView.setMute(mute);
        iv_mute.setImageResource(mute ? R.mipmap.mute : R.mipmap.ic_vol_open);
    }

    /**
     * Cancels any earlier timer before creating a new one, so each call leaves at most one timer
     * running. The timer ticks every minute_15 milliseconds.
     */
    private void initPageData() {
        if (notifyPageDataTimer != null) {
            notifyPageDataTimer.cancel();
            notifyPageDataTimer = null;
        }
        // With Long.MAX_VALUE as the total duration, onFinish is in practice never reached, and
        // the timer runs until it is cancelled.
        notifyPageDataTimer = new CountDownTimer(Long.MAX_VALUE, minute_15) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancel();
            }
        };
        notifyPageDataTimer.start();


    }


    /**
     * Reloads everything when more than minute_15 (300000 ms) has passed since the last getData.
     * For example, returning six minutes after a fetch triggers one. The player is resumed only
     * after a real pause and only if a stream has been set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (System.currentTimeMillis()-lastFetchDataTime>minute_15){
            getData();

        }
        if (hotLive != null) {
            if (superPlayerView != null && !TextUtils.isEmpty(playerModel.url)) {
                if (wasPaused) superPlayerView.onResume();
            }
        }
    }

    /**
     * Becomes true after the first onPause. Until then onResume skips resuming a player that was
     * never paused.
     */
    boolean wasPaused = false;

    @Override
    public void onPause() {
        super.onPause();
        if (superPlayerView != null) superPlayerView.onPause();
        wasPaused = true;
    }

    /**
     * Unregisters from EventBus and stops the timer before the base teardown, so no event or timer
     * callback reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (notifyPageDataTimer != null) {
            notifyPageDataTimer.cancel();
        }
        super.onDestroy();

    }


    /**
     * Configures the preview as a bare inline player. Both controllers are hidden along with their
     * menus and ad switches, play mode 2 is requested, and the stored mute state is applied. The
     * small controller's touch handler consumes every touch and opens the full player on finger
     * lift.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initSuperPlayView() {
        if (superPlayerView.psimVodControllerSmall != null) {
            superPlayerView.psimVodControllerSmall.setOnTouchListener((v, event) -> {
                // Only ACTION_UP acts. Returning true for every event stops the hidden controller
                // from reacting to touches, and nothing opens while hotLive is null or the visitor
                // is not logged in.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (null == hotLive) {
                        return true;
                    }
                    if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                        PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                        return true;
                    }
                    EventBus.getDefault().post(new LiveItemCliclEvent());
                    startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", hotLive));
                }
                return true;
            });
            superPlayerView.psimVodControllerSmall.setAlwaysHide(true);
        }
        superPlayerView.psimVodControllerLarge.setAlwaysHide(true);
        superPlayerView.requestPsimPlayMode(2);
        superPlayerView.psimVodControllerSmall.hideMenu();
        superPlayerView.psimVodControllerLarge.hideMenu();
        superPlayerView.psimVodControllerSmall.setGoAdMenu(false);
        superPlayerView.psimVodControllerLarge.setGoAdSwitch(false);
        superPlayerView.setMute(mute);
        iv_mute.setImageResource(mute ? R.mipmap.mute : R.mipmap.ic_vol_open);
    }

    /**
     * Stops both refresh animations so the pull indicator does not stay spinning after a failed
     * request, then shows the error message when an exception is given.
     */
    @Override
    public void onErrOcurred(Throwable ex) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (ex != null) {
            PsimToastUtils.showT(ex.getMessage());
        }
    }

    /**
     * One handler for all bound click targets, behind a shared fast-click guard. The live preview
     * card checks hotLive and login just as the player touch handler does.
     */
    @OnClick({R.id.iv_avatar, R.id.cv_play, R.id.tv_match_more, R.id.tv_login, R.id.v_search, R.id.iv_mute, R.id.tv_live_more,R.id.tv_micro_video_more})
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_avatar:
                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getActivity(), PSimPersonCenterActivity.class));
                }

                break;
            case R.id.cv_play:
                if (null == hotLive) {
                    return;
                }
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                    return;
                }
                EventBus.getDefault().post(new LiveItemCliclEvent());
                startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", hotLive));
                break;
            case R.id.tv_match_more:
                // Posts a PsimSwitchScoreEvent with a null argument instead of opening a screen
                // from here.
                EventBus.getDefault().post(new PsimSwitchScoreEvent(null));
                break;
            case R.id.tv_live_more:
                startActivity(new Intent(getContext(), LiveVideoListActivity.class));
                break;
            case R.id.tv_micro_video_more:
                startActivity(new Intent(getContext(), ShortVideoHomeActivity.class));


                break;
            case R.id.tv_login:
                // Skips starting the login screen when the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                startActivity(new Intent(getActivity(), PSimPhoneLoginActivity.class));
                break;
            case R.id.v_search:
                startActivity(new Intent(getActivity(), PSimSearchScoreActivity.class));
                break;
            case R.id.iv_mute:
                if (superPlayerView != null) {
                    // Flips the stored mute flag, then updates the icon and the player together so
                    // they cannot disagree.
                    mute = !mute;
                    iv_mute.setImageResource(mute ? R.mipmap.mute : R.mipmap.ic_vol_open);
                    superPlayerView.setMute(mute);
                }
                break;

        }
    }

    /**
     * A finished live triggers a full reload, so the grid and the preview drop it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFinishEvent(LiveFinishEvent event) {
        getData();
    }

}
