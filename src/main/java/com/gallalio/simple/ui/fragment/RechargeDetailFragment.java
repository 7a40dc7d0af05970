/*
 * Shows the details of one recharge order, looked up by an order id passed in through the
 * fragment's arguments. newInstance stores the id, and initView3 reads it back. initView3 then
 * attaches a PSimHomePresenter and asks it for the order; the presenter answers through
 * getMoneyProfitDetail, which fills the bound text views. Every other view callback is passed on
 * unchanged to HomeViewDispatcher. popPSimProgress and hidePSimProgress share one loading dialog.
 * onClick either copies the order number or opens a customer-service web page.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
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
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimWebShopActivity;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.HomeViewDispatcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The view fields are assigned by RechargeDetailFragment_ViewBinding from the
 * fragment_recharge_detail layout, so each bound id must exist in that layout. They are null again
 * after unbinding.
 */
public class RechargeDetailFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    @BindView(R.id.tv_deposit_amount)
    TextView tv_deposit_amount;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_amount_tip)
    TextView tv_amount_tip;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.v_order_status)
    View v_order_status;
    @BindView(R.id.v_receive_date)
    View v_receive_date;
    @BindView(R.id.tv_receive_date)
    TextView tv_receive_date;
    @BindView(R.id.tv_create_date)
    TextView tv_create_date;
    @BindView(R.id.tv_pay_tip)
    TextView tv_pay_tip;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Set to the argument value, or to an empty string when the key is absent. It stays null when
     * the fragment has no arguments at all, and it is passed to the presenter as it is.
     */
    private String orderid;
    /**
     * Created on the first popPSimProgress call and reused after that, so show and dismiss always
     * act on the same dialog.
     */
    private Dialog dialog;

    /**
     * The id is stored under "order_id", the key initView3 reads, so the two must change together.
     */
    public static RechargeDetailFragment newInstance(String order_id) {
        Bundle args = new Bundle();
        args.putString("order_id", order_id);
        RechargeDetailFragment fragment = new RechargeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_detail;
    }

    /**
     * Reading the arguments must come before the request below, because the request uses orderid.
     */
    @Override
    protected void initView3(View v) {
        if (getArguments() != null) {
            orderid = getArguments().getString("order_id", "");
        }
        // attachView runs before the request so that the presenter's getMoneyProfitDetail callback
        // has a view to deliver to.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        presenter.getMoneyProfitDetail(orderid);
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Shows the dialog only while the fragment is attached, its activity exists and is not
     * finishing, and the fragment is visible. It returns early if the dialog is already showing,
     * so repeated calls never stack dialogs.
     */
    @Override
    public void popPSimProgress() {
        if (isDetached()) return;
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (!isVisible()) return;
        if (dialog != null && dialog.isShowing())
            return;
        if (dialog == null)
            dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    // Errors are ignored on this screen.
    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * This and the following callbacks, except getMoneyProfitDetail, do nothing on this screen
     * themselves. Each passes this fragment and its arguments to the matching HomeViewDispatcher
     * method.
     */
    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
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
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome response) {
        HomeViewDispatcher.getExpertHome(this, response);
    }

    @Override
    public void getExpertList(ArrayList response) {
        HomeViewDispatcher.getExpertList(this, response);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    @Override
    public void getExpertPlanList(ArrayList response, boolean needSort) {
        HomeViewDispatcher.getExpertPlanList(this, response, needSort);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList response, boolean needSort) {
        HomeViewDispatcher.getExpertPlanListHistory(this, response, needSort);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse response) {
        HomeViewDispatcher.getHomePopAd(this, response);
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void getLiveByAnchorPerson(String response) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, response);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList response) {
        HomeViewDispatcher.getLiveExpertPlanList(this, response);
    }

    @Override
    public void getLiveInfo(boolean needShowGift, PSimInfo data) {
        HomeViewDispatcher.getLiveInfo(this, needShowGift, data);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String id) {
        HomeViewDispatcher.getMatchList(this, response, id);
    }

    /**
     * Fills the screen only when the response exists, reports success and carries data. In any
     * other case every view keeps what it already shows.
     */
    @Override
    public void getMoneyProfitDetail(PSimBaseResponse<MoneyProfitDetail> response) {
        if (response != null && response.isSuccess() && response.getData() != null) {
            MoneyProfitDetail item = response.getData();
            // An empty or null description leaves the pay tip at its layout text.
            if (!TextUtils.isEmpty(item.getRecharge_description())){
                tv_pay_tip.setText(item.getRecharge_description());
            }
            // Prefixes the converted amount with a plus sign, so 100 shows as "+100".
            tv_deposit_amount.setText("+"+item.getConverted_amount());
            //汇率
            tv_rate.setText("1USDT≈"+item.getRate()+"人民币");
            //usdt
            DecimalFormat df = new DecimalFormat("#.##"); // 设置保留位数
            // A converted amount of 100 and an amount of 14.2 give "100元(≈14.2USDT)".
            tv_amount_tip.setText(item.getConverted_amount()+"元(≈"+df.format(item.getAmount())+"USDT)");
            // A null status, or any value other than "1", "2" or "3", leaves the status label, its
            // colour and both optional rows as they were.
            if (item.getStatus() != null) {
                switch (item.getStatus()) {
                    // "1" shows the in-progress label in orange and the order-status row with the
                    // creation time, and hides the receive-date row.
                    case "1":
                        v_receive_date.setVisibility(View.GONE);
                        v_order_status.setVisibility(View.VISIBLE);
                        tv_order_time.setText(item.getCreate_time());
                        tv_status.setText("进行中");
                        tv_status.setTextColor(getResources().getColor(R.color.color_FF7517));
                        break;
                    // "2" shows the receive-date row with the update time, hides the order-status
                    // row, and draws the success label in grey.
                    case "2":
                        tv_receive_date.setText(item.getUpdate_time());
                        v_receive_date.setVisibility(View.VISIBLE);
                        v_order_status.setVisibility(View.GONE);
                        tv_status.setText("成功");
                        tv_status.setTextColor(getResources().getColor(R.color.color_999999));
                        break;
                    // "3" hides both optional rows and shows the closed label in orange.
                    case "3":
                        v_receive_date.setVisibility(View.GONE);
                        v_order_status.setVisibility(View.GONE);
                        tv_status.setText("交易关闭");
                        tv_status.setTextColor(getResources().getColor(R.color.color_FF7517));
                        break;
                }
            }
            // The fee, creation time and order number are set whatever the status is.
            tv_fee.setText(item.getFee() +"USDT");//手续费
            tv_create_date.setText(item.getCreate_time());
            tv_order_num.setText(item.getTrano());
            // An empty or null remark leaves the remark view at its layout text.
            if (!TextUtils.isEmpty(item.getRemark())){
                tv_remark.setText(item.getRemark());
            }
        }
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean isLoadMore) {
        HomeViewDispatcher.getQuizList(this, response, isLoadMore);
    }

    @Override
    public void getRaceSubTab(ArrayList response) {
        HomeViewDispatcher.getRaceSubTab(this, response);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this, response);
    }

    @Override
    public void getRecentMatchCount(Map response, String matchid) {
        HomeViewDispatcher.getRecentMatchCount(this, response, matchid);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getShortVideoList(ArrayList response) {
        HomeViewDispatcher.getShortVideoList(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getTimeData(ArrayList response) {
        HomeViewDispatcher.getTimeData(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse response) {
        HomeViewDispatcher.redFormHome(this, response);
    }

    @Override
    public void renderFormRaces(List item, int position) {
        HomeViewDispatcher.renderFormRaces(this, item, position);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void setAttentUser(ArrayList response) {
        HomeViewDispatcher.setAttentUser(this, response);
    }

    @Override
    public void setAttentUserNo(ArrayList response) {
        HomeViewDispatcher.setAttentUserNo(this, response);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, data);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    /**
     * Handles the copy and customer-service views wired in the binding class. A true result from
     * isFastClick ends the call before either action runs.
     */
    @OnClick({R.id.tv_copy, R.id.tv_customer})
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the trimmed order-number text under the clip label "orderID" and confirms
                // with a short toast. Before the detail callback runs, this copies whatever the
                // layout shows.
                ClipboardManager cm = (ClipboardManager) tv_order_num.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("orderID", tv_order_num.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                Toast.makeText(tv_order_num.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_customer:
                // Without a user instance nothing opens, since the login check below needs it.
                if (PsimUserInstance.getInstance() == null) return;
                // The parameters are appended with '&', so they follow whatever query string
                // getSkinH5Url produces. The system version is "HarmonyOs_" plus the Harmony
                // version on HarmonyOS, and the Android API level elsewhere.
                String url = PSimAPIService.FeedBack;
                if (PSimUtils.isHarmonyOs()) {
                    url = PsimMatchUtils.getSkinH5Url(url) + "&system_ver=HarmonyOs_" + PSimUtils.getHarmonyVersion();
                } else {
                    url = PsimMatchUtils.getSkinH5Url(url) + "&system_ver=" + Build.VERSION.SDK_INT;
                }
                // The uid and token are added only when visitorIsLogin2 reports a logged-in user.
                // Otherwise the page opens without identifying the user.
                if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                    url += "&uid=" + PsimUserInstance.getInstance().getUserinfo().getId() + "&token=" + PsimUserInstance.getInstance().getUserinfo().getToken();
                }
                // The brand and model are joined with no separator, so a brand "B" and a model
                // "M1" give mobile_model=BM1.
                url += "&app_ver=" + PsimCommonUtils.getVersion(getActivity())+"&mobile_model="+ Build.BRAND + Build.MODEL;
                // PSimWebShopActivity receives the built URL as "jump_url" and the page title as
                // "title".
                Intent intent_sv = new Intent(getActivity(), PSimWebShopActivity.class);
                intent_sv.putExtra("jump_url", url);
                intent_sv.putExtra("title", "联系客服");
                startActivity(intent_sv);
                break;
        }
    }
}
