/*
 * Builds and shows a full-screen share sheet. Builder.create inflates the layout, creates the
 * dialog and makes the Builder the click listener for the share, copy, report and more rows. The
 * setters fill the title, content, link, id and type that onClick reads at click time, so they may
 * be called before or after create. The show, hide and hideDown methods need create to have run
 * first, because the row fields are only assigned there. The caller shows the returned dialog, and
 * the show override stretches its window.
 */
package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.ui.act.PSimReportItemActivity;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimShareUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import gdut.bsx.share2.Share2;

import org.greenrobot.eventbus.EventBus;

public class PSimShareDialog extends Dialog {
    public PSimShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show so they apply to the window now on
        // screen. A value of -1 for width and height is MATCH_PARENT, and the zero padding removes
        // the decor view's inset so the content reaches the edges.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns this same instance typed as Dialog.
     */
    public Dialog getDialog() {
        return this;
    }

    public static class Builder implements View.OnClickListener {
        TextView closeView;
        RelativeLayout saveLayout;
        RelativeLayout weiboLayout;
        RelativeLayout qqZoneLayout;
        RelativeLayout qqLayout;
        RelativeLayout wechatFriendLayout;
        RelativeLayout wechatLayout;
        PSimShareDialog dialog;
        String videoUrl = "";
        RelativeLayout downLayout;
        RelativeLayout layout10;
        private Context context;
        RelativeLayout moreLayout;
        LinearLayout bottomLayout;
        /**
         * The link used by every action; the copy row puts only this on the clipboard.
         */
        private String share_url = "";
        private String id = "";
        private String title = "";
        private String content = "";
        RelativeLayout reportLayout;
        RelativeLayout copyLayout;
        /**
         * Sent as REPORT_TYPE with report clicks; stays "1" unless setType changes it.
         */
        private String type = "1";
        private ProgressDialog mDownloadProgressDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public PSimShareDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // LayoutParams(-1, -2) on the next lines gives the content full width and wrapped
            // height.
            dialog = new PSimShareDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_share_layout_psim, (ViewGroup) null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(-1, -2));
            // Tapping rl_other closes the sheet.
            layout.findViewById(R.id.rl_other).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A horizontal progress dialog that neither the back key nor an outside touch can
            // cancel.
            mDownloadProgressDialog = new ProgressDialog(context);
            mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDownloadProgressDialog.setCancelable(false);
            mDownloadProgressDialog.setCanceledOnTouchOutside(false);
            wechatLayout = (RelativeLayout) layout.findViewById(R.id.rl_wechat);
            wechatFriendLayout = (RelativeLayout) layout.findViewById(R.id.rl_wechat_friend);
            qqLayout = (RelativeLayout) layout.findViewById(R.id.rl_qq);
            qqZoneLayout = (RelativeLayout) layout.findViewById(R.id.rl_qqzone);
            weiboLayout = (RelativeLayout) layout.findViewById(R.id.rl_weibo);
            saveLayout = (RelativeLayout) layout.findViewById(R.id.rl_save);
            closeView = (TextView) layout.findViewById(R.id.tv_close);
            downLayout = (RelativeLayout) layout.findViewById(R.id.rl_down);
            layout10 = (RelativeLayout) layout.findViewById(R.id.rl_10);
            moreLayout = (RelativeLayout) layout.findViewById(R.id.rl_more);
            // These rows share onClick below, which branches on the view id; closeView and
            // rl_other only dismiss.
            wechatLayout.setOnClickListener(this);
            wechatFriendLayout.setOnClickListener(this);
            qqLayout.setOnClickListener(this);
            qqZoneLayout.setOnClickListener(this);
            weiboLayout.setOnClickListener(this);
            saveLayout.setOnClickListener(this);
            moreLayout.setOnClickListener(this);
            closeView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bottomLayout = (LinearLayout) layout.findViewById(R.id.ll_bottom_2);
            reportLayout = (RelativeLayout) layout.findViewById(R.id.rl_jubao);
            copyLayout = (RelativeLayout) layout.findViewById(R.id.rl_fuzhi);
            reportLayout.setOnClickListener(this);
            copyLayout.setOnClickListener(this);
            dialog.setContentView(layout);
            // The download row starts hidden and unclickable; call hideDown(false) after create to
            // show it.
            hideDown(true);
            return dialog;
        }

        /**
         * Hiding also removes the listener, so the row cannot fire while it is gone; showing
         * restores this Builder as the listener.
         */
        public void hideDown(boolean hide) {
            if (hide) {
                downLayout.setOnClickListener(null);
                layout10.setVisibility(View.GONE);
            } else {
                downLayout.setOnClickListener(this);
                layout10.setVisibility(View.VISIBLE);
            }
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setVideo_url(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * On every click, whichever row was tapped, addShareMessageStage is called first when the
         * visitor is logged in, and its reply is ignored. The shared text is title, content and
         * link on three lines: title "A", content "B" and link "u" give "A\nB\nu". Rows with no
         * case here, such as rl_save, rl_weibo, rl_qqzone and rl_down, do nothing more.
         */
        public void onClick(View view) {
            String shareContent = title + "\n" + content + "\n" + share_url;
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimHttpUtils.getInstance().addShareMessageStage(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
            }
            switch (view.getId()) {
                case R.id.rl_fuzhi:

                    // Copies only share_url, not the three-line text, then calls setSharelive when
                    // visitorIsLogin2 holds.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", share_url));
                    PsimToastUtils.showT("复制成功");
                    if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                        PsimUserInstance.getInstance().setSharelive();
                    }
                    return;
                case R.id.rl_jubao:
                    // Nothing happens without an id. With an id, a logged-in visitor gets the
                    // report screen with the id and type while the sheet stays open; otherwise the
                    // sheet just closes.
                    if (!TextUtils.equals(id, "")) {
                        if (PsimUserInstance.getInstance().visitorIsLogin()) {
                            EventBus.getDefault().post(new LiveItemCliclEvent());
                            Intent intent = new Intent(context, PSimReportItemActivity.class);
                            intent.putExtra("REPORT_ID", id);
                            intent.putExtra("REPORT_TYPE", type);
                            context.startActivity(intent);
                            return;
                        }
                        dialog.dismiss();
                        return;
                    }
                    return;
                case R.id.rl_more:
                    // Hands the three-line text to the system share chooser. The cast needs the
                    // Builder's context to be a FragmentActivity; any other context throws
                    // ClassCastException.
                    new Share2.Builder((FragmentActivity) context).setContentType("text/plain")
                            .setTextContent(shareContent)
                            .setTitle(title)
                            .setOnActivityResult(997)
                            .build()
                            .shareBySystem();
                    return;
                case R.id.rl_qq:
                    // The rl_qq and rl_wechat rows call setSharelive when visitorIsLogin2 holds,
                    // share the three-line text through PsimShareUtils and post a
                    // LiveItemCliclEvent; neither row closes the sheet.
                    if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                        PsimUserInstance.getInstance().setSharelive();
                    }
                    PsimShareUtils.shareQQ(context, shareContent);
                    EventBus.getDefault().post(new LiveItemCliclEvent());
                    break;
                case R.id.rl_wechat:
                    if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                        PsimUserInstance.getInstance().setSharelive();
                    }
                    PsimShareUtils.shareWechat(context, shareContent);
                    EventBus.getDefault().post(new LiveItemCliclEvent());
                    break;
            }
        }

        /**
         * true shows both the rl_wechat and rl_qq rows and false hides both, so the two always
         * change together.
         */
        public void showWechatAndQQ(boolean b) {
            if (b) {
                wechatLayout.setVisibility(View.VISIBLE);
                qqLayout.setVisibility(View.VISIBLE);
                return;
            }
            wechatLayout.setVisibility(View.GONE);
            qqLayout.setVisibility(View.GONE);
        }

        public void hideCollect() {

        }

        /**
         * true shows the ll_bottom_2 row and false removes it from the layout.
         */
        public void showBottom2(boolean isVertical) {
            if (isVertical) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }
}
