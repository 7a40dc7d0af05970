/*
 * Loads the gift catalogue over HTTP when the view is set up, parses the response's "data" array
 * into gift beans and pages them through a ViewPager, or shows the rl_null placeholder when the
 * response check returns null. Taps on gifts come back from the adapter through onItemChecked,
 * which stamps local gift type 0 on the bean and passes it to the listener the host registered
 * with setActionListener. The player-contract callbacks do no work here and hand this fragment
 * plus their arguments to PlayerViewBridge. onDestroy cancels requests under the "getGiftList" tag
 * and drops the listener.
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
import com.gallalio.simple.ui.adapter.PSimGiftPagerAdapter;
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

public class PSimChatGiftFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View, PSimGiftPagerAdapter.ActionListener {
    /**
     * Null until the first successful response; each showGiftList call replaces it with a new
     * adapter rather than updating the old one.
     */
    public PSimGiftPagerAdapter mLiveGiftPagerAdapter;
    /**
     * Stays null until the host calls setActionListener, and is cleared in onDestroy, so gift taps
     * that arrive before or after that are silently dropped.
     */
    private ActionListener mActionListener;
    /**
     * Only the most recent loading dialog is held; hidePSimProgress dismisses just this one.
     */
    private Dialog dialog;

    @BindView(R.id.rl_null)
    FrameLayout rl_null;

    @BindView(R.id.vp)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift_psim;
    }

    @Override
    protected void initView3(View view) {
        // The request is asynchronous, so its callback can run after the fragment has been
        // detached or its activity has started finishing.
        PsimHttpUtils.getInstance().getGiftList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Without this guard the callback would touch views and a context that no longer
                // belong to a live screen.
                if (getActivity() == null || isDetached() || getActivity().isFinishing())
                    return;
                // A null result from check means the response is treated as failed and only the
                // placeholder is shown.
                JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                if (null != jsonObject) {
                    // The array is turned back into a string so fastjson can map it directly onto
                    // PSimChatGiftBean objects.
                    String data = jsonObject.getJSONArray("data").toString();
                    Logger.e("getGiftList:" + data);
                    List<PSimChatGiftBean> list = JSON.parseArray(data, PSimChatGiftBean.class);
                    showGiftList(list);
                    // ButterKnife-bound views can already be null after unbinding, so both
                    // branches check before changing visibility.
                    if (null != rl_null) {
                        rl_null.setVisibility(View.GONE);
                    }
                } else {
                    if (null != rl_null) {
                        rl_null.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 显示礼物
     */
    private void showGiftList(List<PSimChatGiftBean> list) {
        // With no context the adapter cannot be built; a null list leaves whatever adapter was set
        // before.
        if (getContext() == null || list == null) {
            return;
        }
        mLiveGiftPagerAdapter = new PSimGiftPagerAdapter(getContext(), list);
        mLiveGiftPagerAdapter.setActionListener(this);
        // The adapter is kept in the field even when the pager is gone.
        if (viewPager != null) {
            viewPager.setAdapter(mLiveGiftPagerAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no pending gift-list callback outlives the fragment.
        PsimHttpUtils.getInstance().cancelByTag("getGiftList");
        super.onDestroy();
        mActionListener = null;
    }

    @Override
    public void onItemChecked(PSimChatGiftBean giftBean) {
        // This changes the bean the adapter holds, not a copy, before it is forwarded.
        giftBean.setLocalGiftType(0);
        if (mActionListener != null) {
            mActionListener.onItemChecked(giftBean);
        }
    }

    public interface ActionListener {
        void onItemChecked(PSimChatGiftBean item);
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    public void popPSimProgress() {
        // The dialog is shown only when the fragment is attached, its activity is not finishing
        // and the fragment is visible; otherwise the call does nothing.
        if (isDetached()) return;
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (!isVisible()) return;
        // Dismissing first keeps an earlier dialog from staying on screen once its reference is
        // overwritten below.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * This and the callbacks after it only forward to PlayerViewBridge, passing this fragment as
     * the first argument.
     */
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

    /**
     * An overload of getLiveInfo that receives a single base response instead of the
     * three-argument form above.
     */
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
