/*
 * Shows a paged, pull-to-refresh list of followed users fetched through PSimHomePresenter and lets
 * the user unfollow one after a confirmation dialog. The page counter is shared state: the refresh
 * and load-more listeners move it, loadData requests that page, and setAttentUser and onErrOcurred
 * keep or roll back the step. An unfollow passes through attentUserId, which is set when the user
 * confirms and read in attentAnchorFollow to drop the matching rows. Most other view-contract
 * callbacks hand their data to HomeViewDispatcher with this activity. On resume, a banner is shown
 * that opens the system notification settings when notifications are off.
 */
package com.gallalio.simple.ui.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimFollowMangAdatper;
import com.gallalio.simple.util.PsimHttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PSimFollowMangActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_nothing)
    RelativeLayout rl_nothing;
    @BindView(R.id.tv_notify)
    TextView tv_notify;
    @BindView(R.id.rl_notify)
    RelativeLayout rl_notify;
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    /**
     * Page number of the current request, starting at 1: load-more raises it before loading,
     * refresh resets it, and it is lowered again when a later page comes back empty or fails.
     */
    int page = 1;
    /**
     * Rows on screen; the same list object is handed to the adapter when the adapter is created,
     * so the code here changes it in place and then calls notifyDataSetChanged.
     */
    List<PSimAttentUser> attentUsers = new ArrayList<>();
    /**
     * Stays null until the first non-empty page arrives in setAttentUser, which builds it once.
     */
    PSimFollowMangAdatper adapter;
    /**
     * Id of the user whose unfollow request is in flight, read and then reset in
     * attentAnchorFollow.
     */
    String attentUserId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_follow_mang_psim;
    }

    @Override
    protected void initPsimView() {
        setBaseTitle("关注管理");
        // The presenter is created and attached before any listener is set, since both listeners
        // call loadData, which uses mPresenter.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        // The empty view shows until setAttentUser receives a non-empty page and hides it.
        rl_nothing.setVisibility(View.VISIBLE);
        //滑动监听
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is raised before loadData reads it; if that request fails, onErrOcurred
            // lowers it again so the same page is asked for next time.
            page++;
            loadData();
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            // Old rows are cleared and the adapter notified at once, so stale rows from later
            // pages are not shown while page 1 reloads.
            attentUsers.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Load-more is re-enabled here because setAttentUser turns it off after a later page
            // comes back empty.
            refreshlayout.setEnableLoadMore(true);
            loadData();
        });


        tv_notify.setOnClickListener(view -> {
            //打开通知设置页面
            openNotificationSettings(PSimFollowMangActivity.this);
        });
    }

    @Override
    protected void loadData() {
        // Asks for the page held in page, with 0 passed as given; the result comes back through
        // setAttentUser, and a failure through onErrOcurred.
        mPresenter.getAttentAnchors(page, 0);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        // Removes every row whose id equals attentUserId; after a removal i is stepped back so the
        // row that moved into slot i is checked too, e.g. ids [a, b, b, c] with b pending removes
        // both b rows and leaves [a, c].
        for (int i = 0; i < attentUsers.size(); i++) {
            if (TextUtils.equals(attentUsers.get(i).getId(), attentUserId)) {
                attentUsers.remove(i);
                i--;
            }
        }
        // The adapter exists here because the unfollow dialog can only be opened from one of its
        // rows.
        adapter.notifyDataSetChanged();
        if (attentUsers.isEmpty()) {
            rl_nothing.setVisibility(View.VISIBLE);
        }
        // Clears the pending id so a later response cannot match a row by the old value.
        attentUserId = "";
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> attentUsers) {
        // Page 1 answers a refresh or the first load, so its rows replace the list; any later page
        // is appended after load-more finishes.
        if (page == 1) {
            refreshLayout.finishRefresh();
            this.attentUsers.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty first page leaves the empty view showing and does not create the adapter.
        if (page == 1 & attentUsers.size() == 0) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        }
        // An empty later page means the end of the list: e.g. page 3 returns nothing, so page goes
        // back to 2 and load-more stays off until a refresh turns it on again.
        if (page > 1 & attentUsers.size() == 0) {
            page--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        rl_nothing.setVisibility(View.GONE);
        this.attentUsers.addAll(attentUsers);
        // The layout manager, adapter and row click handler are set up on the first non-empty page
        // only; later pages just notify the existing adapter.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rv_follow.setLayoutManager(layoutManager);
            adapter = new PSimFollowMangAdatper(this.attentUsers);
            adapter.setOnAttendClickListener(psimAttentUser -> {
                // The id is stored once the user confirms, so that the unfollow response can find
                // the row.
                new AlertDialog.Builder(context)
                        .setTitle("取消关注")
                        .setMessage("将收不到开播消息，是否取消")
                        .setCancelable(true)
                        .setNegativeButton("否", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton("取消关注", (dialog, which) -> {
                            attentUserId = psimAttentUser.getId();
                            // Sends the unfollow with the literal arguments "0" and ""; the reply
                            // arrives in attentAnchorFollow, which removes the row.
                            mPresenter.attentAnchorFollow(psimAttentUser.getId(), "0", "");
                            dialog.dismiss();
                        })
                        .show();
            });
            rv_follow.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAttentUserNo(ArrayList attentUsers) {
        // This and the other callbacks that only call HomeViewDispatcher pass their data on with
        // this activity; the list itself is driven only by setAttentUser, attentAnchorFollow,
        // showMgs and onErrOcurred.
        HomeViewDispatcher.setAttentUserNo(this, attentUsers);
    }

    @Override
    public void setUserInfo(PSimUserRegist userRegist) {
        HomeViewDispatcher.setUserInfo(this, userRegist);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendList) {
        HomeViewDispatcher.getRecommendList(this, recommendList);
    }

    @Override
    public void redFormHome(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.redFormHome(this, baseResponse);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, baseResponse);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getTaskInfo(this, baseResponse);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, baseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, baseResponse);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, baseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, baseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, baseResponse);
    }

    @Override
    public void getLiveInfo(boolean firstLiveInfo, PSimInfo liveInfo) {
        HomeViewDispatcher.getLiveInfo(this, firstLiveInfo, liveInfo);
    }

    @Override
    public void getRealLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getRealLives(this, baseResponse);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList simListBeans) {
        HomeViewDispatcher.getLiveExpertPlanList(this, simListBeans);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String from) {
        HomeViewDispatcher.getMatchList(this, response, from);
    }

    @Override
    public void getRecentMatchCount(Map attentMatchList, String message) {
        HomeViewDispatcher.getRecentMatchCount(this, attentMatchList, message);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.availablePackage(this, baseResponse);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean matchScoreList) {
        HomeViewDispatcher.searchAllMatchScore(this, matchScoreList);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList matchScoreList) {
        HomeViewDispatcher.searchMatchScore(this, matchScoreList);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean matchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, matchBean);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean matchBean) {
        HomeViewDispatcher.searchTeamScore(this, matchBean);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean raceEvent) {
        HomeViewDispatcher.getRaceTag(this, raceEvent);
    }

    @Override
    public void renderFormRaces(List selRaceList, int dataTypeKey) {
        HomeViewDispatcher.renderFormRaces(this, selRaceList, dataTypeKey);
    }

    @Override
    public void getRaceSubTab(ArrayList selRaceList) {
        HomeViewDispatcher.getRaceSubTab(this, selRaceList);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHomePopAd(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseResponse);
    }

    @Override
    public void showMgs(String content) {
        // A null message is ignored.
        if (content == null) {
            return;
        }
        // A message that contains this text only stops both refresh and load-more indicators,
        // without a toast; any other message is shown as a short toast.
        if (content.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setMatchInfo(PSimMatchList matchInfo) {
        HomeViewDispatcher.setMatchInfo(this, matchInfo);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo personalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void attentMatch(PSimBaseResponse matchBaseResponse) {
        HomeViewDispatcher.attentMatch(this, matchBaseResponse);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse raceTeamBean) {
        HomeViewDispatcher.votRaceTeam(this, raceTeamBean);
    }

    @Override
    public void attentAnchor(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchor(this, baseResponse);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getLiveByAnchorPerson(String message) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, message);
    }

    @Override
    public void getQuizList(PSimBaseResponse subBean, boolean isClear) {
        HomeViewDispatcher.getQuizList(this, subBean, isClear);
    }

    @Override
    public void getShortVideoList(ArrayList shortVideos) {
        HomeViewDispatcher.getShortVideoList(this, shortVideos);
    }

    @Override
    public void getHotLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHotLives(this, baseResponse);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, baseResponse);
    }

    @Override
    public void getVideoInfo(PSimShortVideo shortVideo) {
        HomeViewDispatcher.getVideoInfo(this, shortVideo);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, baseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, baseResponse);
    }

    @Override
    public void getNews(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNews(this, baseResponse);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, baseResponse);
    }

    @Override
    public void getTimeData(ArrayList simLuckTimes) {
        HomeViewDispatcher.getTimeData(this, simLuckTimes);
    }

    @Override
    public void getProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getProfitList(this, baseResponse);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome PSimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, PSimGetExpertHome);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan PSimGetExpertPlan) {
        HomeViewDispatcher.getExpertPlan(this, PSimGetExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList list, boolean isResult) {
        HomeViewDispatcher.getExpertPlanList(this, list, isResult);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isResult) {
        HomeViewDispatcher.getExpertPlanListHistory(this, list, isResult);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse listPChatValueAddedListType) {
        HomeViewDispatcher.getProfitConsumeType(this, listPChatValueAddedListType);
    }

    @Override
    public void getExpertList(ArrayList plan) {
        HomeViewDispatcher.getExpertList(this, plan);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, baseResponse);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitDetail(this, baseResponse);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList sportMatchList) {
        HomeViewDispatcher.getFllowMatchList(this, sportMatchList);
    }

    @Override
    public void onErrOcurred(Throwable e) {
        // Undoes the load-more step so the next pull asks for the same page again, e.g. page 2
        // fails, page becomes 1, and the next load-more requests 2; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // Both indicators are stopped because the failed request could have been either a refresh
        // or a load-more.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests made under the "attentAnchor" tag before the activity is torn down,
        // so their replies do not reach views that are gone.
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the banner hides once the user comes back from settings with
        // notifications turned on.
        if (!isNotificationEnabled(context)) {
            rl_notify.setVisibility(View.VISIBLE);
        } else {
            rl_notify.setVisibility(View.GONE);
        }
    }

    private boolean isNotificationEnabled(Context context) {
        boolean isOpened;
        try {
            // Any exception from the check counts as notifications being off, which shows the
            // banner.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            isOpened = false;
        }
        return isOpened;
    }

    static void openNotificationSettings(PSimFollowMangActivity activity) {
        // Static entry point used by the banner's click listener; it only forwards to gotoSet on
        // the given activity.
        activity.gotoSet();
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // API 26 and later take the package under the platform's APP_PACKAGE extra; older builds
        // are given the package name and uid under the app_package and app_uid keys instead.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
