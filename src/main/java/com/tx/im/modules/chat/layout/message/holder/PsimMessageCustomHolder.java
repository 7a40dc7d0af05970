/*
 * Renders custom one-to-one chat messages: the message extra is parsed as JSON with Gson, and only
 * the action "C2CRoomMessage" is shown as content, while other actions and parse failures show a
 * placeholder. After line breaks are normalised, layoutVariableViews either shows plain text,
 * turning "pqlink(" markers into clickable spans, or hands messages containing "pqimg(" to
 * performImage. performImage chooses between a bare image, with no bubble, and text with inline
 * image spans. initVariableViews must run first, since it binds the views and sets the image size
 * limit. Clicking a bare image downloads it with Glide on a worker thread and opens the photo
 * viewer on the local file.
 */
package com.tx.im.modules.chat.layout.message.holder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.gallalio.common.model.PSimFormatLinkData;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.PsimUIKit;
import com.tx.im.component.photoview.PsimPhotoViewActivity;
import com.tx.im.modules.message.PsimCustomC2CMessage;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.utils.PsimTimeUtil;
import com.tx.im.utils.PsimUIKitConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 功能 :自定义消息展示Holder<br>
 * -
 */
public class PsimMessageCustomHolder extends PsimMessageContentHolder {
    private ImageView content_image_iv;
    private EmojiTextView msgBodyText;
    private int maxWidth;
    private int timeMargin;
    private TextView tvTime;
    /**
     * Set by performImage; null or empty means the message is a single image, so a click opens the
     * viewer.
     */
    private ArrayList<PSimFormatLinkData> imgLinks;//自定义消息中的图片链接
    private ConstraintLayout v_img_item;
    /**
     * The starting value is replaced by 150dp in pixels in initVariableViews.
     */
    public int DEFAULT_MAX_SIZE = 18 * 30;

    public PsimMessageCustomHolder(View itemView) {
        super(itemView);
    }

    /**
     * The longer image side is scaled to DEFAULT_MAX_SIZE with integer division, e.g. with 450 px,
     * an 800x600 image gives 450x337 and a 600x800 image gives 337x450. If either dimension is 0
     * the params are left unchanged; the passed object is modified and returned.
     */
    private ViewGroup.LayoutParams getImageParams(PsimMessageInfo msg, ViewGroup.LayoutParams layoutParams) {
        if (msg.getImgWidth() != 0 && msg.getImgHeight() != 0) {
            if (msg.getImgWidth() > msg.getImgHeight()) {
                layoutParams.width = DEFAULT_MAX_SIZE;
                layoutParams.height = layoutParams.width * msg.getImgHeight() / msg.getImgWidth();
            } else {
                layoutParams.width = DEFAULT_MAX_SIZE * msg.getImgWidth() / msg.getImgHeight();
                layoutParams.height = DEFAULT_MAX_SIZE;
            }
        }

        return layoutParams;
    }

