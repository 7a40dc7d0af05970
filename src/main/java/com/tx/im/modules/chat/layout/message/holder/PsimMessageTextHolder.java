/*
 * Renders a text chat message, switching to an image layout when the extra text contains a
 * "pqimg(" marker. initVariableViews must run first to find the views and convert dp sizes to
 * pixels. layoutVariableViews places the time label and then either hands off to performImage or
 * shows the normalised text, turning "pqlink(" markers into clickable spans. It finally applies
 * font size and colours from the shared properties. performImage follows the same layout choices
 * as the image holder but only loads a picture already stored on disk, and its listeners read the
 * imgLinks field set during that bind.
 */
package com.tx.im.modules.chat.layout.message.holder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.gallalio.common.model.PSimFormatLinkData;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.PsimUIKit;
import com.tx.im.component.photoview.PsimGlideEngine;
import com.tx.im.component.photoview.PsimPhotoViewActivity;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.utils.PsimTimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 用于显示文本消息
 */
public class PsimMessageTextHolder extends PsimMessageContentHolder {

    private int           maxWidth;
    private EmojiTextView msgBodyText;
    private ImageView     content_image_iv;
    private TextView tvTime;
    private int                  timeMargin;
    /**
     * Starts at 540 and is replaced with 150dp in pixels by initVariableViews; getImageParams uses
     * it as the longer image side.
     */
    public  int              DEFAULT_MAX_SIZE = 540;
    private ConstraintLayout     v_img_item;
    private ArrayList<PSimFormatLinkData> imgLinks;

