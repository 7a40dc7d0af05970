/*
 * Drives the personal tab: it shows the signed-in user's nickname, avatar, follow and fan counts,
 * coin value and unread badge, or a logged-out panel, and sends taps on its rows to other screens.
 * initView3 registers with EventBus, creates and attaches a PSimHomePresenter, and registers
 * itself with PSimHomeActivity for unread counts. onResume then asks the presenter for fresh user
 * data, which comes back through setUserInfo and is cached and persisted. The balance row's
 * visibility is recomputed from PsimUserInstance in initView3, in onResume and on each
 * login-change event. Most contract callbacks just pass the fragment and payload to
 * HomeViewDispatcher; onDestroy unregisters and dismisses the dialogs this fragment still holds.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimNewsShareDialog;
import com.gallalio.simple.dialog.PsimSignDialog;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.interfaces.OnGetPsimUnRead;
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
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.BalanceActivity;
import com.gallalio.simple.ui.act.PSimAccountBillsActivity;
import com.gallalio.simple.ui.act.PSimAllMessageActivity;
import com.gallalio.simple.ui.act.PSimFanMangActivity;
import com.gallalio.simple.ui.act.PSimFollowMangActivity;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimPersonCenterActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimSettingActivity;
import com.gallalio.simple.ui.act.PSimTaskCenterActivity;
import com.gallalio.simple.ui.act.PSimWebShopActivity;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the unread-count listener of PSimHomeActivity, so data
 * reaches it both from presenter callbacks and from the host activity.
 */
public class PSimMyFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View, OnGetPsimUnRead {

    /**
     * Loading dialog owned by popPSimProgress and hidePSimProgress; it holds the most recent one
     * so it can be dismissed before a new one replaces it.
     */
    private Dialog dialog;
    /**
     * Unread count pushed in by setNumStr; initView3 reads it once to set the badge, so a value
     * set after that only shows through getUnRead. The string "0" means no badge.
     */
    String unReadCount = "0";

    @BindView(R.id.frag_my_img_icon)
    CircleImageView frag_my_img_icon;

    @BindView(R.id.frag_my_txt_nickname)
    TextView frag_my_txt_nickname;

    @BindView(R.id.rl_no_login)
    RelativeLayout rl_no_login;

    @BindView(R.id.rl_top_itmes)
    RelativeLayout rl_top_itmes;

    @BindView(R.id.tv_num_guanzhu)
    TextView tv_num_guanzhu;

    @BindView(R.id.tv_num_fans)
    TextView tv_num_fans;

    @BindView(R.id.tv_red_hot)
    TextView tv_red_hot;

    @BindView(R.id.v_info)
    View v_info;

    @BindView(R.id.tv_coin)
    TextView tv_coin;

    @BindView(R.id.ll_my_balance)
    View ll_my_balance;

    @BindView(R.id.line_my_balance)
    View line_my_balance;

    /**
     * Writes nickname, counts and avatar into the header; used with the cached user on resume and
     * again with the server copy from setUserInfo. Unlike initView3, it sets no placeholder or
     * error image for the avatar.
     */
    private void initUserInfo(PSimUserRegist mUserInfo) {
        String nick = mUserInfo.getNick_name();
        frag_my_txt_nickname.setText(nick);
        tv_num_guanzhu.setText(mUserInfo.getAttent_count());
        tv_num_fans.setText(mUserInfo.getFans_count());
        Glide.with(this)
                .load(mUserInfo.getAvatar())
                .into(frag_my_img_icon);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_psim;
    }

