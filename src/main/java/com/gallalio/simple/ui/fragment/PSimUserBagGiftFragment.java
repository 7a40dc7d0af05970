/*
 * Shows the user's bag gifts in a ViewPager. Each onResume asks PsimHttpUtils for the bag list. A
 * response that passes check() has its "data" array parsed into PSimUserBag items, is put in a new
 * pager adapter, and hides the empty placeholder; any other response shows the placeholder. A gift
 * chosen in the pager is marked with local gift type 1 and passed to the host's ActionListener.
 * onDestroy cancels requests tagged "userbagList", and the other contract callbacks pass to
 * PlayerViewBridge.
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
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatGiftBean;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimUserBag;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimBagGiftPagerAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.widget.PsimDialogs;

import java.util.ArrayList;
import java.util.List;
import dispatch.PlayerViewBridge;

public class PSimUserBagGiftFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View, PSimBagGiftPagerAdapter.ActionListener {


    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_null)
    FrameLayout rl_null;

    /**
     * Null until setActionListener() is called; gift choices made before then are marked but not
     * forwarded.
     */
    private ActionListener mActionListener;
    public PSimBagGiftPagerAdapter mPSimBagGiftPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift_psim;
    }

    @Override
    protected void initView3(View view) {
    }

    /**
     * Makes a new adapter on each call, replacing the one from the previous resume, and registers
     * this fragment to receive item choices. It does nothing when the fragment has no context.
     */
    private void showBagGift(List<PSimUserBag> bags) {
        if (getContext() == null) {
            return;
        }
        mPSimBagGiftPagerAdapter = new PSimBagGiftPagerAdapter(getContext(), bags);
        viewPager.setAdapter(mPSimBagGiftPagerAdapter);
        mPSimBagGiftPagerAdapter.setActionListener(this);
    }

    /**
     * The one loading dialog being tracked; popPSimProgress() closes the old one before replacing
     * it, so dialogs do not pile up.
     */
    private Dialog dialog;

    @Override
    public void availablePackage(PSimBaseResponse response) {
        PlayerViewBridge.availablePackage(this, response);
    }

    @Override
    public void addOperateFriend(String data) {
        PlayerViewBridge.addOperateFriend(this, data);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void drawPackage(PSimBaseResponse response) {
        PlayerViewBridge.drawPackage(this, response);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse data) {
        PlayerViewBridge.getLiveInfo(this, data);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse data) {
        PlayerViewBridge.getQuizBalance(this, data);
    }

    @Override
    public void packageList(PSimBaseResponse response) {
        PlayerViewBridge.packageList(this, response);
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
    public void sendPackage(PSimBaseResponse response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void setNotalk(ArrayList namelist) {
        PlayerViewBridge.setNotalk(this, namelist);
    }

    @Override
    public void setLiveChat(PSimChatResponse data) {
        PlayerViewBridge.setLiveChat(this, data);
    }

    @Override
    public void getOnline(PSimOnline data) {
        PlayerViewBridge.getOnline(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        PlayerViewBridge.setMatchInfo(this, data);
    }

    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

    @Override
    public void showMessage(String msg) {
        PlayerViewBridge.showMessage(this, msg);
    }

    @Override
    public void getLiveInfo(boolean isPull, PSimInfo liveInfo, PSimChatResponse response) {
        PlayerViewBridge.getLiveInfo(this, isPull, liveInfo, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending bag request by its tag before teardown, so its callback does not run
        // for a destroyed fragment.
        PsimHttpUtils.getInstance().cancelByTag("userbagList");
        super.onDestroy();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    @Override
    public void popPSimProgress() {
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void onItemChecked(PSimChatGiftBean factor) {
        // Marks the bean with local gift type 1 before the host sees it, even when no listener is
        // set.
        factor.setLocalGiftType(1);
        if (mActionListener != null) {
            mActionListener.onItemChecked(factor);
        }
    }

    public interface ActionListener {
        void onItemChecked(PSimChatGiftBean factor);
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bag contents are fetched again whenever the fragment comes
        // back into view.
        PsimHttpUtils.getInstance().userbagList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the fragment leaves its activity or the activity
                // starts finishing; in those cases it is dropped.
                if(getActivity() ==null || isDetached()||getActivity().isFinishing()){
                    return;
                }

                // check() gives null for a response it rejects, which leads to the placeholder;
                // otherwise it reads the "data" array.
                JSONObject resObj = PsimHttpUtils.getInstance().check(response);
                if (resObj != null) {
                    List<PSimUserBag> dataList = JSON.parseArray(resObj.getJSONArray("data").toString(), PSimUserBag.class);
                    showBagGift(dataList);
                    // The placeholder is bound with the view and may not be set, so each
                    // visibility change checks for null first.
                    if(rl_null!=null)
                        rl_null.setVisibility(View.GONE);
                } else {
                    if(rl_null!=null)
                        rl_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
