/*
 * Shows a vertical, full-screen pager of short videos and plays the one on the snapped page in a
 * looping video view. The list, start position and time of the list's fetch come in through the
 * launching intent. A per-id timestamp map marks items older than fifteen minutes; for those the
 * presenter is asked for fresh details, and getVideoInfo swaps the item in and restarts its
 * playback. Pager callbacks start and stop playback as pages change, and onPause and onResume
 * pause and resume it. Leaving returns the adapter's list with result code 1003, and the remaining
 * contract callbacks are all passed on to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
import com.gallalio.simple.model.entity.PSimAnchorMatch;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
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
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.net.PSimTaskCheck;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimShortVideoAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.widget.pagerlayoutmanager.PsimOnViewPagerListener;
import com.gallalio.simple.widget.pagerlayoutmanager.PsimViewPagerLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import dispatch.HomeViewDispatcher;

/**
 * Playback follows the pager callbacks: onInitComplete plays the first page, onPageSelected plays
 * the new page, and onPageRelease stops the page that left the screen. The contract view role only
 * matters here for getVideoInfo and onErrOcurred.
 */
public class PSimShortVideoActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View, PsimOnViewPagerListener {

    @BindView(R.id.recycler)
    RecyclerView rv_short;
    @BindView(R.id.back_video)
    View back_video;
    @BindView(R.id.rl_back2)
    RelativeLayout rl_back2;
    @BindView(R.id.iv_emoji)
    ImageView iv_emoji;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * Read from the intent in initData and indexed by mPosition everywhere. onDestroy sets it to
     * null, so a presenter reply that arrives later makes getVideoInfo and onErrOcurred return
     * without touching views.
     */
    private ArrayList<PSimShortVideo> data;
    private PSimShortVideoAdapter videoAdapter;
    private PsimViewPagerLayoutManager pagerLayoutManager;
    /**
     * Starts from the intent's "position" extra (0 if absent) and is moved by onPageSelected;
     * every staleness check reads data at this index.
     */
    private int mPosition = 0;
    public boolean action = false;
    /**
     * Defaults to the current time when the intent has no "lastFetchDataTime" extra, so such a
     * list counts as freshly fetched.
     */
    private long lastFetchDataTime = System.currentTimeMillis();
    /**
     * Maps a video id to when its details were last loaded. playVideo and onResume only run the
     * staleness check for ids present here, so an id never put in the map is never refetched.
     */
    private Map<String, Long> lastFetchDataTimeMap = new HashMap<>();
    /**
     * Fifteen minutes in milliseconds: 15 * 60 * 1000 = 900,000.
     */
    private long minute_15 = 15 * 60 * 1000;

