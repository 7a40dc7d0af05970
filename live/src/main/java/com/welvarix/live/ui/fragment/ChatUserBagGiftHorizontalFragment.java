/*
 * Loads the user's bag items and shows them in a ViewPager through a
 * ChatUserBagGiftPagerHorizontalAdapter, fetching again on every resume. The response passes
 * through HttpUtils.check. A non-null result has its "data" array parsed into UserBag objects,
 * which fill a new adapter, and the empty view is hidden; a null result only shows the empty view.
 * The fragment listens to the adapter and forwards each selected ChatGiftBean to the
 * ActionListener its host registered.
 */
package com.welvarix.live.ui.fragment;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.UserBag;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.ChatUserBagGiftPagerHorizontalAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.widget.Dialogs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 聊天室 礼物
 */
public class ChatUserBagGiftHorizontalFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View,
        ChatUserBagGiftPagerHorizontalAdapter.ActionListener {
    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.rl_null)
    FrameLayout emptyView;

    /**
     * Rebuilt after every successful fetch; earlier instances are detached from the pager.
     */
    public ChatUserBagGiftPagerHorizontalAdapter  mChatBagGiftPagerAdapter;

    /**
     * One dialog at a time: showLoading closes the old one before storing the new one.
     */
    private Dialog dialog;

    public ChatUserBagGiftHorizontalFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * A new adapter is made for each result list, and this fragment is set as its listener so that
     * selections reach onItemChecked.
     */
    private void showBagGift(List<UserBag> beanList) {
            mChatBagGiftPagerAdapter = new ChatUserBagGiftPagerHorizontalAdapter(getContext(),beanList);
            viewPager.setAdapter(mChatBagGiftPagerAdapter);
            mChatBagGiftPagerAdapter.setActionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on each onResume, so the pages reflect the bag as it is when the user returns.
        HttpUtils.getInstance().userbagList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jSONObject = HttpUtils.getInstance().check(response);
                // An empty "data" array is not treated as empty here: it still builds an adapter
                // and hides the empty view. Only a null check result shows it.
                if (jSONObject != null) {
                    // The array is serialized back to text and then parsed by fastjson into
                    // UserBag instances.
                    List<UserBag> list = JSON.parseArray(jSONObject.getJSONArray("data").toString(),UserBag.class);

                    showBagGift(list);
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemChecked(ChatGiftBean userBag) {
        // Without a host listener the selection goes nowhere.
        if (mActionListener != null) {
            mActionListener.onItemChecked(userBag);
        }
    }

    @Override
    public void hideLoading() {
        // A no-op before the first showLoading.
        if (null != dialog) dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        SuperPlayerContrat.View.super.showMessage(message);
    }

    @Override
    public void showLoading() {
        // Closes any open dialog first, so calling this twice does not stack dialogs.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    private ActionListener mActionListener;
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }
    /**
     * Set by the host through setActionListener to receive the gift picked in the pager.
     */
    public interface ActionListener {

        void onItemChecked(ChatGiftBean userBag);
    }
}
