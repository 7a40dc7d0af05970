/*
 * Shows the user's bag items as pages in a ViewPager and reloads them from the server each time
 * the fragment resumes. onResume calls HttpUtils.userbagList. When the checked response is
 * non-null, its "data" array is parsed into UserBag objects and handed to a new
 * ChatBagGiftPagerAdapter, and the empty view is hidden; otherwise the empty view is shown. The
 * fragment registers itself as the adapter's listener and relays each chosen gift to the
 * ActionListener the host set.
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
import com.welvarix.live.ui.adapter.ChatBagGiftPagerAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.widget.Dialogs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 聊天室 礼物
 */
public class ChatUserBagGiftFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View,
        ChatBagGiftPagerAdapter.ActionListener {
    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.rl_null)
    FrameLayout emptyView;
    /**
     * Replaced on every successful load, so a reference kept from an earlier load points at an
     * adapter the pager no longer uses.
     */
    public ChatBagGiftPagerAdapter  mChatBagGiftPagerAdapter;

    /**
     * Holds only the latest loading dialog; showLoading dismisses the previous one before
     * overwriting this field.
     */
    private Dialog dialog;

    public ChatUserBagGiftFragment () {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Builds a fresh adapter for each list instead of updating the old one, then registers this
     * fragment so that taps in the pager arrive at onItemChecked.
     */
    private void showBagGift(List<UserBag> beanList) {
            mChatBagGiftPagerAdapter = new ChatBagGiftPagerAdapter(getContext(),beanList);
            viewPager.setAdapter(mChatBagGiftPagerAdapter);
            mChatBagGiftPagerAdapter.setActionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen refetches and rebuilds the bag
        // pages.
        HttpUtils.getInstance().userbagList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jSONObject = HttpUtils.getInstance().check(response);
                // Only a null result from check shows the empty view; an empty "data" array still
                // goes through showBagGift with the empty view hidden.
                if (jSONObject != null) {
                    // fastjson turns the "data" array back into a string and parses that string
                    // into a list of UserBag objects.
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
        // The selection is dropped when no host listener has been set.
        if (mActionListener != null) {
            mActionListener.onItemChecked(userBag);
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing until showLoading has created a dialog.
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
        // Dismisses any dialog still open, so repeated calls leave at most one dialog on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    private ActionListener mActionListener;
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }
    /**
     * The host implements this to receive the chosen gift; it has the same shape as the adapter's
     * interface that this fragment implements and relays.
     */
    public interface ActionListener {

        void onItemChecked(ChatGiftBean userBag);
    }
}