    public PsimMessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text_psim;
    }

    @Override
    public void initVariableViews() {
        v_img_item = msgContentView.findViewById(R.id.v_img_item);
        content_image_iv = (ImageView) msgContentView.findViewById(R.id.content_image_iv);
        msgBodyText = (EmojiTextView) msgContentView.findViewById(R.id.msg_body_tv);
        tvTime = (TextView) msgContentView.findViewById(R.id.tv_time);

        // The screen width minus 121dp caps the text width; a result that is not positive leaves
        // the text view without a cap.
        maxWidth = ScreenUtils.getScreenWidth() - DpUtils.dp2px(121,msgBodyText.getContext());
        timeMargin = DpUtils.dp2px(62,msgBodyText.getContext());
        if (maxWidth > 0) {
            msgBodyText.setMaxWidth(maxWidth);
        }
        DEFAULT_MAX_SIZE = DpUtils.dp2px(150,msgBodyText.getContext());
    }

    @Override
    public void layoutVariableViews(int position, PsimMessageInfo msg) {
        Log.i("TAG", "layoutVariableViews text msgID:"+msg.getId());
        // Seconds times 1000L gives milliseconds for Date, computed in long arithmetic.
        tvTime.setText(PsimTimeUtil.getMsgTimeStr(new Date(msg.getMsgTime() * 1000L)));
        // Own messages put the time label at the right edge with a 62dp right margin, and others
        // at the left edge with a 62dp left margin. The opposite rule is removed because the
        // params object is reused when the holder is rebound.
        RelativeLayout.LayoutParams vLP = (RelativeLayout.LayoutParams) tvTime.getLayoutParams();
        if(msg.isSelf()){
            vLP.leftMargin = 0;
            vLP.rightMargin = timeMargin;
            vLP.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            vLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }else {
            vLP.leftMargin = timeMargin;
            vLP.rightMargin = 0;
            vLP.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            vLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        tvTime.setLayoutParams(vLP);


        if(msg.getExtra()!=null){
            // The extra is stringified, then literal backslash-n sequences and <br> tags become
            // real newlines.
            String msgextra =msg.getExtra().toString();
            if (msgextra != null) {
                msgextra = msgextra.replace("\\n","\n").replace("<br>","\n").replace("<br\n>","\n");
            }
            //判断是否包含图片
            if(msgextra.indexOf("pqimg(")!=-1){
                // A "pqimg(" marker anywhere in the text, not only at its start, sends the message
                // through the image path.
                performImage(position, msg);
            }else{
                // For plain text, a click listener left by an earlier image bind is dropped and
                // the image is hidden. With a null extra, none of these views change.
                v_img_item.setOnClickListener(null);
                content_image_iv.setVisibility(View.GONE);
                msgBodyText.setVisibility(View.VISIBLE);
                msgBodyText.setText(msgextra);

                if(msgextra.indexOf("pqlink(")!=-1){
                    // The text read back from the view is rebuilt with clickable spans, and
                    // LinkMovementMethod routes touches on the text view to those spans.
                    msgBodyText.setText(PSimUtils.getClickaSpan(msgBodyText.getText().toString(),R.color.color_666666,false,msgBodyText.getContext()));
                    msgBodyText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        // A font size or colour of 0 counts as unset and keeps the layout's value; a set colour
        // also overrides the time colour that performImage applied.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        // 设置消息的颜色属性
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
                tvTime.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
                tvTime.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
        // Set after performImage only while the text is shown, so for image messages with text
        // this copy listener replaces the one registered there. Returning false leaves the long
        // press unconsumed, so the click listener can still fire on release.
        if (msgBodyText.getVisibility() == View.VISIBLE) {
            v_img_item.setOnLongClickListener(v -> {
                ClipboardManager cmb = (ClipboardManager) msgBodyText.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(msgBodyText.getText());
                Toast.makeText(msgBodyText.getContext(),"复制成功",Toast.LENGTH_SHORT).show();
                return false;
            });
        }
    }


    private void performImage(final int position, final PsimMessageInfo msg) {
        tvTime.setText(PsimTimeUtil.getMsgTimeStr(new Date(msg.getMsgTime() * 1000L)));
        // This time colour may be overridden by the per-side colour that layoutVariableViews
        // applies afterwards.
        tvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_one));

        ViewGroup.LayoutParams params2 = content_image_iv.getLayoutParams();
        // getImageParams changes and returns the same params object before it is reapplied.
        params2 = getImageParams(msg,params2);
        content_image_iv.setLayoutParams(params2);

        if(msg.getExtra()!=null){
            String srcURL = msg.getExtra().toString();
            int begin = srcURL.indexOf("pqimg(");
            // The indexes come from the raw extra text, while the image-only test compares against
            // the length of the normalised text. For example, "pqimg(a.jpg)" gives begin 0, end 11
            // and length 12.
            int end = srcURL.indexOf(")");
            srcURL = srcURL.replace("\\n", "\n").replace("<br>", "\n").replace("<br\n>", "\n");
            //判断内容是否只有一张图片
            if(srcURL!=null&&(end == srcURL.length()-1)&&begin==0){
                // For the image-only case, the background and both triangles are removed and the
                // picture replaces the text.
                msgContentFrame.setBackgroundResource(0);
                ivRightTriangle.setVisibility(View.GONE);
                ivLeftTriangle.setVisibility(View.GONE);
                content_image_iv.setVisibility(View.VISIBLE);
                msgBodyText.setVisibility(View.GONE);
                // With no links recorded, a click downloads and opens this single picture.
                imgLinks = null;
                // Only a stored data path is loaded, with a corner radius of 10. No download
                // starts here, so without a path the image view keeps its previous content.
                if(!TextUtils.isEmpty(msg.getDataPath())) {
                    PsimGlideEngine.loadCornerImage(msg.getDataPath(), null, 10, content_image_iv);
                }
            }else if(begin!=-1){
                // For text with inline images, the bubble shows the sender-side triangle, and
                // setImageSpan draws the images into the text and returns their links.
                if(msg.isSelf()){
                    ivRightTriangle.setVisibility(View.VISIBLE);
                    ivLeftTriangle.setVisibility(View.GONE);
                }else{
                    ivRightTriangle.setVisibility(View.GONE);
                    ivLeftTriangle.setVisibility(View.VISIBLE);
                }
                msgContentFrame.setBackgroundResource(R.drawable.shape_corner_white5_psim);
                content_image_iv.setVisibility(View.GONE);
                msgBodyText.setVisibility(View.VISIBLE);
                imgLinks = PSimUtils.setImageSpan(srcURL,msgBodyText,msgBodyText.getContext(), PsimPhotoViewActivity.class);
            }
        }
        // Registered on each image bind, replacing the previous listener; when links exist, the
        // click does nothing here.
        v_img_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imgLinks==null||imgLinks.isEmpty()){
                    // future.get() blocks until Glide has the file, so the work runs off the main
                    // thread. The cached path then opens the viewer in a new task started from the
                    // application context, and a failed download opens nothing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String path = "";
                            Future<File> future = Glide.with(content_image_iv.getContext()).load(msg.getDataPath()).downloadOnly(content_image_iv.getWidth(), content_image_iv.getHeight());
                            try {
                                File cacheFile = future.get();
                                path = cacheFile.getAbsolutePath();
                                Intent intent = new Intent(PsimUIKit.getAppContext(), PsimPhotoViewActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("psim_image_data", path);
                                intent.putExtra("psim_self_message", msg.isSelf());
                                PsimUIKit.getAppContext().startActivity(intent);

                            } catch (ExecutionException | InterruptedException e) {
                            }
                        }
                    }).start();
                }
            }
        });
        // Consumes the long press and forwards the row position and message. For image-and-text
        // messages, layoutVariableViews later replaces this listener with the copy listener.
        v_img_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(position, v, msg);
                }
                return true;
            }
        });
    }



    /**
     * Scales the reported size so the longer side equals DEFAULT_MAX_SIZE, keeping the aspect
     * ratio through integer division. A 0 dimension leaves the params unchanged.
     */
    private ViewGroup.LayoutParams getImageParams(PsimMessageInfo msg,ViewGroup.LayoutParams params){

        if (msg.getImgWidth() == 0 || msg.getImgHeight() == 0) {

        } else {
            if (msg.getImgWidth() > msg.getImgHeight()) {
                params.width = DEFAULT_MAX_SIZE;
                // For example, with a 450px maximum a 1000x400 image becomes 450x180
                // (400*450/1000).
                params.height = msg.getImgHeight() * params.width / msg.getImgWidth();

            } else {

                // With a 450px maximum, a 300x600 image becomes 225x450 (300*450/600).
                params.width = msg.getImgWidth() * DEFAULT_MAX_SIZE / msg.getImgHeight();
                params.height = DEFAULT_MAX_SIZE;
            }
        }
        return params;

    }
}
