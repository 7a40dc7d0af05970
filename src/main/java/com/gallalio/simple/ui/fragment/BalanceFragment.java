/*
 * Shows the user's balance and a paged list of money-profit records, and offers recharge and
 * exchange actions. initView3 sets the visibility of the recharge and use buttons from
 * PsimUserInstance state, then attaches a PSimHomePresenter. It wires pull-to-refresh and
 * load-more to the shared page counter and requests the first page. The presenter answers through
 * getMoneyProfitList, which replaces or extends the adapter's backing list depending on page,
 * while onErrOcurred rolls page back so a failed load-more can be retried. Most other contract
 * callbacks are forwarded unchanged to HomeViewDispatcher, and the two buttons lead to a recharge
 * web page or to two chained dialogs ending in a copyable account id.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.common.model.NoUnderLineSpan;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimCommDialog;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPageInfo;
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
import com.gallalio.simple.ui.adapter.BalanceAdapter;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the whole home view contract, so it receives every callback the presenter can issue
 * even though only the money-profit list is rendered here.
 */
public class BalanceFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_bill;
    private View rl_nothing;
    private Dialog dialog;
    /**
     * The adapter wraps pSimProfitArrayList directly, so changing that list and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private BalanceAdapter adapter;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_goto_use)
    TextView tv_goto_use;

    /**
     * Backing list shared with the adapter; it is cleared only when a first-page response arrives
     * with rows.
     */
    private ArrayList<MoneyProfit> pSimProfitArrayList = new ArrayList<>();
    /**
     * One-based page index sent with each request: incremented on load-more, reset to 1 on
     * refresh, decremented after a failed page beyond the first.
     */
    private int page=1;

    /**
     * Creates the adapter only once, so the list reference it holds stays the same across calls,
     * then attaches a vertical layout manager and binds the adapter to the list view.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new BalanceAdapter(pSimProfitArrayList);
        }

        rv_bill.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        rv_bill.setAdapter(adapter);
        adapter.bindToRecyclerView(rv_bill);
    }

    /**
     * Returns true only when a user is present, their money string is non-empty and it parses to a
     * value strictly above 10; for example "10" gives false and "10.5" gives true.
     */
    private boolean isBalance10(){
        PSimUserRegist userinfo = PsimUserInstance.getInstance().getUserinfo();
        if (userinfo == null){
            return false;
        }
        if (TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getMoney())){
            return false;
        }
        if (Float.parseFloat(PsimUserInstance.getInstance().getUserinfo().getMoney())>10.0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Kept in fields so the lambdas in onClick can dismiss them; each is assigned by create()
     * before show(), so it is set by the time its finish action can fire.
     */
    PSimCommDialog exchangeDialog = null;
    PSimCommDialog topupDialog = null;

    @Override
    protected void initView3(View view) {

        // The use button appears only when usage is enabled, a top-up account is configured and
        // the balance is above 10.
        if (PsimUserInstance.getInstance().isShowUsage() && !TextUtils.isEmpty(PsimUserInstance.getInstance().getTopupAccount())&& isBalance10()){
            tv_goto_use.setVisibility(View.VISIBLE);
        }else {
            tv_goto_use.setVisibility(View.GONE);
        }

        if (PsimUserInstance.getInstance().isShowRecharge()){
            tv_recharge.setVisibility(View.VISIBLE);
        }else {
            tv_recharge.setVisibility(View.GONE);
        }


        // Shows the stored money string as is, with no number formatting.
        tv_balance.setText(PsimUserInstance.getInstance().getUserinfo().getMoney());



        // The presenter must be created and attached before the loadData call at the end of this
        // method, which uses it.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        rv_bill = view.findViewById(R.id.rv_bill);
        rl_nothing = view.findViewById(R.id.rl_nothing);


        // Refresh restarts at page 1; load-more advances page before requesting, so the response
        // handler sees the page number the data belongs to.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                reDate();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

        });

        // The adapter must exist before loadData runs, since the response handler calls
        // notifyDataSetChanged on it.
        initAdapter();
        loadData();

    }

    private void reDate() {
        page=1;
        loadData();
    }

    private void loadData() {
        // The first argument is the same empty string on every request; only page changes between
        // calls.
        presenter.getMoneyProfitList("", page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    public boolean isAlreadyLogged(boolean isAlreadyLogged) {
        // Returns false for any argument.
        return false;
    }

    @Override
    public void popPSimProgress() {
        // Skips when the fragment is detached, its activity is missing or finishing, or it is not
        // visible; otherwise any existing loading dialog is dismissed first so only one is tracked
        // in dialog.
        if (isDetached() || getActivity() == null || getActivity().isFinishing()){
            return;
        }
        if (!isVisible()){
            return;
        }
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrOcurred(Throwable throwable){
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // page never drops below 1. Both indicators are stopped because either a refresh or a
        // load-more may be pending.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setUserInfo(PSimUserRegist userRegist) {
        // This and the following callbacks pass this fragment and their arguments to
        // HomeViewDispatcher and do no other work here.
        HomeViewDispatcher.setUserInfo(this, userRegist);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void setMatchInfo(PSimMatchList pSimMatchList) {
        HomeViewDispatcher.setMatchInfo(this, pSimMatchList);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse baseInfo) {
        HomeViewDispatcher.addWatchLiveStage(this, baseInfo);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseInfo) {
        HomeViewDispatcher.addSendCommentStage(this, baseInfo);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getTimeData(ArrayList items) {
        HomeViewDispatcher.getTimeData(this, items);
    }

    @Override
    public void getCheckIn(PSimBaseResponse baseInfo) {
        HomeViewDispatcher.getCheckIn(this, baseInfo);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String key) {
        HomeViewDispatcher.getMatchList(this, data, key);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList sportMatch) {
        HomeViewDispatcher.getFllowMatchList(this, sportMatch);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this, data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this, data);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this, data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse<PSimPageInfo<MoneyProfit>> data) {
        // Both indicators are stopped first so they end on every path below. A null response or
        // null data shows the empty view only on page 1; on later pages existing rows are kept.
        // Example: a refresh with three rows clears the list and shows three; a load-more on page
        // 2 with two rows then appends to five.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data==null||data.getData()==null){
            if (page==1) {
                rl_nothing.setVisibility(View.VISIBLE);
            }
            return;
        }
        // An empty first page shows the empty view and returns before the list is cleared or the
        // adapter notified.
        if (page==1&&data.getData().getList().isEmpty()){
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        }
        // Only a first-page response replaces the list; every later page appends to it.
        if (page==1) {
            pSimProfitArrayList.clear();
        }
        // Load-more is enabled again on every response that adds rows.
        refreshLayout.setEnableLoadMore(true);
        rl_nothing.setVisibility(View.GONE);
        pSimProfitArrayList.addAll(data.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShortVideoList(ArrayList items) {
        HomeViewDispatcher.getShortVideoList(this, items);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseInfo) {
        HomeViewDispatcher.getNotifyMsg(this, baseInfo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo shortVideo) {
        HomeViewDispatcher.getVideoInfo(this, shortVideo);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getLiveInfo(boolean isAnchor, PSimInfo pSimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isAnchor, pSimInfo);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this, data);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList items) {
        HomeViewDispatcher.getLiveExpertPlanList(this, items);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse response) {
        HomeViewDispatcher.getHomePopAd(this, response);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan pSimGetExpertPlan) {
        HomeViewDispatcher.getExpertPlan(this, pSimGetExpertPlan);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome pSimGetExpertPlan) {
        HomeViewDispatcher.getExpertHome(this, pSimGetExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList pSimGetExpertPlan, boolean isExpertAllRedPlan) {
        HomeViewDispatcher.getExpertPlanList(this, pSimGetExpertPlan, isExpertAllRedPlan);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList pSimGetExpertPlan, boolean isExpertAllRedPlan) {
        HomeViewDispatcher.getExpertPlanListHistory(this, pSimGetExpertPlan, isExpertAllRedPlan);
    }

    @Override
    public void getExpertList(ArrayList anchorInfos) {
        HomeViewDispatcher.getExpertList(this, anchorInfos);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo personalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this, response);
    }

    @Override
    public void showMgs(String msgTxt) {
        HomeViewDispatcher.showMgs(this, msgTxt);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this, data);
    }

    @Override
    public void renderFormRaces(List tabs, int tag) {
        HomeViewDispatcher.renderFormRaces(this, tabs, tag);
    }

    @Override
    public void getRaceSubTab(ArrayList mList) {
        HomeViewDispatcher.getRaceSubTab(this, mList);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean mData) {
        HomeViewDispatcher.searchTeamScore(this, mData);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean mData) {
        HomeViewDispatcher.searchLeagueMatchScore(this, mData);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean mData) {
        HomeViewDispatcher.searchAllMatchScore(this, mData);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList sportMatchScore) {
        HomeViewDispatcher.searchMatchScore(this, sportMatchScore);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean mData) {
        HomeViewDispatcher.getRaceTag(this, mData);
    }

    @Override
    public void setAttentUser(ArrayList attentAnchors) {
        HomeViewDispatcher.setAttentUser(this, attentAnchors);
    }

    @Override
    public void setAttentUserNo(ArrayList attentAnchorList) {
        HomeViewDispatcher.setAttentUserNo(this, attentAnchorList);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isAppend) {
        HomeViewDispatcher.getQuizList(this, data, isAppend);
    }


    @Override
    public void getRecentMatchCount(Map map, String matchList) {
        HomeViewDispatcher.getRecentMatchCount(this, map, matchList);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    /**
     * One handler for both buttons; the view binding attaches it to each of them with debounced
     * clicks.
     */
    @OnClick({R.id.tv_recharge,R.id.tv_goto_use})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_recharge:
                // Builds the recharge URL by appending query parameters to the skin H5 URL in this
                // order: system_ver, then uid and token only when visitorIsLogin2 is true, then
                // app_ver, then mobile_model.
                String urlStr = PsimMatchUtils.getSkinH5Url(PSimAPIService.RECHARGE);
                urlStr += "&system_ver=" + android.os.Build.VERSION.SDK_INT;
                if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                    PSimUserRegist userInfo = PsimUserInstance.getInstance().getUserinfo();
                    urlStr = urlStr + "&uid=" + userInfo.getId();
                    urlStr = urlStr + "&token=" + userInfo.getToken();
                }
                urlStr = urlStr + "&app_ver=" + PsimCommonUtils.getVersion(getActivity());
                String phone = android.os.Build.MODEL;
                String brand = android.os.Build.BRAND;
                // Brand and model are joined with no separator between them.
                urlStr = urlStr + "&mobile_model=" + brand + phone;

                // The finished URL is handed to the web activity under the "jump_url" extra.
                Intent mIntent = new Intent(getActivity(), PSimWebShopActivity.class);
                mIntent.putExtra("jump_url", urlStr);
                startActivity(mIntent);

                break;
            case R.id.tv_goto_use:
                // First dialog; its finish action dismisses it and opens a second dialog that
                // shows the top-up text and the account id.
                PSimCommDialog.Builder masterBuilder = new PSimCommDialog.Builder(getActivity());
                masterBuilder.setTitle("兑换奖励");
                masterBuilder.setMessage("即将前往专属顾问兑换奖励");
                masterBuilder.setOnFinishListener(() -> {
                    exchangeDialog.dismiss();
                    // Both values are read from the user config at click time, not when the button
                    // was made visible.
                    String topup_download_txt = PsimUserInstance.getInstance().getUserConfig().getConfig().getTopup_account_text();
                    String kefu_id = PsimUserInstance.getInstance().getUserConfig().getConfig().getTopup_account();
                    // With no account configured, the second dialog is never shown.
                    if (TextUtils.isEmpty(kefu_id)){
                        return;
                    }

                    // The message is the top-up text, a newline, a label with the account id, two
                    // spaces and a two-character copy link, so the last two characters of the
                    // string are the link.
                    SpannableString spannableString = new SpannableString(topup_download_txt +"\n星辰客服账号：" + kefu_id +"  复制");

                    // The trailing "复制" text copies the account to the clipboard
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The span can be tapped after the fragment has left its activity, so
                            // the activity is checked before the clipboard is used.
                            if (getActivity() == null){
                                return;
                            }
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService( Context.CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("客服ID", kefu_id);
                            cm.setPrimaryClip(cd);
                            Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                        }
                    };
                    // kefu_id is already known to be non-empty here, so this check mainly guards
                    // the activity needed to resolve the link color.
                    if (!TextUtils.isEmpty(kefu_id)&&getActivity() != null){
                        // The range from length-2 to length covers exactly the two copy characters
                        // at the end; the click span and the color span both use it.
                        spannableString.setSpan(clickSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_link_text));
                        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // NoUnderLineSpan is applied to the whole text, not just the link.
                        spannableString.setSpan(new NoUnderLineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }


                    PSimCommDialog.Builder masterBuilder2 = new PSimCommDialog.Builder(getActivity());
                    masterBuilder2.setTitle(PsimUserInstance.getInstance().getUserConfig().getConfig().getTopup_download_title());
                    masterBuilder2.setMessage(spannableString);
                    // The lambda reads topupDialog when it fires, after the next line has assigned
                    // it.
                    masterBuilder2.setOnFinishListener(() -> topupDialog.dismiss());
                    topupDialog = masterBuilder2.create();
                    topupDialog.show();

                });
                exchangeDialog = masterBuilder.create();
                exchangeDialog.show();

                break;
        }
    }
}
