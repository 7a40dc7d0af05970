/*
 * Shows the signed-in user's task center: avatar, nickname, coin balance, level progress, and one
 * row per reward task, each with a progress label and a state button. loadData shows a progress
 * indicator and asks the presenter for task info. The getTaskInfo callback caches that snapshot in
 * taskInfo and redraws every row from it. A button click compares a task's completed stages with
 * its claimed stages, then either requests the award for the difference or finishes the screen and
 * posts a PSimTaskPage event. Award results return through five callbacks that all funnel into
 * getTaskCoin, which refetches task info, shows the reward dialog and posts a user-info update.
 */
package com.gallalio.simple.ui.act;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimNewsShareDialog;
import com.gallalio.simple.dialog.PSimTaskSuccessDialog;
import com.gallalio.simple.eventbus.PSimTaskPage;
import com.gallalio.simple.eventbus.PSimUpdateUserInfo;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimMyLevel;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimStages;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.net.PSimTaskCheck;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import dispatch.HomeViewDispatcher;

/**
 * @功能 任务中心
 */

public class PSimTaskCenterActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {


    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_start_level)
    TextView tvStartLevel;
    @BindView(R.id.tv_end_level)
    TextView tvEndLevel;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.lin_new_reward)
    LinearLayout linNewReward;
    @BindView(R.id.tv_gift_progress)
    TextView tvGiftProgress;
    @BindView(R.id.iv_gift_state)
    ImageView ivGiftState;
    @BindView(R.id.tv_comment_progress)
    TextView tvCommentProgress;
    @BindView(R.id.iv_comment_state)
    ImageView ivCommentState;
    @BindView(R.id.tv_watch_progress)
    TextView tvWatchProgress;
    @BindView(R.id.iv_watch_state)
    ImageView ivWatchState;
    @BindView(R.id.tv_invite_progress)
    TextView tvInviteProgress;
    @BindView(R.id.iv_invite_state)
    ImageView ivInviteState;
    @BindView(R.id.tv_share_message)
    TextView tv_share_message;
    @BindView(R.id.iv_share_message)
    ImageView iv_share_message;
    /**
     * Latest task snapshot from getTaskInfo; it stays null until the first response with data
     * arrives, and every task-button click returns early while it is null, so early taps do
     * nothing.
     */
    PSimTaskInfo taskInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center_psim;
    }

    @Override
    protected void initView() {
        // mPresenter has to be set before loadData or any click handler uses it; attachView hands
        // this activity to the presenter as its PSimHomeContract.View, which is how getTaskInfo
        // and the award callbacks reach this class.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);
        // getUserinfo() is dereferenced with no null check, so this screen requires a user record
        // to exist before it opens.
        PSimUserRegist userinfo = PsimUserInstance.getInstance().getUserinfo();
        // The placeholder image appears until the avatar URL finishes loading, and also stays if
        // loading fails; centerCrop fills the view without distorting the image.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim)).load(userinfo.getAvatar()).into(ivAvatar);
        tvNickname.setText(userinfo.getNick_name());
    }

    @Override
    protected void loadData() {
        // Shows the loading indicator before the request; in this class only onErrOcurred hides it
        // again.
        popPSimProgress();
        mPresenter.getTaskInfo();
    }

    /**
     * Shows the throwable's message as a toast, or no toast when the throwable is null; the
     * loading indicator is hidden in both cases.
     */
    @Override
    public void onErrOcurred(Throwable mgs) {
        if (mgs != null) {
            PsimToastUtils.showT(mgs.getMessage());
        }
        hidePSimProgress();
    }

    /**
     * This screen handles only the task info and award callbacks. The remaining contract methods
     * below just forward to HomeViewDispatcher.
     */
    @Override
    public void showMgs(String mgs) {
        HomeViewDispatcher.showMgs(this, mgs);
    }

    @Override
    public void setUserInfo(PSimUserRegist businessData) {
        HomeViewDispatcher.setUserInfo(this, businessData);
    }

    /**
     * Each of the five award callbacks below passes its response straight to getTaskCoin, so
     * refresh, dialog and event behave the same for every task type.
     */
    @Override
    public void getWatchLiveAward(PSimBaseResponse<PSimTaskCheck> businessData) {
        getTaskCoin(businessData);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse<PSimTaskCheck> businessData) {
        getTaskCoin(businessData);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse<PSimTaskCheck> businessData) {
        getTaskCoin(businessData);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse<PSimTaskCheck> businessData) {
        getTaskCoin(businessData);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse<PSimTaskCheck> businessData) {
        getTaskCoin(businessData);
    }

    /**
     * Handles an award response: it refreshes task info so the buttons move to their new state,
     * then, for a non-null response, shows the reward amount in PSimTaskSuccessDialog and posts
     * PSimUpdateUserInfo for other EventBus subscribers. A non-null response is assumed to carry
     * non-null data.
     */
    public void getTaskCoin(PSimBaseResponse<PSimTaskCheck> businessData) {
        // The refetch runs before the null check, so the task rows are reloaded even when the
        // award response is null.
        mPresenter.getTaskInfo();
        if (businessData != null) {
            PSimTaskSuccessDialog.newInstance("获得奖励", businessData.getData().getAward()).show(getSupportFragmentManager());
            EventBus.getDefault().post(new PSimUpdateUserInfo());
        }


    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getTaskInfo(PSimBaseResponse<PSimTaskInfo> businessData) {
        // A null response or null data leaves the views and the cached taskInfo as they were, so
        // clicks keep using the previous snapshot.
        if (businessData == null || businessData.getData() == null) {
            return;
        }
        taskInfo = businessData.getData();
        if (taskInfo == null) {
            return;
        }
        // Gold is shown as returned by the server, with no formatting.
        tvCoin.setText("金币：" + taskInfo.getGold());
        //等级
        if (taskInfo.getLevel() != null) {
            // The start label shows the current level number, read through
            // level.getLevel().getLevel(); the next-level branch below sets the end label and the
            // bar.
            PSimMyLevel level = taskInfo.getLevel();
            tvStartLevel.setText("lv" + level.getLevel().getLevel());
            // With no next level, the labels are blanked and the bar is pinned full as 100/100,
            // because there is no threshold left to measure against.
            if (level.getNext() == null) {
                tvEndLevel.setText("");
                tvProgress.setText("");
                pbProgress.setMax(100);
                pbProgress.setProgress(100);
            } else {
                tvEndLevel.setText("lv" + level.getNext().getLevel());
                // The bar runs from zero to the next level's point threshold, not from the current
                // level's start. For example, point 30 and next threshold 100 give the text
                // "30/100", max 100 and progress 30.
                int totalPoint = level.getNext().getPoint();
                int currentPoint = level.getPoint();
                tvProgress.setText(currentPoint + "/" + totalPoint);
                pbProgress.setMax(totalPoint);
                pbProgress.setProgress(currentPoint);
            }
        }

        // The new-user reward row stays visible while the first-gift task has unclaimed stages.
        // For example, received 0 and stage_max 1 keeps it shown, and received 1 hides it.
        // getTasks() and each task inside it are assumed non-null.
        if (taskInfo.getTasks().getSendFirstGift().getReceived() < taskInfo.getTasks().getSendFirstGift().getStage_max()) {
            linNewReward.setVisibility(View.VISIBLE);
        } else {
            linNewReward.setVisibility(View.GONE);
        }

        // Each call pairs a task with its own button and label. The order does not matter, since
        // every row is set independently.
        setItemState(taskInfo.getTasks().getSendGift(), ivGiftState, tvGiftProgress);
        setItemState(taskInfo.getTasks().getSendComment(), ivCommentState, tvCommentProgress);
        setItemState(taskInfo.getTasks().getWatchLive(), ivWatchState, tvWatchProgress);
        setItemState(taskInfo.getTasks().getInviteFriend(), ivInviteState, tvInviteProgress);
        setItemState(taskInfo.getTasks().getShareMessage(), iv_share_message, tv_share_message);
    }

    /**
     * Renders one task row. The label is "(stage/stage_max)", for example "(2/5)", except the
     * invite row, which shows only the invited count. The button has three states: fully claimed
     * (received >= stage_max) shows the got image and is disabled; stage equal to received shows
     * the unfinished image; otherwise the receive image shows.
     */
    public void setItemState(PSimStages.StageItem item, ImageView tvBtn, TextView tvProgress) {
        // The row is recognised by comparing view ids. Passing tvInviteProgress itself gives equal
        // ids, so only the invite row takes this branch.
        if (tvProgress.getId() == tvInviteProgress.getId()) {
            tvProgress.setText("(已邀请" + item.getStage() + "人)");
        } else {
            tvProgress.setText("(" + item.getStage() + "/" + item.getStage_max() + ")");
        }
        // Worked cases with stage_max 5: stage 3 and received 1 show receive; stage 1 and received
        // 1 show unfinished; received 5 shows got. Both unfinished and receive stay enabled, so
        // onClick decides what a tap does.
        if (item.getReceived() < item.getStage_max()) {
            if (item.getStage() == item.getReceived()) {
                tvBtn.setImageResource(R.mipmap.bg_btn_unfinish_psim);
                tvBtn.setEnabled(true);
            } else {
                tvBtn.setImageResource(R.mipmap.bg_btn_receive_psim);
                tvBtn.setEnabled(true);
            }

        } else {
            tvBtn.setImageResource(R.mipmap.bg_btn_got_psim);
            tvBtn.setEnabled(false);
        }
    }


    /**
     * Each task button either claims the stages done but not yet claimed (stage > received) or,
     * when there is nothing to claim, closes this screen and posts PSimTaskPage with a page index
     * for a subscriber to act on. Taps that isFastClick reports as too quick are dropped, which
     * keeps a double tap from sending two award requests.
     */
    @OnClick({R.id.iv_gift_state, R.id.iv_comment_state, R.id.iv_top_back, R.id.iv_watch_state, R.id.iv_invite_state, R.id.iv_share_message})
    public void onClick(View view) {
        //防快速点击
        if (isFastClick()) {
            return;//不做任何事情
        }
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.onBackPressed();
                break;
            case R.id.iv_gift_state:
                if (taskInfo == null) {
                    return;
                }
                // The gift button reads the first-gift task's counters and claims it without a
                // count argument, unlike the other tasks.
                if (taskInfo.getTasks().getSendFirstGift().getStage() > taskInfo.getTasks().getSendFirstGift().getReceived()) {
                    popPSimProgress();
                    mPresenter.getSendFirstGiftAward();
                } else {
                    // finish() only schedules the close, so the event below is still posted in
                    // this same call.
                    finish();
                    EventBus.getDefault().post(new PSimTaskPage(0));
                }

                break;
            case R.id.iv_comment_state:
                if (taskInfo == null) {
                    return;
                }
                if (taskInfo.getTasks().getSendComment().getStage() > taskInfo.getTasks().getSendComment().getReceived()) {
                    popPSimProgress();
                    // The count sent is the number of unclaimed stages; for example, stage 3 and
                    // received 1 send 2.
                    int number = taskInfo.getTasks().getSendComment().getStage() - taskInfo.getTasks().getSendComment().getReceived();
                    mPresenter.getSendCommentAward(number);
                } else {
                    finish();
                    EventBus.getDefault().post(new PSimTaskPage(1));
                }

                break;
            case R.id.iv_watch_state:
                if (taskInfo == null) {
                    return;
                }
                if (taskInfo.getTasks().getWatchLive().getStage() > taskInfo.getTasks().getWatchLive().getReceived()) {
                    popPSimProgress();
                    int number = taskInfo.getTasks().getWatchLive().getStage() - taskInfo.getTasks().getWatchLive().getReceived();
                    mPresenter.getWatchLiveAward(number);
                } else {
                    finish();
                    EventBus.getDefault().post(new PSimTaskPage(4));
                }

                break;
            case R.id.iv_invite_state:
                if (taskInfo == null) {
                    return;
                }
                // The invite button does not close the screen. When every completed invite is
                // already claimed it opens the share dialog with an invite link instead. If
                // received were greater than stage, neither branch runs and the tap does nothing.
                if (taskInfo.getTasks().getInviteFriend().getStage() > taskInfo.getTasks().getInviteFriend().getReceived()) {
                    popPSimProgress();
                    int number = taskInfo.getTasks().getInviteFriend().getStage() - taskInfo.getTasks().getInviteFriend().getReceived();
                    mPresenter.getInviteFriendAward(number);
                } else if (taskInfo.getTasks().getInviteFriend().getStage() == taskInfo.getTasks().getInviteFriend().getReceived()) {
                    // The link joins PSimAPIService.Friend with the user's invite code and the
                    // channel string stored under "psim_channel" in SPUtils, and the dialog is
                    // opened with setShareMessage(false).
                    PSimNewsShareDialog.newInstance(PSimAPIService.Friend + "?invite_code=" + PsimUserInstance.getInstance().getUserinfo().getInvite().getInvite_code() + "&channel=" + SPUtils.getInstance().getString("psim_channel")).setShareMessage(false).show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_share_message:
                if (taskInfo == null) {
                    return;
                }
                if (taskInfo.getTasks().getShareMessage().getStage() > taskInfo.getTasks().getShareMessage().getReceived()) {
                    popPSimProgress();
                    int number = taskInfo.getTasks().getShareMessage().getStage() - taskInfo.getTasks().getShareMessage().getReceived();
                    // This presenter call takes the count as a String, so 2 unclaimed stages are
                    // sent as "2".
                    mPresenter.getShareMessageAward(number + "");
                } else {
                    finish();
                    EventBus.getDefault().post(new PSimTaskPage(5));
                }

                break;
        }
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo businessData) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, businessData);
    }

    @Override
    public void getVideoInfo(PSimShortVideo businessData) {
        HomeViewDispatcher.getVideoInfo(this, businessData);
    }

    @Override
    public void renderFormRaces(List businessData, int totalPage) {
        HomeViewDispatcher.renderFormRaces(this, businessData, totalPage);
    }

    @Override
    public void getExpertList(ArrayList businessData) {
        HomeViewDispatcher.getExpertList(this, businessData);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean businessData) {
        HomeViewDispatcher.getRaceTag(this, businessData);
    }

    @Override
    public void getRaceSubTab(ArrayList<PSimRaceSubTabBean> businessData) {
        HomeViewDispatcher.getRaceSubTab(this, businessData);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome businessData) {
        HomeViewDispatcher.getExpertHome(this, businessData);
    }

    @Override
    public void getExpertPlanList(ArrayList businessData, boolean nowPage) {
        HomeViewDispatcher.getExpertPlanList(this, businessData, nowPage);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList businessData, boolean nowPage) {
        HomeViewDispatcher.getExpertPlanListHistory(this, businessData, nowPage);
    }

    @Override
    public void availablePackage(PSimBaseResponse businessData) {
        HomeViewDispatcher.availablePackage(this, businessData);
    }

    @Override
    public void getNews(PSimBaseResponse businessData) {
        HomeViewDispatcher.getNews(this, businessData);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan businessData) {
        HomeViewDispatcher.getExpertPlan(this, businessData);
    }

    @Override
    public void getMatchList(PSimBaseResponse businessData, String type) {
        HomeViewDispatcher.getMatchList(this, businessData, type);
    }

    @Override
    public void getLiveInfo(boolean isSuccess, PSimInfo businessData) {
        HomeViewDispatcher.getLiveInfo(this, isSuccess, businessData);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse businessData) {
        HomeViewDispatcher.addWatchLiveStage(this, businessData);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse businessData) {
        HomeViewDispatcher.getAnchorMatch(this, businessData);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse businessData) {
        HomeViewDispatcher.addSendCommentStage(this, businessData);
    }

    @Override
    public void getShortVideoList(ArrayList businessData) {
        HomeViewDispatcher.getShortVideoList(this, businessData);
    }

    @Override
    public void getLiveByAnchorPerson(String businessData) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, businessData);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList businessData) {
        HomeViewDispatcher.getLiveExpertPlanList(this, businessData);
    }

    @Override
    public void redFormHome(PSimBaseResponse businessData) {
        HomeViewDispatcher.redFormHome(this, businessData);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse businessData) {
        HomeViewDispatcher.getHomePopAd(this, businessData);
    }

    @Override
    public void getRecommendList(PSimBaseResponse businessData) {
        HomeViewDispatcher.getRecommendList(this, businessData);
    }

    @Override
    public void getHotLives(PSimBaseResponse businessData) {
        HomeViewDispatcher.getHotLives(this, businessData);
    }

    @Override
    public void getProfitList(PSimBaseResponse businessData) {
        HomeViewDispatcher.getProfitList(this, businessData);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse businessData) {
        HomeViewDispatcher.getMoneyProfitList(this, businessData);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse businessData) {
        HomeViewDispatcher.getProfitConsumeType(this, businessData);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse businessData) {
        HomeViewDispatcher.getMoneyProfitDetail(this, businessData);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse businessData) {
        HomeViewDispatcher.getLiveByAnchorLive(this, businessData);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse businessData) {
        HomeViewDispatcher.votRaceTeam(this, businessData);
    }

    @Override
    public void setMatchInfo(PSimMatchList businessData) {
        HomeViewDispatcher.setMatchInfo(this, businessData);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean businessData) {
        HomeViewDispatcher.searchTeamScore(this, businessData);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean businessData) {
        HomeViewDispatcher.searchLeagueMatchScore(this, businessData);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList businessData) {
        HomeViewDispatcher.searchMatchScore(this, businessData);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean businessData) {
        HomeViewDispatcher.searchAllMatchScore(this, businessData);
    }

    @Override
    public void getQuizList(PSimBaseResponse businessData, boolean isRefresh) {
        HomeViewDispatcher.getQuizList(this, businessData, isRefresh);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse businessData) {
        HomeViewDispatcher.attentAnchorFollow(this, businessData);
    }

    @Override
    public void attentAnchor(PSimBaseResponse businessData) {
        HomeViewDispatcher.attentAnchor(this, businessData);
    }

    @Override
    public void attentMatch(PSimBaseResponse businessData) {
        HomeViewDispatcher.attentMatch(this, businessData);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse businessData) {
        HomeViewDispatcher.getNotifyMsg(this, businessData);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList businessData) {
        HomeViewDispatcher.getFllowMatchList(this, businessData);
    }

    @Override
    public void getTimeData(ArrayList businessData) {
        HomeViewDispatcher.getTimeData(this, businessData);
    }

    @Override
    public void setAttentUser(ArrayList businessData) {
        HomeViewDispatcher.setAttentUser(this, businessData);
    }

    @Override
    public void setAttentUserNo(ArrayList businessData) {
        HomeViewDispatcher.setAttentUserNo(this, businessData);
    }

    @Override
    public void getCheckIn(PSimBaseResponse businessData) {
        HomeViewDispatcher.getCheckIn(this, businessData);
    }

    @Override
    public void getRecentMatchCount(Map businessData, String date) {
        HomeViewDispatcher.getRecentMatchCount(this, businessData, date);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse businessData) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, businessData);
    }

    @Override
    public void getRealLives(PSimBaseResponse businessData) {
        HomeViewDispatcher.getRealLives(this, businessData);
    }


    /**
     * setAndroidNativeLightStatusBar(false) is applied again on every focus change, including when
     * the window regains focus after the reward or share dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setAndroidNativeLightStatusBar(false);
    }

    /**
     * An overload of getRecommendList that takes PSimHomeRecommendData. It forwards to
     * HomeViewDispatcher in the same way as the PSimBaseResponse version above.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData businessData) {
        HomeViewDispatcher.getRecommendList(this, businessData);
    }


}
