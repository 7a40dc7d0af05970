/*
 * Loads the chat gift list from the server and shows it in a ViewPager through
 * ChatGiftPagerHorizontalAdapter, using the same layout as ChatGiftFragment. If the response
 * passes the check, its "data" array is parsed into ChatGiftBean objects and the empty placeholder
 * is hidden; otherwise the placeholder is shown. Gift picks go from the adapter to onItemChecked
 * and then to the listener given through setActionListener. A single dialog field backs
 * showLoading and hideLoading.
 */
package com.welvarix.live.ui.fragment;

import android.app.Dialog;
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
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.ChatGiftPagerHorizontalAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.widget.Dialogs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ChatGiftHorizontalFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View, ChatGiftPagerHorizontalAdapter.ActionListener {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;
    /**
     * Null until the first response that passes the check; each such response replaces it.
     */
    public ChatGiftPagerHorizontalAdapter mLiveGiftPagerAdapter;
    private ActionListener mActionListener;
    private Dialog dialog;

    /**
     * The adapter calls back into this fragment on a pick, which is why it is registered before
     * being set on the pager.
     */
    private void showGiftList(List<ChatGiftBean> list) {
        mLiveGiftPagerAdapter = new ChatGiftPagerHorizontalAdapter(getContext(), list);
        mLiveGiftPagerAdapter.setActionListener(this);
        viewPager.setAdapter(mLiveGiftPagerAdapter);
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        // This is the same layout as ChatGiftFragment, so the vp and rl_null views bound for this
        // class come from it.
        return R.layout.fragment_chat_gift;
    }

    @Override
    protected void initView(View view) {
        HttpUtils.getInstance().getGiftList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = HttpUtils.getInstance().check(response);
                if (object != null) {
                    // Expects the checked object to hold a "data" array; each element becomes one
                    // ChatGiftBean, in the order the response lists them.
                    List<ChatGiftBean> list = JSON.parseArray(object.getJSONArray("data").toString(), ChatGiftBean.class);
                    showGiftList(list);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemChecked(ChatGiftBean bean) {
        if (mActionListener != null) {
            mActionListener.onItemChecked(bean);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    @Override
    public void showLoading() {
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    public interface ActionListener {

        void onItemChecked(ChatGiftBean bean);
    }
}