    /**
     * Runs the one-time setup: the presenter created here is used later by onResume and onClick,
     * so those rely on this having run first.
     */
    @Override
    protected void initView3(View root) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The balance row and its divider are shown or hidden together, and the same rule is
        // repeated in loginSuccess and onResume so a flag change is picked up on the next event or
        // resume.
        if (PsimUserInstance.getInstance().isShowBalance()){
            ll_my_balance.setVisibility(View.VISIBLE);
            line_my_balance.setVisibility(View.VISIBLE);
        }else {
            ll_my_balance.setVisibility(View.GONE);
            line_my_balance.setVisibility(View.GONE);
        }
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        // Fills the header at once from the user cached in PsimUserInstance, before any network
        // reply; the moren_psim image stands in while the avatar loads or if it fails.
        frag_my_txt_nickname.setText(PsimUserInstance.getInstance().getUserinfo().getNick_name());
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren_psim).error(R.mipmap.moren_psim))
                .load(PsimUserInstance.getInstance().getUserinfo().getAvatar())
                .into(frag_my_img_icon);
        ((PSimHomeActivity) getActivity()).setOnGetUnRead(this);
        // Applies the count stored by setNumStr; for example "3" shows a badge reading 3. The coin
        // text is only set here when the count is not "0", but onResume sets it on every resume
        // anyway.
        if (TextUtils.equals(unReadCount, "0")) {
            tv_red_hot.setVisibility(View.GONE);
        } else {
            tv_red_hot.setText(unReadCount);
            tv_red_hot.setVisibility(View.VISIBLE);
            tv_coin.setText(PsimUserInstance.getInstance().getUserinfo().getGold());
        }

    }


    /**
     * Stores the count for initView3 to read; it does not touch any view, so calling it later has
     * no visible effect by itself.
     */
    public void setNumStr(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Runs on the main thread because it changes view visibility; it only re-evaluates the balance
     * row, and the header itself is refreshed on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(PSimLoginChangeBus msg) {
        if (PsimUserInstance.getInstance().isShowBalance()){
            ll_my_balance.setVisibility(View.VISIBLE);
            line_my_balance.setVisibility(View.VISIBLE);
        }else {
            ll_my_balance.setVisibility(View.GONE);
            line_my_balance.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_no_login, R.id.tv_user_info, R.id.ll_follow, R.id.ll_fans, R.id.ll_account_bills, R.id.ll_setting, R.id.lin_sign,
            R.id.lin_task, R.id.lin_message, R.id.ll_online_customer, R.id.ll_invite_friends, R.id.ll_my_balance, R.id.ll_my_message})
    public void onClick(View v) {
        // A tap that the base class's isFastClick reports as too quick is dropped, so every branch
        // below runs at most once per accepted tap.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_no_login:
                PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);

                break;
            case R.id.tv_user_info:
                // Most rows use visitorIsLogin as the gate and simply return when it fails,
                // opening nothing here; lin_task instead checks visitorIsLogin2 and opens the
                // phone login screen itself.
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), PSimPersonCenterActivity.class));
                break;
            case R.id.ll_follow:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), PSimFollowMangActivity.class));
                break;
            case R.id.ll_fans:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), PSimFanMangActivity.class));
                break;
            case R.id.ll_account_bills:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), PSimAccountBillsActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getContext(), PSimSettingActivity.class));
                break;
            case R.id.lin_sign:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                // Does not open anything directly: the presenter's reply comes back through
                // getTaskInfo below, which shows the sign-in dialog.
                presenter.getTaskInfo();
                break;
            case R.id.lin_task:
                if (!PsimUserInstance.getInstance().visitorIsLogin2()) {
                    PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getContext(), PSimTaskCenterActivity.class));
                break;
            case R.id.lin_message:
            case R.id.ll_my_message:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), PSimAllMessageActivity.class));
                break;
            case R.id.ll_online_customer:
                // Builds the feedback page address by appending query parameters with a leading
                // '&' each, with no '?' added here. For example, on a non-Harmony device with SDK
                // 33 and a logged-in user, the result ends with
                // &system_ver=33&uid=<id>&token=<token>&app_ver=<version>&mobile_model=<brand><model>.
                if (PsimUserInstance.getInstance() == null) {
                    return;
                }
                // Feedback page URL with system, user and device details appended
                String url = PsimMatchUtils.getSkinH5Url(PSimAPIService.FeedBack);
                if (PSimUtils.isHarmonyOs()) {
                    url = url + "&system_ver=" + "HarmonyOs_" + PSimUtils.getHarmonyVersion();
                } else {
                    url = url + "&system_ver=" + Build.VERSION.SDK_INT;
                }
                // uid and token are added only when visitorIsLogin2 passes; logged-out users get
                // the page without them.
                if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                    url = url + "&uid=" + PsimUserInstance.getInstance().getUserinfo().getId() + "&token=" + PsimUserInstance.getInstance().getUserinfo().getToken();
                }
                // Brand and model are joined with no separator between them.
                url = url + "&app_ver=" + PsimCommonUtils.getVersion(getActivity()) + "&mobile_model=" + Build.BRAND + Build.MODEL;

                // The built address and a fixed page title are passed to PSimWebShopActivity under
                // the extras keys jump_url and title.
                Intent intent = new Intent(getActivity(), PSimWebShopActivity.class);
                intent.putExtra("jump_url", url);
                intent.putExtra("title", "联系客服");
                startActivity(intent);
                break;
            case R.id.ll_my_balance:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), BalanceActivity.class));
                break;
            case R.id.ll_invite_friends:
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                // Opens the share dialog for the Friend address from PSimAPIService, attached to
                // this fragment's child fragment manager so it is tied to this fragment's
                // lifecycle.
                PSimNewsShareDialog.newInstance(PSimAPIService.Friend).show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Runs on every return to the tab, so login state, coins and balance visibility follow changes
     * made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When visitorIsLogin2 passes, a fresh user fetch starts and the header is filled right
        // away from the cached user; setUserInfo then overwrites it when the reply arrives.
        // Otherwise only the logged-out panel is shown.
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            presenter.getUserInfo();
            rl_no_login.setVisibility(View.GONE);
            rl_top_itmes.setVisibility(View.VISIBLE);
            v_info.setVisibility(View.VISIBLE);
            initUserInfo(PsimUserInstance.getInstance().getUserinfo());
        } else {
            rl_no_login.setVisibility(View.VISIBLE);
            rl_top_itmes.setVisibility(View.GONE);
            v_info.setVisibility(View.GONE);
        }
        // Coins are set from the cached user in both branches, so a logged-out state still shows
        // whatever gold value the cached user object holds.
        tv_coin.setText(PsimUserInstance.getInstance().getUserinfo().getGold());
        if (PsimUserInstance.getInstance().isShowBalance()){
            ll_my_balance.setVisibility(View.VISIBLE);
            line_my_balance.setVisibility(View.VISIBLE);
        }else {
            ll_my_balance.setVisibility(View.GONE);
            line_my_balance.setVisibility(View.GONE);
        }
    }

    /**
     * This and the other contract callbacks that only call HomeViewDispatcher do no work in this
     * fragment; they pass themselves and the payload through unchanged.
     */
    @Override
    public void renderFormRaces(List mData, int StatusCode) {
        HomeViewDispatcher.renderFormRaces(this, mData, StatusCode);
    }

    @Override
    public void setMatchInfo(PSimMatchList mbean) {
        HomeViewDispatcher.setMatchInfo(this, mbean);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String type) {
        HomeViewDispatcher.getMatchList(this, data, type);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList bean) {
        HomeViewDispatcher.searchMatchScore(this, bean);
    }

    /**
     * Called by PSimHomeActivity with the latest count; "0" hides the badge and any other value is
     * shown as text. TextUtils.equals accepts null, so a null count shows an empty badge rather
     * than hiding it.
     */
    @Override
    public void getUnRead(String unReadCount) {
        if (TextUtils.equals(unReadCount, "0")) {
            tv_red_hot.setVisibility(View.GONE);
        } else {
            tv_red_hot.setText(unReadCount);
            tv_red_hot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reply to the getUserInfo request made in onResume; a null reply is ignored and leaves the
     * cached user and header as they were.
     */
    @Override
    public void setUserInfo(PSimUserRegist mUserInfo) {
        if (mUserInfo == null) {
            return;
        }
        // Updates the in-memory user first, then stores the same object as JSON under the key
        // USER_REGIST through SPUtils, so the cache and the saved copy match before the header is
        // redrawn.
        PsimUserInstance.getInstance().setUserInfo(mUserInfo);
        String userJson = JSON.toJSONString(mUserInfo);
        SPUtils.getInstance().put("USER_REGIST", userJson);
        initUserInfo(mUserInfo);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, info);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this, data);
    }

    /**
     * Last sign-in dialog shown; kept so getTaskInfo can avoid stacking a second one and onDestroy
     * can dismiss it.
     */
    private PsimSignDialog signDialog;

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this, data);
    }

    /**
     * Reply to the getTaskInfo request sent from the lin_sign tap; a null response is ignored.
     */
    @Override
    public void getTaskInfo(PSimBaseResponse<PSimTaskInfo> v) {
        if (v != null) {
            // If the earlier dialog is still on screen, the new data is dropped instead of opening
            // a second dialog over it.
            if (signDialog != null && signDialog.isShowing()) {
                return;
            }
            signDialog = PsimSignDialog.newInstance(v.getData());
            signDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this, data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this, data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this, data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this, data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse v) {
        HomeViewDispatcher.getWatchLiveAward(this, v);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this, data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this, data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse v) {
        HomeViewDispatcher.votRaceTeam(this, v);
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
    public void getQuizList(PSimBaseResponse v, boolean isAppend) {
        HomeViewDispatcher.getQuizList(this, v, isAppend);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean mData) {
        HomeViewDispatcher.getRaceTag(this, mData);
    }

    @Override
    public void getRecommendList(PSimBaseResponse mData) {
        HomeViewDispatcher.getRecommendList(this, mData);
    }

    /**
     * Overload of the previous callback taking the typed recommend data; each overload goes to the
     * matching HomeViewDispatcher method.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList mData) {
        HomeViewDispatcher.getFllowMatchList(this, mData);
    }

    @Override
    public void getLiveByAnchorPerson(String response) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, response);
    }

    @Override
    public void getHotLives(PSimBaseResponse v) {
        HomeViewDispatcher.getHotLives(this, v);
    }

    @Override
    public void getRealLives(PSimBaseResponse v) {
        HomeViewDispatcher.getRealLives(this, v);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse v) {
        HomeViewDispatcher.getLiveByAnchorLive(this, v);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    /**
     * The isNews flag is passed through unchanged along with the live data.
     */
    @Override
    public void getLiveInfo(boolean isNews, PSimInfo mData) {
        HomeViewDispatcher.getLiveInfo(this, isNews, mData);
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
    public void attentMatch(PSimBaseResponse data) {
        HomeViewDispatcher.attentMatch(this, data);
    }

    @Override
    public void getExpertList(ArrayList mData) {
        HomeViewDispatcher.getExpertList(this, mData);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome mData) {
        HomeViewDispatcher.getExpertHome(this, mData);
    }

    @Override
    public void getExpertPlanList(ArrayList mData, boolean loadMore) {
        HomeViewDispatcher.getExpertPlanList(this, mData, loadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList mData, boolean loadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, mData, loadMore);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList mData) {
        HomeViewDispatcher.getLiveExpertPlanList(this, mData);
    }

    /**
     * Both the count map and its type string are forwarded as received.
     */
    @Override
    public void getRecentMatchCount(Map data, String mType) {
        HomeViewDispatcher.getRecentMatchCount(this, data, mType);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this, data);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan mData) {
        HomeViewDispatcher.getExpertPlan(this, mData);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    /**
     * Message display is also left to HomeViewDispatcher.
     */
    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    /**
     * Creating the dialog needs a live activity, so nothing is shown when the fragment is detached
     * or its activity is finishing.
     */
    @Override
    public void popPSimProgress() {
        if (getActivity() == null||getActivity().isFinishing()) {
            return;
        }
        // Any dialog already showing is dismissed before the field is replaced, so an older dialog
        // is not left on screen with no reference to close it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = PsimDialogs.createLoadingDialog(getActivity());
        dialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown; onDestroy relies on this.
     */
    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * Undoes initView3's EventBus registration and closes both dialogs so none outlives the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hidePSimProgress();
        // dismissAllowingStateLoss is used because onDestroy can run after the host's state has
        // been saved; the field is cleared so the dialog is not kept.
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismissAllowingStateLoss();
            signDialog = null;
        }
    }
}
