/*
 * Fetches the chat gift list from the server, shows it in a ViewPager, and passes the gift the
 * user picks on to an outside listener. initView sends the request. If the response check returns
 * an object, its "data" array is parsed into ChatGiftBean objects, a ChatGiftPagerAdapter is built
 * over them and set on the pager, and the empty placeholder is hidden; if the check returns null,
 * the placeholder is shown. The adapter reports picks back to this fragment, which forwards them
 * to the listener given through setActionListener.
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
import com.welvarix.live.ui.adapter.ChatGiftPagerAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.widget.Dialogs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ChatGiftFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View, ChatGiftPagerAdapter.ActionListener {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;
    /**
     * Null until the first successful load; each successful load replaces it.
     */
    public ChatGiftPagerAdapter mLiveGiftPagerAdapter;
    private ActionListener mActionListener;
    /**
     * The loading dialog currently shown, if any. showLoading replaces it and hideLoading
     * dismisses it.
     */
    private Dialog dialog;

    /**
     * This fragment is registered as the adapter's listener before the adapter goes on the pager,
     * so a pick on any page comes back through onItemChecked.
     */
    private void showGiftList(List<ChatGiftBean> list) {
        mLiveGiftPagerAdapter = new ChatGiftPagerAdapter(getContext(), list);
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
        return R.layout.fragment_chat_gift;
    }

    @Override
    protected void initView(View view) {
        // The callback writes to viewPager and emptyLayout, so those bound views must still be set
        // when the response arrives.
        HttpUtils.getInstance().getGiftList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result from check selects the empty-state branch below.
                JSONObject object = HttpUtils.getInstance().check(response);
                if (object != null) {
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
        mActionListener = actionListener;
    }

    /**
     * Any open dialog is dismissed before a new one is created, so repeated calls leave at most
     * one dialog on screen.
     */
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