    private void performImage(final int position, final PsimMessageInfo msg) {

        // Reset because the holder is reused for other messages and must not keep the links of a
        // previous one.
        imgLinks = null;
        final ViewGroup.LayoutParams params = content_image_iv.getLayoutParams();
        final ViewGroup.LayoutParams layoutParams = getImageParams(msg, params);
        content_image_iv.setLayoutParams(layoutParams);

         PsimCustomC2CMessage msgContent = new Gson().fromJson(msg.getExtra().toString(), PsimCustomC2CMessage.class);
        if (msgContent != null && TextUtils.equals(msgContent.getAction(), "C2CRoomMessage")) {

            if (msgContent.getData() != null && msgContent.getData().getChat() != null) {
                String extra = msgContent.getData().getChat().getMessage();

                if (extra != null) {
                    // The image branch below requires the message to start with "pqimg(" and its
                    // first ")" to be its last character, as in "pqimg(a.png)".
                    int firstImgIndex = extra.indexOf("pqimg(");
                    int lastImgIndex = extra.indexOf(")");
                    extra = extra.replace("\\n", "\n").replace("<br>", "\n").replace("<br\n>", "\n");
                    Logger.e("customholder img path  extra:"+extra);
                    if (extra != null && lastImgIndex == extra.length() - 1 && firstImgIndex == 0) { //图片
                        // A bare image drops the bubble background and both pointer triangles.
                        msgContentFrame.setBackgroundResource(0);
                        ivRightTriangle.setVisibility(View.GONE);
                        ivLeftTriangle.setVisibility(View.GONE);
                        content_image_iv.setVisibility(View.VISIBLE);
                        msgBodyText.setVisibility(View.GONE);
                        // The image is loaded from the message's data path, not from the text,
                        // with every Glide disk cache strategy enabled.
                        Glide.with(content_image_iv.getContext()).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(msg.getDataPath()).into(content_image_iv);
                    } else if (firstImgIndex != -1) { //文本中包含图片
                        showTextBubble(msg);

                        // The returned links are non-empty when inline images were found, and then
                        // the click listener below does nothing.
                        imgLinks = PSimUtils.setImageSpan(extra, msgBodyText, msgBodyText.getContext(), PsimPhotoViewActivity.class);
                    } else {  //文本消息
                        showTextBubble(msg);
                        msgBodyText.setText(extra);

                        // "pqlink(" markers become clickable spans, and LinkMovementMethod is
                        // needed for those spans to receive taps.
                        if ( msgBodyText.getText().toString().indexOf("pqlink(")!=-1) {
                            msgBodyText.setText(PSimUtils.getClickaSpan(msgBodyText.getText().toString(),R.color.color_666666,false,msgBodyText.getContext()));
                            msgBodyText.setMovementMethod(LinkMovementMethod.getInstance());

                        }
                    }
                }
            }
        }

        v_img_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgLinks == null || imgLinks.isEmpty()) {  //消息--图片
                    // future.get() blocks until the download finishes, so it runs on a new thread
                    // rather than the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Future<File> future = Glide.with(content_image_iv.getContext())
                                    .load(msg.getDataPath())
                                    .downloadOnly(content_image_iv.getWidth(), content_image_iv.getHeight());

                            File file = null;
                            try {
                                file = future.get();
                                String destPath = file.getAbsolutePath();
                                Intent intent = new Intent(PsimUIKit.getAppContext(), PsimPhotoViewActivity.class);
                                // The activity is started from the application context, which
                                // needs FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("psim_image_data", destPath);
                                intent.putExtra("psim_self_message", msg.isSelf());
                                PsimUIKit.getAppContext().startActivity(intent);
                            } catch (ExecutionException | InterruptedException e) {
                            }

                        }
                    }).start();
                }
            }
        });

        v_img_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(position, v, msg);
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    private void showTextBubble(PsimMessageInfo msg) {
        // The triangle is shown on the sender's side: right for own messages, left for others.
        ivRightTriangle.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        ivLeftTriangle.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        msgContentFrame.setBackgroundResource(R.drawable.shape_corner_white5_psim);
        content_image_iv.setVisibility(View.GONE);
        msgBodyText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text_psim;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = msgContentView.findViewById(R.id.msg_body_tv);
        content_image_iv = msgContentView.findViewById(R.id.content_image_iv);
        v_img_item = msgContentView.findViewById(R.id.v_img_item);
        tvTime = msgContentView.findViewById(R.id.tv_time);
        // The text width is capped at screen width minus 121dp, and only when that result is
        // positive.
        maxWidth = ScreenUtils.getScreenWidth() - DpUtils.dp2px(121.0F, msgBodyText.getContext());
        timeMargin = DpUtils.dp2px(62.0F, msgBodyText.getContext());
        if (maxWidth > 0) {
            msgBodyText.setMaxWidth(maxWidth);
        }
        DEFAULT_MAX_SIZE = DpUtils.dp2px(150.0F, msgBodyText.getContext());
    }

    @Override
    public void layoutVariableViews(final int position, final PsimMessageInfo msg) {

        Log.i("TAG", "layoutVariableViews custom msgID:" + msg.getId());
        // The message time is in seconds, so it is multiplied by 1000 for Date.
        tvTime.setText(PsimTimeUtil.getMsgTimeStr(new Date(msg.getMsgTime() * 1000L)));
        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) tvTime.getLayoutParams();
        // The time label is pinned to the sender's side with a 62dp inner margin; the opposite
        // rule is removed first because the reused params may still carry it.
        if (msg.isSelf()) {
            timeParams.leftMargin = 0;
            timeParams.rightMargin = timeMargin;
            timeParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            timeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            timeParams.leftMargin = timeMargin;
            timeParams.rightMargin = 0;
            timeParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            timeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        tvTime.setLayoutParams(timeParams);

        if (msg.getExtra() != null) {
            try {
                PsimCustomC2CMessage msgContent = new Gson().fromJson(msg.getExtra().toString(), PsimCustomC2CMessage.class);
                if (msgContent != null && TextUtils.equals(msgContent.getAction(), "C2CRoomMessage")) {

                    if (msgContent.getData() != null && msgContent.getData().getChat() != null) {
                        String extra = msgContent.getData().getChat().getMessage();
                        if (extra != null) {
                            // The order matters: the escaped "\n" is turned into a real newline
                            // first, so "a<br\\n>b" becomes "a<br\n>b" and then "a\nb".
                            extra = extra.replace("\\n", "\n").replace("<br>", "\n").replace("<br\n>", "\n");
                        }
                         // performImage parses the extra again itself rather than receiving this
                         // normalised text.
                         if (extra != null &&extra.indexOf("pqimg(")!=-1) { //包含图片的自定义消息
                            performImage(position, msg);
                        }  else { //文本消息
                             showTextBubble(msg);
                             msgBodyText.setText(extra);

                             if ( msgBodyText.getText().toString().indexOf("pqlink(")!=-1) {
                                 msgBodyText.setText(PSimUtils.getClickaSpan(msgBodyText.getText().toString(),R.color.color_666666,false,msgBodyText.getContext()));
                                 msgBodyText.setMovementMethod(LinkMovementMethod.getInstance());

                             }

                             // A long press copies the shown text to the clipboard; returning
                             // false leaves the event unconsumed.
                             msgBodyText.setOnLongClickListener(new View.OnLongClickListener() {
                                 @Override
                                 public boolean onLongClick(View v) {
                                     ClipboardManager cm = (ClipboardManager) msgBodyText.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                     cm.setText(msgBodyText.getText());
                                     Toast.makeText(msgBodyText.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                     return false;
                                 }
                             });

                         }
                     }

                } else {
                    showTextBubble(msg);
                    String tip = "[不支持的自定义消息]";
                    msgBodyText.setText(Html.fromHtml(PsimUIKitConstants.covert2HTMLString(tip)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                showTextBubble(msg);
                msgBodyText.setText(Html.fromHtml(PsimUIKitConstants.covert2HTMLString("[不支持的自定义消息]")));
            }
        }

        // A font size of 0 keeps the size from the layout.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        if (msg.isSelf()) {
            properties.getRightChatContentFontColor();
            // Both sides use the same fixed grey colour for the text and the time.
            msgBodyText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666666));
            tvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666666));
        } else {
            properties.getLeftChatContentFontColor();
            msgBodyText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666666));
            tvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public void layoutViews(final int position, final PsimMessageInfo msg) {
        super.layoutViews(position, msg);

    }
}
