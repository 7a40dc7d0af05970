/*
 * Fetches a gift list over HTTP when the view is set up, parses the JSON "data" array into gift
 * beans and shows them in a horizontally paged ViewPager, or shows an empty placeholder when the
 * response check yields nothing. When a gift is selected, the pager adapter reports it to this
 * fragment, which passes it on to a listener the host registers. As a player contract view, it
 * keeps a loading dialog in a field for the progress methods and passes most other view callbacks,
 * with itself as first argument, to PlayerViewBridge. Requests tagged getGiftList are cancelled on
 * destroy.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimChatGiftBean;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimGiftPagerHorizontalAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.widget.PsimDialogs;

import java.util.List;
import java.util.ArrayList;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import dispatch.PlayerViewBridge;

public class PSimGiftHorizontalFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View,
        PSimGiftPagerHorizontalAdapter.ActionListener {
    /**
     * Loading dialog from the last popPSimProgress call; null until one is shown.
     */
    private Dialog dialog;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_null)
    FrameLayout rl_null;

    /**
     * Replaced by a new adapter on each showGiftList call and null until the first successful
     * load.
     */
    public PSimGiftPagerHorizontalAdapter mLiveGiftPagerAdapter;
    /**
     * Receives gift selections; while null, selections are dropped.
     */
    private ActionListener mActionListener;

    private void showGiftList(List<PSimChatGiftBean> list) {
        // The adapter is built from the context, so nothing is shown when the fragment is not
        // attached.
        if (getContext() == null) {
            return;
        }
        mLiveGiftPagerAdapter = new PSimGiftPagerHorizontalAdapter(getContext(), list);
        mLiveGiftPagerAdapter.setActionListener(this);
        viewPager.setAdapter(mLiveGiftPagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift_psim;
    }

    @Override
    protected void initView3(View mRootView) {
        PsimHttpUtils.getInstance().getGiftList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the screen is gone, so nothing is touched once the
                // activity is missing or finishing or the fragment is detached.
                if (getActivity() == null || isDetached() || getActivity().isFinishing()) {
                    return;
                }
                // A null result from check means the response was rejected, which leads to the
                // placeholder branch below.
                final JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                if (jsonObject != null) {
                    // The array is turned back into a string so fastjson can bind it to a typed
                    // list of gift beans.
                    final String data = jsonObject.getJSONArray("data").toString();
                    Logger.e("getGiftList:" + data);
                    List<PSimChatGiftBean> list = JSON.parseArray(data, PSimChatGiftBean.class);
                    showGiftList(list);
                    // The bound view is null-checked before its visibility changes.
                    if (rl_null != null) {
                        rl_null.setVisibility(View.GONE);
                    }
                } else {
                    // No gift data: show the empty placeholder
                    if (rl_null != null) {
                        rl_null.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // This runs before the base class teardown, so any pending gift-list request with this tag
        // is dropped first.
        PsimHttpUtils.getInstance().cancelByTag("getGiftList");
        super.onDestroy();

    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onItemChecked(PSimChatGiftBean PSimChatGiftBean) {
        if (mActionListener != null) {
            mActionListener.onItemChecked(PSimChatGiftBean);
        }
    }

    /**
     * Implemented by the host to learn which gift the user picked.
     */
    public interface ActionListener {
        void onItemChecked(PSimChatGiftBean PSimChatGiftBean);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void popPSimProgress() {
        // Dismissing first means a second call does not leave the earlier dialog on screen with no
        // field still pointing at it.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    /**
     * Errors reported through the contract are ignored here.
     */
    @Override
    public void onErrOcurred(Throwable e1) {
    }

    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo, PSimChatResponse bean) {
        PlayerViewBridge.getLiveInfo(this, isliving, psimInfo, bean);
    }

    @Override
    public void showMessage(String count) {
        PlayerViewBridge.showMessage(this, count);
    }

    @Override
    public void setLiveChat(PSimChatResponse bean) {
        PlayerViewBridge.setLiveChat(this, bean);
    }

    @Override
    public void packageList(PSimBaseResponse psimBaseResponse) {
        PlayerViewBridge.packageList(this, psimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse msgResponse) {
        PlayerViewBridge.availablePackage(this, msgResponse);
    }

    @Override
    public void sendPackage(PSimBaseResponse response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void drawPackage(PSimBaseResponse response) {
        PlayerViewBridge.drawPackage(this, response);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse response) {
        PlayerViewBridge.packageWinnerList(this, response);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.sendHistoryList(this, response);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse response) {
        PlayerViewBridge.getQuizBalance(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }

    @Override
    public void setNotalk(ArrayList list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        PlayerViewBridge.setMatchInfo(this, bean);
    }

    @Override
    public void getOnline(PSimOnline bean) {
        PlayerViewBridge.getOnline(this, bean);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse psimBaseResponse) {
        PlayerViewBridge.getLiveInfo(this, psimBaseResponse);
    }

    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

    @Override
    public void addOperateFriend(String msg) {
        PlayerViewBridge.addOperateFriend(this, msg);
    }

}
