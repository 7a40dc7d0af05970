/*
 * Shows a share sheet for one piece of text passed in through newInstance. initViewAndData reads
 * the text back from the arguments, and each icon click sends it to one channel: WeChat or QQ
 * through ShareUtils, the clipboard with a short toast, or the system share chooser. Cancel
 * dismisses.
 */
package com.welvarix.live.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.ShareUtils;

import gdut.bsx.share2.Share2;

public class NewsShareDialog extends BaseDialog {
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_copylink)
    LinearLayout llCopylink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    String shareContent;

    /**
     * The text travels in the fragment arguments under the "content" key, the same key
     * initViewAndData reads it back from.
     */
    public static NewsShareDialog newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        NewsShareDialog dialog = new NewsShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_news_share;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_input;
    }

    @Override
    public void initViewAndData() {
        shareContent = getArguments().getString("content");
    }

    @OnClick({R.id.iv_wechat, R.id.iv_qq, R.id.iv_copylink, R.id.iv_more, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The share actions leave the dialog open; only cancel dismisses it.
        switch (view.getId()) {
            case R.id.iv_wechat:
                ShareUtils.shareWechat(getContext(), shareContent);
                break;
            case R.id.iv_qq:
                ShareUtils.shareQQ(getContext(), shareContent);
                break;
            case R.id.iv_copylink:
                CommonUtils.copyMsg(getContext(), shareContent);
                ToastUtils.showShort("复制成功，快去分享吧！");
                break;
            case R.id.iv_more:
                // Hands the text to the system share chooser as plain text, started for a result
                // from the host activity.
                new Share2.Builder(getActivity())
                        .setContentType("text/plain")
                        .setTextContent(shareContent)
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


}
