/*
 * Hosts a WebView that loads a URL from the fragment arguments and lets the loaded page call back
 * into the app. initView3 reads "url" and the optional "checkLogin" and "marginTop" arguments and
 * rewrites the url with the stored "psim_channel" value. It then applies the margin and the touch
 * guard, shows the loading dialog, configures the settings and loads the page; onResume and
 * updateParams load it again. The WebViewClient records each starting page in pageUrl. The
 * "jsCallNative" bridge compares pageUrl with url, so its postMessage commands run only for pages
 * with the same scheme and host. The loading dialog closes when a page finishes or progress
 * reaches 100, and every PSimHomeContract.View callback is handed to HomeViewDispatcher with this
 * fragment.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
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
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.UploadLogUtils;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PSimWebFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    @BindView(R.id.v_webview)
    WebView webview;

    /**
     * popPSimProgress keeps at most one of these showing, and hidePSimProgress dismisses it only
     * while it shows.
     */
    private Dialog dialog;
    /**
     * Holds the URL after the channel rewrite; reloads use it, and it is the base for the bridge's
     * host check.
     */
    private String url;
    /**
     * When true, a login check guards taps on the page.
     */
    private boolean checkLogin = false;
    /**
     * Top margin written into the WebView's margin layout params; 0 or less leaves the layout as
     * inflated.
     */
    private int marginTop = 0;
    /**
     * Written by the WebViewClient when a page starts and read by the JavaScript bridge, which
     * WebView calls on its own background thread. Being volatile, the bridge always reads the
     * latest page.
     */
    private volatile String pageUrl;

    /**
     * Only "url" is set here. "checkLogin" and "marginTop" take effect only if the caller adds
     * them to the arguments.
     */
    public static PSimWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        PSimWebFragment fragment = new PSimWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_psim;
    }

    @Override
    protected void initView3(View rootView) {
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // The raw argument is replaced by its channel-tagged form, so every later load and the
            // host comparison use the rewritten URL.
            url = PsimMatchUtils.getChannelUrl(url, SPUtils.getInstance().getString("psim_channel"));
            if (getArguments().containsKey("checkLogin")) {
                checkLogin = getArguments().getBoolean("checkLogin");
            }
            if (getArguments().containsKey("marginTop")) {
                marginTop = getArguments().getInt("marginTop");
            }
        }

        // With no marginTop the value stays 0, and the cast and relayout are skipped. The cast
        // expects the parent to give the WebView margin layout params.
        if (marginTop > 0) {
            ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) webview.getLayoutParams();
            mMarginLayoutParams.topMargin = marginTop;
            webview.setLayoutParams(mMarginLayoutParams);
        }

        if (checkLogin) {
            // Only the finger-lift of a visitor who is not logged in is consumed, with the
            // no-login tip shown. Down and move events, and all events once logged in, return
            // false so the WebView handles them normally.
            webview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                            PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        // The dialog exists before loading, so the page-finished and progress callbacks have
        // something to hide. webSettings runs before webView, so JavaScript is already on for the
        // first load.
        popPSimProgress();
        webSettings();
        webView(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume loads url again, in addition to the load started in webView; the null check
        // covers the WebView released in onDestroy.
        if (webview != null && !TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    /**
     * From here on, each PSimHomeContract.View callback only passes this fragment and its
     * arguments to HomeViewDispatcher; these are mixed in with the fragment's own methods below.
     */
    @Override
    public void showMgs(String txt) {
        HomeViewDispatcher.showMgs(this, txt);
    }

    @Override
    public void getNews(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getNews(this, baseEntity);
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }

    @Override
    public void getRecentMatchCount(Map data, String matchId) {
        HomeViewDispatcher.getRecentMatchCount(this, data, matchId);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.addSendCommentStage(this, baseEntity);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getNotifyMsg(this, baseEntity);
    }

    @Override
    public void getRaceSubTab(ArrayList subTab) {
        HomeViewDispatcher.getRaceSubTab(this, subTab);
    }

    @Override
    public void getMatchList(PSimBaseResponse baseEntity, String tab) {
        HomeViewDispatcher.getMatchList(this, baseEntity, tab);
    }

    @Override
    public void onDestroy() {
        // JavaScript is switched off and history, view, children and cache are cleared before
        // destroy. The field is then nulled so onResume, updateParams and the popWebView runnable
        // find no WebView. Any exception from destroy is swallowed, so the field is still nulled.
        super.onDestroy();
        if (webview != null) {
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();
            webview.clearCache(true);
            try {
                webview.destroy();
            } catch (Exception e) {

            }
            webview = null;
        }
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.attentAnchorFollow(this, baseEntity);
    }

    @Override
    public void setAttentUser(ArrayList attentIds) {
        HomeViewDispatcher.setAttentUser(this, attentIds);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.votRaceTeam(this, baseEntity);
    }

    @Override
    public void attentMatch(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.attentMatch(this, baseEntity);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.availablePackage(this, baseEntity);
    }

    @Override
    public void getQuizList(PSimBaseResponse baseEntity, boolean finished) {
        HomeViewDispatcher.getQuizList(this, baseEntity, finished);
    }

    @Override
    public void getTimeData(ArrayList list) {
        HomeViewDispatcher.getTimeData(this, list);
    }

    @Override
    public void attentAnchor(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.attentAnchor(this, baseEntity);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getTaskInfo(this, baseEntity);
    }

    @Override
    public void getRealLives(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getRealLives(this, baseEntity);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList baseEntity) {
        HomeViewDispatcher.getFllowMatchList(this, baseEntity);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList sportMatchList) {
        HomeViewDispatcher.searchMatchScore(this, sportMatchList);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchTeamScore(this, leagueMatchBean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, leagueMatchBean);
    }

    @Override
    public void getCheckIn(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getCheckIn(this, baseEntity);
    }

    @Override
    public void getLiveInfo(boolean fromHome, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this, fromHome, info);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseEntity);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorId) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorId);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse baseEntity) {
        HomeViewDispatcher.getAnchorMatch(this, baseEntity);
    }

    /**
     * Ignored when the WebView is gone or the new URL is empty. Otherwise the URL is
     * channel-rewritten as in initView3, stored and loaded, so the bridge's host check then uses
     * the new URL as its base.
     */
    public void updateParams(String url) {
        if (webview == null || TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        this.url = PsimMatchUtils.getChannelUrl(this.url, SPUtils.getInstance().getString("psim_channel"));
        webview.loadUrl(this.url);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse agentEntity) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, agentEntity);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getInviteFriendAward(this, responseBase);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getSendFirstGiftAward(this, responseBase);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getWatchLiveAward(this, responseBase);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getShareMessageAward(this, responseBase);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getSendCommentAward(this, responseBase);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo responseBase) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, responseBase);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList list) {
        HomeViewDispatcher.getShortVideoList(this, list);
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this, list);
    }

    @Override
    public void getHotLives(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getHotLives(this, responseBase);
    }

    @Override
    public void setAttentUserNo(ArrayList responseBase) {
        HomeViewDispatcher.setAttentUserNo(this, responseBase);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse responseBase) {
        HomeViewDispatcher.addWatchLiveStage(this, responseBase);
    }

    @Override
    public void getProfitList(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getProfitList(this, responseBase);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getProfitConsumeType(this, responseBase);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getMoneyProfitDetail(this, responseBase);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getMoneyProfitList(this, responseBase);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan responseBase) {
        HomeViewDispatcher.getExpertPlan(this, responseBase);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getHomePopAd(this, responseBase);
    }

    @Override
    public void getExpertPlanList(ArrayList responseBase, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, responseBase, isRefresh);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList responseBase, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, responseBase, isRefresh);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome responseBase) {
        HomeViewDispatcher.getExpertHome(this, responseBase);
    }

    @Override
    public void getRecommendList(PSimBaseResponse responseBase) {
        HomeViewDispatcher.getRecommendList(this, responseBase);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void renderFormRaces(List races, int raceCount) {
        HomeViewDispatcher.renderFormRaces(this, races, raceCount);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void redFormHome(PSimBaseResponse responseBase) {
        HomeViewDispatcher.redFormHome(this, responseBase);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendData) {
        HomeViewDispatcher.getRecommendList(this, recommendData);
    }

    @Override
    public void popPSimProgress() {
        // No dialog is shown while the fragment is hidden or not visible, or while its activity is
        // missing or finishing. A dialog that is already showing is kept, so repeated calls do not
        // stack dialogs.
        if (isHidden() || !isVisible() || getActivity() == null || getActivity().isFinishing())
            return;
        if (dialog != null && dialog.isShowing())
            return;
        dialog = PsimDialogs.createLoadingDialog(getActivity());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        // Dismisses only while showing, so both the page-finished and the progress callback can
        // call it for the same page.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void webSettings() {
        final WebSettings webSettings = webview.getSettings();
        // JavaScript and DOM storage are enabled so the page's scripts can run and reach the
        // jsCallNative bridge. Zoom works by gesture, with the on-screen controls hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * pageUrl is read once into a local, so both checks use the same page. Scheme and host are
     * compared case-insensitively; port and path are ignored. A base with scheme https and host
     * A.example matches a page with HTTPS and a.example, but not one with http on the same host.
     * An empty URL on either side, or a base without host or scheme, gives false.
     */
    private boolean isPageFromLoadedHost() {
        String current = pageUrl;
        String base = url;
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(base)) {
            return false;
        }
        Uri baseUri = Uri.parse(base);
        Uri currentUri = Uri.parse(current);
        return baseUri.getHost() != null
                && baseUri.getHost().equalsIgnoreCase(currentUri.getHost())
                && baseUri.getScheme() != null
                && baseUri.getScheme().equalsIgnoreCase(currentUri.getScheme());
    }

    private void webView(String loadUrl) {
        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);
        webview.requestFocus();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Stored before the base call, so the bridge's host check already sees the page
                // that is starting.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hidePSimProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request, so a page with an invalid
                // certificate is not loaded.
                handler.cancel();
            }

            @SuppressWarnings("all")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows comes through here. For a visitor who is not logged
                // in, the tip is shown and the navigation is dropped. Otherwise the URL is loaded
                // in this same WebView, and returning true keeps the WebView from handling it as
                // well.
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                    return true;
                }
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the dialog at full progress as well as in onPageFinished; hidePSimProgress
                // handles being called by both.
                if (newProgress >= 100) {
                    hidePSimProgress();
                }
            }
        });
        // Bridge for messages posted by the page's scripts
        webview.addJavascriptInterface(new Object() {
            // Page script calls this as jsCallNative.postMessage with a JSON string holding
            // "method" and a "data" object. A message without "data" is ignored, even for logout,
            // which reads nothing from it.
            @JavascriptInterface
            public void postMessage(String string) {
                // Returns when the fragment is detached, because each branch needs the activity or
                // context.
                if (getActivity() == null || getContext() == null) {
                    return;
                }
                // Messages from a page whose scheme or host differ from url are dropped before
                // parsing.
                if (!isPageFromLoadedHost()) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(string);
                if (jsonObject.getJSONObject("data") == null) {
                    return;
                }
                JSONObject jsonParams = jsonObject.getJSONObject("data");
                String stringCall = jsonObject.getString("method");
                // Method names other than the four cases do nothing.
                switch (stringCall) {
                    case "logout":
                        // Clears the stored "USER_REGIST" entry and the in-memory user, then opens
                        // phone login. It asks PsimActivityManager to finish the activities other
                        // than login and finishes the host activity.
                        SPUtils.getInstance().remove("USER_REGIST");
                        PsimUserInstance.getInstance().setUserInfo(null);
                        startActivity(new Intent(getContext(), PSimPhoneLoginActivity.class));
                        PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                        if (getActivity() != null)
                            getActivity().finish();
                        break;
                    case "popWebView":
                        if (getActivity() == null)
                            return;
                        // The bridge does not run on the UI thread, so WebView navigation is
                        // posted there. The WebView is checked again inside, because it may be
                        // destroyed before the runnable runs. With no history to go back to, the
                        // activity is finished unless it is PSimHomeActivity.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (webview == null)
                                    return;
                                if (webview.canGoBack()) {
                                    webview.goBack();
                                } else {
                                    if (getActivity() != null && !(getActivity() instanceof PSimHomeActivity))
                                        getActivity().finish();
                                }
                            }
                        });
                        break;
                    case "chat":
                        // Reads "uid" and "nick_name" from data and opens PSimChatActivity through
                        // PsimUserInstance.
                        String uid = jsonParams.getString("uid");
                        String anchorName = jsonParams.getString("nick_name");
                        PsimUserInstance.getInstance().startChatActivity(getContext(), uid, anchorName, PSimChatActivity.class);
                        break;
                    case "uploadLog":
                        // Any exception from the log upload is caught here, so it does not leave
                        // the bridge call.
                        try {
                            UploadLogUtils.uploadTxLogFile(getContext());
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        }, "jsCallNative");
        // The page loads only after both clients and the bridge are attached, so its first page
        // start is recorded and its scripts can find jsCallNative.
        webview.loadUrl(loadUrl);
    }
}
