/*
 * Offers share choices for a piece of text: WeChat, QQ, copying it, or the system share sheet,
 * plus a cancel button. The text goes in through newInstance's arguments bundle and is read in
 * initViewAndData, so the dialog must be created that way for content to be set. Before a share
 * runs, it can be reported to the server, and setShareMessage turns that reporting off for a
 * single dialog.
 */
package com.gallalio.simple.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimShareUtils;
import com.gallalio.simple.util.PsimUserInstance;

import gdut.bsx.share2.Share2;

public class PSimNewsShareDialog extends PSimBaseDialog {

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_copylink)
    LinearLayout llCopylink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Null until initViewAndData reads the arguments. Every share branch uses this value.
     */
    String content;

    @Override
    public void initViewAndData() {
        content = getArguments().getString("content");
    }

    /**
     * Starts true. setShareMessage(false) stops the server report in onViewClicked.
     */
    private boolean shareMessageEnabled = true;//是否触发分享的消息

    /**
     * Stores the text under "content", the key initViewAndData reads. Because it is in the
     * fragment arguments, it is kept when the fragment is recreated.
     */
    public static PSimNewsShareDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        PSimNewsShareDialog fragment = new PSimNewsShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_qq, R.id.iv_wechat, R.id.iv_copylink, R.id.iv_more, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Every bound click except cancel first reports a share to the server when a visitor
        // is logged in and reporting is enabled. The response is ignored.
        if (view.getId() != R.id.tv_cancel && PsimUserInstance.getInstance().visitorIsLogin() && shareMessageEnabled) {
            PsimHttpUtils.getInstance().addShareMessageStage(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                }
            });
        }
        // The share branches leave the dialog open. Only cancel dismisses it here.
        switch (view.getId()) {
            case R.id.iv_wechat:
                PsimShareUtils.shareWechat(getContext(), content);
                break;
            case R.id.iv_qq:
                PsimShareUtils.shareQQ(getContext(), content);
                break;
            case R.id.iv_copylink:
                // Copies content with PsimCommonUtils.copyMsg and then confirms with a short
                // toast.
                PsimCommonUtils.copyMsg(getContext(), content);
                ToastUtils.showShort("复制成功，快去分享吧！");
                break;
            case R.id.iv_more:
                // Opens the system share chooser with content as plain text, titled with the given
                // heading.
                new Share2.Builder(getActivity())
                        .setContentType("text/plain")
                        .setTextContent(content)
                        .setTitle("资讯分享")
                        .setOnActivityResult(997)
                        .build()
                        .shareBySystem();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns this as PSimBaseDialog, so the call can be chained before the dialog is shown.
     */
    public PSimBaseDialog setShareMessage(boolean b) {
        shareMessageEnabled = b;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_news_share_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_input;
    }
}