    @Override
    protected int getLayout() {
        return R.layout.activity_short_video_psim;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = (ArrayList<PSimShortVideo>) intent.getSerializableExtra("data");
        lastFetchDataTime = intent.getLongExtra("lastFetchDataTime", System.currentTimeMillis());
        mPosition = intent.getIntExtra("position", 0);
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        rlTitle.setVisibility(View.GONE);
        // When the finger lifts during a drag while the snap page is 0, that page's top sits
        // exactly at 0 and the list can still scroll down, the scroll is stopped. Returning false
        // lets the RecyclerView still handle the event itself.
        rv_short.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                //手指离开屏幕事件处理
                if (rv_short.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && pagerLayoutManager.findSnapPosition() == 0 && rv_short.getChildAt(0).getY() == 0 && rv_short.canScrollVertically(1)) {
                    rv_short.stopScroll();
                }
            }
            return false;
        });
        // The layout manager must exist before the touch listener fires, because the listener
        // calls findSnapPosition on it.
        pagerLayoutManager = new PsimViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        videoAdapter = new PSimShortVideoAdapter(this);
        rv_short.setLayoutManager(pagerLayoutManager);
        rv_short.setAdapter(videoAdapter);
        // The list is added before scrollToPosition so the target position exists when the jump is
        // made.
        videoAdapter.addData(data);
        rv_short.scrollToPosition(mPosition);

        // Same result as onBackPressed: the adapter's list under "data" with result code 1003,
        // then the activity finishes.
        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent();
                intent1.putExtra("data", (Serializable) videoAdapter.dataList);
                setResult(1003, intent1);
                finish();
            }
        });

        // The guard also covers a null list or a start position past the end; in those cases
        // nothing is seeded and nothing is fetched.
        if (data != null && data.size() > mPosition && data.get(mPosition) != null) {
            for (PSimShortVideo datum : data) {
                if (datum == null) {
                    continue;
                }
                // Each non-null item gets the same intent timestamp, so all items share one age at
                // start. Items with a duplicate id share one entry.
                lastFetchDataTimeMap.put(datum.getId(), lastFetchDataTime);
            }
            // Example: a list fetched 20 minutes ago is 1,200,000 ms old, which exceeds 900,000,
            // so the starting item is requested at once. A list fetched 5 minutes ago is not.
            if (System.currentTimeMillis() - lastFetchDataTime > minute_15)
                mPresenter.getVideoInfo(data.get(mPosition).getId());
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Presenter reply with fresh details for one video. It is applied only to the current page's
     * item.
     */
    @Override
    public void getVideoInfo(PSimShortVideo response) {
        if (data == null || data.size() <= mPosition || data.get(mPosition) == null || response == null) {
            return;
        }
        // A reply whose id differs from the current item is dropped. This covers the user having
        // swiped to another page while the request was in flight.
        if (!TextUtils.equals(response.getId(), data.get(mPosition).getId())) {
            return;
        }
        if (lastFetchDataTimeMap == null) {
            lastFetchDataTimeMap = new HashMap<>();
        }
        // Stamps the new fetch time so this item is not requested again for the next fifteen
        // minutes.
        lastFetchDataTimeMap.put(data.get(mPosition).getId(), System.currentTimeMillis());
        data.set(mPosition, response);
        videoAdapter.notifyItemChanged(mPosition);
        // Forced play reloads the holder from the new item's play_url even if the old URL is still
        // playing.
        playVideo(mPosition, true);
    }

    @Override
    public void onErrOcurred(Throwable obj) {
        // The stale item could not be refetched, so the paused page resumes with what it has.
        if (data != null) {
            restartVideo();
        }
    }

    /**
     * Called once the pager has laid out its first page, which is when the holder at mPosition can
     * be found.
     */
    @Override
    public void onInitComplete() {
        playVideo(mPosition);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        Log.e("aaa", "onPageRelease " + position);
        stopVideo(position);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        Log.e("aaa", "onPageSelected " + position);
        mPosition = position;
        playVideo(position);
    }


    private void playVideo(int position) {
        playVideo(position, false);
    }

    /**
     * First checks whether the current item's details are older than fifteen minutes and, if so,
     * requests them. That request does not block playback: the current data plays now, and
     * getVideoInfo restarts it with the fresh item when the reply comes.
     */
    private void playVideo(int position, boolean continuePlayAlreadyCurrent) {
        if (data != null && data.size() > mPosition && data.get(mPosition) != null) {
            if (lastFetchDataTimeMap != null && lastFetchDataTimeMap.containsKey(data.get(mPosition).getId())) {
                // Example: an item stamped 16 minutes ago is 960,000 ms old, more than 900,000, so
                // a request is sent. At 14 minutes (840,000 ms) nothing is sent.
                if (System.currentTimeMillis() - lastFetchDataTimeMap.get(data.get(mPosition).getId()) > minute_15) {
                    mPresenter.getVideoInfo(data.get(mPosition).getId());
                }
            }
        }
        if (rv_short == null) return;
        // The holder is null when the page has not been laid out yet. In that case nothing plays
        // here; onInitComplete or a later page selection plays it once it exists.
        PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
        PSimShortVideo videoBean = videoAdapter.getDataByPosition(position);
        if (holder != null) {
            // A page that is already playing is left alone unless the caller forces a reload, as
            // getVideoInfo does. reset clears the old source before the new path is set, and the
            // pause icon is shown as the control for the playing state.
            if (!holder.videoView.isPlaying() || continuePlayAlreadyCurrent) {
                String url = videoBean.getPlay_url();
                Log.e(className, "url:" + url);
                holder.videoView.reset();
                holder.videoView.setVideoPath(url);
                holder.videoView.setLooping(true);
                holder.videoView.start();
                holder.iv_pause.setImageResource(R.mipmap.ic_vod_pause_normal_psim);
            }
        }
    }

    /**
     * Called from onPageRelease for the page leaving the screen. A holder that is already recycled
     * gives null and is skipped.
     */
    private void stopVideo(int position) {
        if (rv_short == null) return;
        PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            holder.videoView.stopPlayback();
        }
    }

    /**
     * Resumes the view on the snapped page with start alone, without reset or a new path, so a
     * paused video continues from where it stopped. A negative snap position means no page is
     * snapped and nothing happens.
     */
    private void restartVideo() {
        int position = pagerLayoutManager.findSnapPosition();
        if (position >= 0) {
            PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.videoView.start();
            }
        }
    }

    /**
     * Uses the snapped page rather than mPosition, matching restartVideo, so onPause and onResume
     * act on the same holder.
     */
    private void pauseVideo() {
        int position = pagerLayoutManager.findSnapPosition();
        if (position >= 0) {
            PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.videoView.pause();
            }
        }
    }

    /**
     * Scrolling is stopped first so no further page callbacks arrive while the holder's player is
     * released.
     */
    private void releaseVideo(int index) {
        if (rv_short == null) return;
        rv_short.stopScroll();
        PSimShortVideoAdapter.VideoViewHolder holder = (PSimShortVideoAdapter.VideoViewHolder) rv_short.findViewHolderForLayoutPosition(index);
        if (holder != null) {
            holder.videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) videoAdapter.dataList);
        setResult(1003, intent);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
        action = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (data != null && data.size() > mPosition && data.get(mPosition) != null) {
            if (lastFetchDataTimeMap != null && lastFetchDataTimeMap.containsKey(data.get(mPosition).getId())) {
                if (System.currentTimeMillis() - lastFetchDataTimeMap.get(data.get(mPosition).getId()) > minute_15) {
                    mPresenter.getVideoInfo(data.get(mPosition).getId());
                    return;
                }
            }
        }
        restartVideo();
    }

    @Override
    protected void onDestroy() {
        PsimHttpUtils.getInstance().cancelByTag("likeVideo");
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        data = null;
        releaseVideo(mPosition);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pagerLayoutManager != null) {
            pagerLayoutManager.release();
        }
        super.onDestroy();
    }

    /**
     * This callback and the ones below come from the home contract and are not used by this
     * screen's own logic. Each one passes this activity and its arguments unchanged to the
     * matching static method on HomeViewDispatcher.
     */
    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isliving, psimInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        HomeViewDispatcher.setUserInfo(this, user);
    }

    @Override
    public void getHotLives(PSimBaseResponse<ArrayList<PSimHotLive>> psimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, psimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData bean) {
        HomeViewDispatcher.getRecommendList(this, bean);
    }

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

    /**
     * Messages from the presenter are shown through the dispatcher too; this screen does no
     * message handling of its own.
     */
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
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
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
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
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
     * The date argument is passed through unchanged along with the response.
     */
    @Override
    public void getMatchList(PSimBaseResponse<PSimSportMatchList> bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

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
    public void getExpertPlan(PSimGetExpertPlan bean) {
        HomeViewDispatcher.getExpertPlan(this, bean);
    }

    @Override
    public void getExpertPlanList(ArrayList<PSimRedFormPlans> datas, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanList(this, datas, canloadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<PSimRedFormPlans> expert_plan_list_history, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expert_plan_list_history, canloadMore);
    }

    /**
     * A short-video list from the presenter goes to the dispatcher. This screen's own list comes
     * only from the intent and single-item updates through getVideoInfo.
     */
    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> psimShortVideo) {
        HomeViewDispatcher.getShortVideoList(this, psimShortVideo);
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

    /**
     * The task-award replies here and below are each handed on as received; none changes playback
     * or the video list.
     */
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
     * The last forwarder, for form races. Like the rest, it passes the items and page number
     * unchanged.
     */
    @Override
    public void renderFormRaces(List<PSimRedFormRace> items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }
}
