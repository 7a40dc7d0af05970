/*
 * Shows the user's bag of gifts in a horizontally paged ViewPager and passes on the gift the user
 * checks. Each onResume requests the bag list through PsimHttpUtils. When the response passes
 * check, its "data" array is parsed into PSimUserBag objects and a new
 * PSimBagGiftPagerHorizontalAdapter is built for them; when it fails, the rl_null placeholder is
 * shown. The adapter reports checked gifts to this fragment, which relays them to the
 * ActionListener given to setActionListener. Every PSimPlayerContrat.View callback is handed,
 * together with this fragment, to PlayerViewBridge.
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
import com.gallalio.simple.ui.adapter.PSimBagGiftPagerHorizontalAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PlayerViewBridge;

import java.util.ArrayList;
import java.util.List;

public class PSimUserBagGiftHorizontalFragment extends PSimBaseMvpFragment<PSimPlayerPresenter>
        implements PSimPlayerContrat.View, PSimBagGiftPagerHorizontalAdapter.ActionListener {
    /**
     * Pager bound by ButterKnife; it gets a new adapter after every successful load.
     */
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Placeholder shown when the bag response fails its check and hidden after a successful load.
     */
    @BindView(R.id.rl_null)
    FrameLayout rl_null;
    /**
     * Loading dialog created by popPSimProgress and kept so hidePSimProgress can dismiss it.
     */
    private Dialog dialog;
    /**
     * Null until the first successful load, and replaced by a new adapter on each later one.
     */
    public PSimBagGiftPagerHorizontalAdapter mChatBagGiftPagerAdapter;
    /**
     * Outer receiver of checked gifts; while it is null, checks are dropped in onItemChecked.
     */
    private ActionListener mActionListener;
    /**
     * Returns early without a context because the adapter is built from one. The listener is
     * attached after setAdapter, and from then on the adapter's item checks reach onItemChecked.
     */
    private void showBagGift(List<PSimUserBag> d) {
        if (getContext() == null)
            return;
        mChatBagGiftPagerAdapter = new PSimBagGiftPagerHorizontalAdapter(getContext(), d);
        viewPager.setAdapter(mChatBagGiftPagerAdapter);
        mChatBagGiftPagerAdapter.setActionListener(this);
    }

    /**
     * Called by the adapter; it forwards the item only when a listener has been set.
     */
    @Override
    public void onItemChecked(PSimChatGiftBean item) {
        if (mActionListener != null) {
            mActionListener.onItemChecked(item);
        }
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift_psim;
    }

    @Override
    protected void initView3(View rootView) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so coming back to the fragment reloads the bag and
        // rebuilds the adapter.
        PsimHttpUtils.getInstance().userbagList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the fragment is detached or its activity is
                // finishing. The result is dropped then, so no views of a closed screen are
                // touched.
                if ((getActivity() == null) || isDetached() || getActivity().isFinishing())
                    return;
                // check returns null for a response it rejects; that path shows the empty
                // placeholder instead of filling the pager.
                JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                if (jsonObject != null) {
                    List<PSimUserBag> mLists = JSON.parseArray(jsonObject.getJSONArray("data").toString(), PSimUserBag.class);
                    showBagGift(mLists);
                    // rl_null is null-checked because the bound view may already be released when
                    // the callback runs.
                    if (rl_null != null)
                        rl_null.setVisibility(View.GONE);
                } else {
                    if (rl_null != null)
                        rl_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any dialog still open before the reference is replaced; otherwise the old
        // dialog could no longer be reached to dismiss it.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests registered under the tag "userbagList" before the base teardown
        // runs.
        PsimHttpUtils.getInstance().cancelByTag("userbagList");
        super.onDestroy();
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * From here down, each contract callback passes this fragment and its argument to
     * PlayerViewBridge and does nothing else.
     */
    @Override
    public void addOperateFriend(String data) {
        PlayerViewBridge.addOperateFriend(this, data);
    }

    @Override
    public void attentMatch(PSimBaseResponse baseEntity) {
        PlayerViewBridge.attentMatch(this, baseEntity);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseEntity) {
        PlayerViewBridge.availablePackage(this, baseEntity);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse baseEntity) {
        PlayerViewBridge.drawHistoryList(this, baseEntity);
    }

    @Override
    public void drawPackage(PSimBaseResponse baseEntity) {
        PlayerViewBridge.drawPackage(this, baseEntity);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse baseEntity) {
        PlayerViewBridge.getLiveInfo(this, baseEntity);
    }

    @Override
    public void getOnline(PSimOnline online) {
        PlayerViewBridge.getOnline(this, online);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse baseEntity) {
        PlayerViewBridge.getQuizBalance(this, baseEntity);
    }

    @Override
    public void packageList(PSimBaseResponse baseEntity) {
        PlayerViewBridge.packageList(this, baseEntity);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse baseEntity) {
        PlayerViewBridge.packageWinnerList(this, baseEntity);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse baseEntity) {
        PlayerViewBridge.returnHistoryList(this, baseEntity);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse baseEntity) {
        PlayerViewBridge.sendHistoryList(this, baseEntity);
    }

    @Override
    public void sendPackage(PSimBaseResponse baseEntity) {
        PlayerViewBridge.sendPackage(this, baseEntity);
    }

    @Override
    public void sendSuccess(String data) {
        PlayerViewBridge.sendSuccess(this, data);
    }

    @Override
    public void setLiveChat(PSimChatResponse data) {
        PlayerViewBridge.setLiveChat(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        PlayerViewBridge.setMatchInfo(this, data);
    }

    @Override
    public void setNotalk(ArrayList list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    @Override
    public void showMessage(String message) {
        PlayerViewBridge.showMessage(this, message);
    }

    @Override
    public void getLiveInfo(boolean fromHome, PSimInfo info, PSimChatResponse chatResponse) {
        PlayerViewBridge.getLiveInfo(this, fromHome, info, chatResponse);
    }

    /**
     * Implemented by the host to receive the gift the user checks in the pager.
     */
    public interface ActionListener {
        void onItemChecked(PSimChatGiftBean item);
    }
}
