/*
 * Runs a full-screen share sheet for one content item. The Builder gathers the item's fields
 * through setters, and create() inflates the layout, wires most tiles to the Builder's own onClick
 * and returns the dialog. onClick builds a share text from title, content and share_url, then
 * routes the tile to a platform share helper, a collect request, the report screen, the clipboard
 * or the system chooser. create() must run before showBottom2, showWechatAndQQ, hideCollect or
 * hideDown, because those methods use view fields that only create() fills.
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.ui.act.ReportItemActivity;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ShareUtils;
import com.welvarix.live.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import gdut.bsx.share2.Share2;

public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    public Dialog getDialog() {
        return ShareDialog.this;
    }

    /**
     * Holds the item data and the view references found in create(), and also acts as the click
     * listener for the tiles. One Builder therefore serves one dialog at a time: calling create()
     * again replaces shareDialog and every view field.
     */
    public static class Builder implements View.OnClickListener {
        private Context context;
        /**
         * Assigned in create(); the close handlers and the logged-out branches of onClick dismiss
         * this instance.
         */
        ShareDialog shareDialog;

        /**
         * Builder constructor
         */
        public Builder(Context context) {
            this.context = context;
        }

        RelativeLayout wechatLayout, wechatFriendLayout, qqLayout, qqZoneLayout, weiboLayout, saveLayout, reportLayout, copyLayout,
                collectLayout,downLayout,tenLayout,moreLayout;
        LinearLayout bottomLayout;
        TextView closeText;

        private View contentView;

        private OnShareListener onShareListener;
        private OnCollectListener onCollectListener;

        /**
         * Every field defaults to an empty string, so the equals checks in onClick never fail on
         * null unless a setter is given null. An empty id blocks reporting, and an empty
         * is_collect blocks collecting.
         */
        private String share_url="",id="",title = "",image_url = "",is_collect = "",video_id = "";
        private Bitmap tumb;
        private String content = "";
        private String type = "1";//内容类型，2动态，3短视频

        public void setContent(String content) {
            this.content = content;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideo_url(String url) {
        }


        public void setTumb(Bitmap tumb) {
            this.tumb = tumb;
        }

        public void setId(String text) {
            this.id = text;
        }

        public void setShare_url(String intro) {
            this.share_url = intro;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }



        public void setImage_url(String imageUrl) {
            this.image_url = imageUrl;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public void setOnShareListener(OnShareListener listener) {

            this.onShareListener = listener;
        }

        public void setOnCollectListener(OnCollectListener listener) {

            this.onCollectListener = listener;
        }

        private TextView tv_8;
        private ImageView iv_8;
        /**
         * Create the custom dialog
         */
        public ShareDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            shareDialog = new ShareDialog(context, R.style.Dialog);

            View view = inflater.inflate(R.layout.dialog_share_layout, null);

            // The view is added here and set again by setContentView below, which leaves it as the
            // window's only content.
            shareDialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Tapping the rl_other view dismisses the dialog, the same as the close text does.
            view.findViewById(R.id.rl_other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                }
            });


            mDownloadProgressDialog = new ProgressDialog(context);
            mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置样式
            mDownloadProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
            mDownloadProgressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条s

            wechatLayout = (RelativeLayout) view.findViewById(R.id.rl_wechat);
            wechatFriendLayout = (RelativeLayout) view.findViewById(R.id.rl_wechat_friend);
            qqLayout = (RelativeLayout) view.findViewById(R.id.rl_qq);
            qqZoneLayout = (RelativeLayout) view.findViewById(R.id.rl_qqzone);
            weiboLayout = (RelativeLayout) view.findViewById(R.id.rl_weibo);
            saveLayout = (RelativeLayout) view.findViewById(R.id.rl_save);
            closeText = (TextView)view.findViewById(R.id.tv_close);
            downLayout = (RelativeLayout)view.findViewById(R.id.rl_down);
            tenLayout = (RelativeLayout)view.findViewById(R.id.rl_10);
            moreLayout = (RelativeLayout)view.findViewById(R.id.rl_more);
            // Each tile given this listener reaches onClick, which picks its action by switching
            // on the view id.
            wechatLayout.setOnClickListener(this);
            wechatFriendLayout.setOnClickListener(this);
            qqLayout.setOnClickListener(this);
            qqZoneLayout.setOnClickListener(this);
            weiboLayout.setOnClickListener(this);
            saveLayout.setOnClickListener(this);
            moreLayout.setOnClickListener(this);


            closeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                }
            });

            bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_2);

            reportLayout = (RelativeLayout) view.findViewById(R.id.rl_jubao);
            collectLayout = (RelativeLayout) view.findViewById(R.id.rl_collect);
            copyLayout = (RelativeLayout) view.findViewById(R.id.rl_fuzhi);
            reportLayout.setOnClickListener(this);
            collectLayout.setOnClickListener(this);
            copyLayout.setOnClickListener(this);


            tv_8 = (TextView) view.findViewById(R.id.tv_8);
            iv_8 = (ImageView) view.findViewById(R.id.iv_8);

            shareDialog.setContentView(view);
            // The dialog starts with the download tile detached from the listener and rl_10
            // hidden. Callers reveal them with hideDown(false) after create().
            hideDown(true);

            return shareDialog;
        }

        /**
         * Needs bottomLayout, which create() sets.
         */
        public void showBottom2(){
            bottomLayout.setVisibility(View.VISIBLE);
        }

        public void showWechatAndQQ(boolean is){
            if (is){
                wechatLayout.setVisibility(View.VISIBLE);
                qqLayout.setVisibility(View.VISIBLE);
            }else {
                wechatLayout.setVisibility(View.GONE);
                qqLayout.setVisibility(View.GONE);
            }
        }

        public void hideCollect(){
            collectLayout.setVisibility(View.GONE);
        }

        /**
         * With true, the listener is removed from downLayout but the tile stays visible, and rl_10
         * is hidden. With false, this Builder is reattached to downLayout and rl_10 is shown.
         */
        public void hideDown(boolean is){
            if (is){//隐藏
                downLayout.setOnClickListener(null);
                tenLayout.setVisibility(View.GONE);
            }else {
                downLayout.setOnClickListener(this);
                tenLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // For short videos (type "3") with a known video_id, the id is recorded on the
            // ShareUtils singleton before the tile is handled, so this runs for every tile click,
            // including report and copy. Both sides of & are always evaluated.
            if (type.equals("3") & !video_id.equals("")){
                ShareUtils.getInstance().setShort_video_id(video_id);
            }
            // Example: title "Hi", empty content and share_url "u" give "Hi\n\nu", with an empty
            // middle line. The QQ, WeChat and system-chooser cases use this text, while copy uses
            // share_url alone.
            String shareText = title+"\n"+ content + "\n" + share_url;
            switch (view.getId()) {
                case R.id.rl_qq://QQ
                    ShareUtils.shareQQ(context,shareText);
                    break;
                case R.id.rl_wechat://微信
                    ShareUtils.shareWechat(context,shareText);
                    break;
                case R.id.rl_collect://收藏
                    // A logged-in visitor toggles the state: is_collect "0" sends flag "1", and
                    // any other non-empty value sends "0". An empty is_collect returns without a
                    // request. A logged-out visitor only has the dialog dismissed.
                    if (MyUserInstance.getInstance().visitorIsLogin()){
                        if (is_collect.equals("")) return;
                        String flag = "0";
                        if (is_collect.equals("0")) flag = "1";
                        // Each braceless if covers just the single HttpUtils call below it. Only
                        // types "3" and "2" send a request; the default type "1" passes neither
                        // check and sends nothing. When the checked response has status "0", the
                        // listener receives the opposite of is_collect as read at response time.
                        if (type.equals("3"))
                        HttpUtils.getInstance().shortCollect(id, flag, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (HttpUtils.getInstance().check(response).get("status").toString().equals("0")) {
                                    if (onCollectListener != null) {
                                        if (is_collect.equals("0")) {
                                            onCollectListener.collect("1");
                                        } else {
                                            onCollectListener.collect("0");
                                        }
                                    }
                                }
                            }
                        });
                        if (type.equals("2"))
                            HttpUtils.getInstance().momentCollect(id, flag, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (HttpUtils.getInstance().check(response).get("status").toString().equals("0")) {
                                        if (onCollectListener != null) {
                                            if (is_collect.equals("0")) {
                                                onCollectListener.collect("1");
                                            } else {
                                                onCollectListener.collect("0");
                                            }
                                        }
                                    }
                                }
                            });

                    }else {
                        shareDialog.dismiss();
                    }

                    break;
                case R.id.rl_jubao://举报
                    // An empty id returns before the login check, so the dialog stays open even
                    // for a logged-out visitor. Otherwise the report screen receives the id and
                    // the current type as extras.
                    if (id.equals("")) return;
                    if (MyUserInstance.getInstance().visitorIsLogin()){
                        Intent intent = new Intent(context, ReportItemActivity.class);
                        intent.putExtra("REPORT_ID", id);
                        intent.putExtra("REPORT_TYPE", type);
                        context.startActivity(intent);
                    }else {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.rl_fuzhi://复制
                    // setSharelive depends on visitorIsLogin2, which is a separate check from the
                    // visitorIsLogin used by collect and report.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", share_url));
                    ToastUtils.showT("复制成功");
                    if (MyUserInstance.getInstance().visitorIsLogin2())
                        MyUserInstance.getInstance().setSharelive();
                    break;
                case R.id.rl_more://更多
                    // The cast requires context to be a FragmentActivity; any other Context throws
                    // ClassCastException here. 997 is the request code passed to Share2 for the
                    // activity result.
                    new Share2.Builder((FragmentActivity) context)
                            .setContentType("text/plain")
                            .setTextContent(shareText)
                            .setTitle(title)
                            .setOnActivityResult(997)
                            .build()
                            .shareBySystem();
                    break;
                default:
                    break;
            }

        }


        private ProgressDialog mDownloadProgressDialog;

    }

    public interface OnShareListener {
        void share(String title,String intro,String url,String roomid);
    }

    /**
     * Receives the new collected state, "1" or "0", after a collect request succeeds with status
     * "0".
     */
    public interface OnCollectListener {
        void collect(String is_collect);
    }

}
