/*
 * Shows the user's coin balance, level progress and a list of reward tasks, and lets the user
 * claim each task's reward. On start the presenter requests task info, and getTaskInfo renders it
 * and stores it in the taskInfo field. Each task button either claims its pending reward through
 * the presenter or, when nothing is pending, closes the screen and posts a TaskPage event. Every
 * award callback goes through getTaskCoin, which requests task info again so the buttons redraw,
 * shows the award dialog and posts UpdateUserInfo.
 */
package com.welvarix.live.ui.act;

import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.NewsShareDialog;
import com.welvarix.live.dialog.TaskSuccessDialog;
import com.welvarix.live.eventbus.TaskPage;
import com.welvarix.live.eventbus.UpdateUserInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.MyLevel;
import com.welvarix.live.model.entity.Stages;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.APIService;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.util.MyUserInstance;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.M)
public class TaskCenterActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    /**
     * Stays null until the first non-null task-info response arrives; onClick relies on that to
     * ignore task buttons before any data is shown.
     */
    TaskInfo taskInfo;

    @BindView(R.id.iv_avatar)
    ImageView avatar;
    @BindView(R.id.tv_nickname)
    TextView nickname;

    @BindView(R.id.tv_coin)
    TextView coin;
    @BindView(R.id.tv_start_level)
    TextView startLevel;
    @BindView(R.id.tv_end_level)
    TextView endLevel;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView progress;

    //最新奖励
    @BindView(R.id.lin_new_reward)
    LinearLayout newReward;


    //item 进度
    //登录奖励
    @BindView(R.id.tv_login_progress)
    TextView loginProgress;
    @BindView(R.id.iv_login_state)
    ImageView loginState;

    //送礼奖励
    @BindView(R.id.tv_gift_progress)
    TextView giftProgress;
    @BindView(R.id.iv_gift_state)
    ImageView giftState;
    @BindView(R.id.lin_item_gift)
    LinearLayout giftItem;

    //评论奖励
    @BindView(R.id.tv_comment_progress)
    TextView commentProgress;
    @BindView(R.id.iv_comment_state)
    ImageView commentState;
    @BindView(R.id.lin_item_comment)
    LinearLayout commentItem;

    //分享奖励
    @BindView(R.id.tv_share_progress)
    TextView shareProgress;
    @BindView(R.id.iv_share_state)
    ImageView shareState;
    @BindView(R.id.lin_item_share)
    LinearLayout shareItem;

    //浏览器奖励
    @BindView(R.id.tv_browser_progress)
    TextView browserProgress;
    @BindView(R.id.iv_browser_state)
    ImageView browserState;
    @BindView(R.id.lin_item_browser)
    LinearLayout browserItem;

    //观看奖励
    @BindView(R.id.tv_watch_progress)
    TextView watchProgress;
    @BindView(R.id.iv_watch_state)
    ImageView watchState;
    @BindView(R.id.lin_item_watch)
    LinearLayout watchItem;

    //邀请奖励
    @BindView(R.id.tv_invite_progress)
    TextView inviteProgress;
    @BindView(R.id.iv_invite_state)
    ImageView inviteState;


    /**
     * All award callbacks share one handler, so every claim is followed by the same refresh,
     * dialog and event.
     */
    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> TaskCheck) {

        getTaskCoin(TaskCheck);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> TaskCheck) {
        getTaskCoin(TaskCheck);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> TaskCheck) {
        getTaskCoin(TaskCheck);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> TaskCheck) {
        getTaskCoin(TaskCheck);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> TaskCheck) {
        getTaskCoin(TaskCheck);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> TaskCheck) {
        getTaskCoin(TaskCheck);
    }

    /**
     * The task-info refresh runs before the null check, so the item states are requested again
     * even when the award response is null. Only a non-null response shows the dialog with the
     * award amount and posts UpdateUserInfo on the default EventBus.
     */
    public void getTaskCoin(BaseResponse<TaskCheck> TaskCheck) {
        mPresenter.getTaskInfo();
        if (TaskCheck != null) {
            TaskSuccessDialog.newInstance("获得奖励", TaskCheck.getData().getAward())
                    .show(getSupportFragmentManager());
            EventBus.getDefault().post(new UpdateUserInfo());
        }
    }

    /**
     * Stores the new data, then redraws the header, the level bar and every task item from it; a
     * null response leaves the screen and the stored data unchanged.
     */
    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> taskInfo) {

        if (taskInfo != null) {
            this.taskInfo = taskInfo.getData();

            coin.setText("金币：" + this.taskInfo.getGold());
            MyLevel myLevel = this.taskInfo.getLevel();
            startLevel.setText("lv" + myLevel.getLevel().getLevel());
            // With no next level the user is at the top level, so both labels are blanked and the
            // bar is drawn full as 100 of 100.
            if (myLevel.getNext() == null) {
                endLevel.setText("");
                progress.setText("");
                progressBar.setMax(100);
                progressBar.setProgress(100);
            } else {
                endLevel.setText("lv" + myLevel.getNext().getLevel());

                // Progress is measured within the current level. For example, a level starting at
                // 100 points, a next level at 300 and a user with 180 points give a range of 200,
                // a progress of 80 and the text "80/200".
                int levelRange = myLevel.getNext().getPoint() - myLevel.getLevel().getPoint();
                int levelPoint = myLevel.getPoint() - myLevel.getLevel().getPoint();

                progress.setText(levelPoint + "/" + levelRange);

                progressBar.setMax(levelRange);
                progressBar.setProgress(levelPoint);
            }

            // The new-reward banner stays visible while the login award has been received fewer
            // times than its stage maximum.
            if (this.taskInfo.getTasks().getAppFirstLoginAward().getReceived() < this.taskInfo.getTasks().getAppFirstLoginAward().getStage_max()) {
                newReward.setVisibility(View.VISIBLE);
            } else {
                newReward.setVisibility(View.GONE);
            }
            // Each task item is drawn with the same rule in setItemState, only the bound views
            // differ.
            setItemState(this.taskInfo.getTasks().getAppFirstLoginAward(), loginState, loginProgress);
            setItemState(this.taskInfo.getTasks().getSendGift(), giftState, giftProgress);
            setItemState(this.taskInfo.getTasks().getSendComment(), commentState, commentProgress);
            setItemState(this.taskInfo.getTasks().getShareLive(), shareState, shareProgress);
            setItemState(this.taskInfo.getTasks().getReadInfo(), browserState, browserProgress);
            setItemState(this.taskInfo.getTasks().getWatchLive(), watchState, watchProgress);
            setItemState(this.taskInfo.getTasks().getInviteFriend(), inviteState, inviteProgress);
        }
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> TaskCheck) {
        getTaskCoin(TaskCheck);
    }

    @Override
    protected void initData() {

        // The loading indicator shown here is hidden in onError.
        showLoading();
        mPresenter.getTaskInfo();

    }

    @Override
    protected void initView() {

        // initData and every click path call mPresenter, so it is created and attached to this
        // view here.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        hideTitle(true);

        // The avatar and nickname come from the locally held user info, not from the task
        // response; the placeholder shows until the image loads.
        UserRegist user = MyUserInstance.getInstance().getUserinfo();
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren))
                .load(user.getAvatar())
                .into(avatar);
        nickname.setText(user.getNick_name());

    }

    @Override
    public void onError(Throwable throwable) {

        hideLoading();
    }


    /**
     * One handler serves all task buttons and the back arrow, so the taskInfo guard below must let
     * the back arrow through.
     */
    @OnClick({R.id.iv_login_state, R.id.iv_gift_state, R.id.iv_comment_state, R.id.iv_share_state, R.id.iv_browser_state, R.id.iv_watch_state, R.id.iv_invite_state, R.id.iv_top_back})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        // Before task info has loaded, only the login claim and the back arrow work; the other
        // cases read taskInfo and need it set.
        if (taskInfo == null && view.getId() != R.id.iv_login_state && view.getId() != R.id.iv_top_back) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_login_state:
                // The login award is requested only when visitorIsLogin reports true; otherwise
                // the click does nothing.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    showLoading();
                    mPresenter.getAppFirstLoginAward();
                }
                break;
            case R.id.iv_gift_state:
                // A task has a pending reward when its stage count is greater than its received
                // count; the gift claim is sent without a count.
                if (taskInfo.getTasks().getSendGift().getStage() > taskInfo.getTasks().getSendGift().getReceived()) {
                    showLoading();
                    mPresenter.getSendGiftAward();
                } else {
                    // With nothing to claim, the screen closes and posts TaskPage with the task's
                    // index: 0 gift, 1 comment, 2 share, 3 browser, 4 watch.
                    finish();
                    EventBus.getDefault().post(new TaskPage(0));
                }
                break;
            case R.id.iv_comment_state:
                if (taskInfo.getTasks().getSendComment().getStage() > taskInfo.getTasks().getSendComment().getReceived()) {
                    showLoading();
                    // The claim count is the number of pending stages; for example, stage 3 with 1
                    // received sends 2.
                    int receieMe=taskInfo.getTasks().getSendComment().getStage()-taskInfo.getTasks().getSendComment().getReceived();
                    mPresenter.getSendCommentAward(receieMe);
                } else {
                    finish();
                    EventBus.getDefault().post(new TaskPage(1));
                }
                break;
            case R.id.iv_share_state:
                if (taskInfo.getTasks().getShareLive().getStage() > taskInfo.getTasks().getShareLive().getReceived()) {
                    showLoading();
                    int receiveMe=taskInfo.getTasks().getShareLive().getStage()-taskInfo.getTasks().getShareLive().getReceived();
                    mPresenter.getShareLiveAward(receiveMe);
                } else {
                    finish();
                    EventBus.getDefault().post(new TaskPage(2));
                }
                break;
            case R.id.iv_browser_state:
                if (taskInfo.getTasks().getReadInfo().getStage() > taskInfo.getTasks().getReadInfo().getReceived()) {
                    showLoading();
                    int receiveMe;
                    receiveMe=taskInfo.getTasks().getReadInfo().getStage()-taskInfo.getTasks().getReadInfo().getReceived();
                    mPresenter.getReadInfoAward(receiveMe);
                } else {
                    finish();
                    EventBus.getDefault().post(new TaskPage(3));
                }
                break;
            case R.id.iv_watch_state:
                if (taskInfo.getTasks().getWatchLive().getStage() > taskInfo.getTasks().getWatchLive().getReceived()) {
                    showLoading();
                    int receiMe = taskInfo.getTasks().getWatchLive().getStage()-taskInfo.getTasks().getWatchLive().getReceived();
                    mPresenter.getWatchLiveAward(receiMe);
                } else {
                    finish();
                    EventBus.getDefault().post(new TaskPage(4));
                }
                break;
            case R.id.iv_invite_state:
                if (taskInfo.getTasks().getInviteFriend().getStage() > taskInfo.getTasks().getInviteFriend().getReceived()) {
                    showLoading();
                   int receiveMe = taskInfo.getTasks().getInviteFriend().getStage()-taskInfo.getTasks().getInviteFriend().getReceived();

                    mPresenter.getInviteFriendAward(receiveMe);
                } else {
                    // Unlike the other tasks, the invite task stays on this screen and opens the
                    // share dialog, but only when stage equals received.
                    if (taskInfo.getTasks().getInviteFriend().getStage() == taskInfo.getTasks().getInviteFriend().getReceived()) {
                        // The share link is the Friend address with the user's invite code and the
                        // channel value read from SPUtils appended as query parameters.
                        NewsShareDialog.newInstance(APIService.Friend + "?invite_code=" + MyUserInstance.getInstance().getUserinfo().getInvite().getInvite_code() + "&channel=" + SPUtils.getInstance().getString("channel")
                        ).show(getSupportFragmentManager());
                    }
                }
                break;
            case R.id.iv_top_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied again on every focus change, not only once at creation.
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    /**
     * The invite row is recognised by its view id and shows the number of people invited; every
     * other row shows stage over stage maximum.
     */
    public void setItemState(Stages.StageItem item, ImageView imageView, TextView progress) {
        if (progress.getId() == inviteProgress.getId()) {
            progress.setText("(已邀请" + item.getStage() + "人)");
        } else {
            progress.setText("(" + item.getStage() + "/" + item.getStage_max() + ")");
        }

        // For example, with a maximum of 3, stage 2 and received 1 show the enabled receive
        // button, and stage 2 with received 2 shows the unfinished button. Once received reaches
        // the maximum the button shows as collected and is disabled, so the click handler never
        // sees that item.
        if (item.getReceived() < item.getStage_max()) {
            if (item.getStage() == item.getReceived()) {
                imageView.setImageResource(R.mipmap.bg_btn_unfinish);
                imageView.setEnabled(true);
            } else {
                imageView.setImageResource(R.mipmap.bg_btn_receive);
                imageView.setEnabled(true);
            }
        } else {
            imageView.setImageResource(R.mipmap.bg_btn_got);
            imageView.setEnabled(false);
        }
    }
}
