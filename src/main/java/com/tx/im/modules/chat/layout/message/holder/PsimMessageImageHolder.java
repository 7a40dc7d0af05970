/*
 * Renders an image chat message bubble, or a custom-face message, into a recycled list row.
 * initVariableViews must run first to find the views and convert the dp sizes to pixels.
 * layoutVariableViews then records the bound message and routes by message type to performImage or
 * performCustomFace. performImage sizes the image view through getImageParams and reads the
 * message's extra text to choose between a bare picture and text with inline image spans. When no
 * local path exists, it downloads the picture through the IM SDK. The click and long-click
 * listeners it registers read the message and the imgLinks field captured during that bind.
 */
package com.tx.im.modules.chat.layout.message.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.gallalio.common.model.PSimFormatLinkData;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.PsimUIKit;
import com.tx.im.component.face.PsimFaceManager;
import com.tx.im.component.photoview.PsimGlideEngine;
import com.tx.im.component.photoview.PsimPhotoViewActivity;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.utils.PsimTimeUtil;
import com.tx.im.utils.PsimUIKitConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 用于显示图片消息
 */
public class PsimMessageImageHolder extends PsimMessageContentHolder {
    private static final int DEFAULT_RADIUS = 10;
    /**
     * Starts at 540, but initVariableViews overwrites it with 150dp in pixels, so getImageParams
     * works with the converted value once views are initialised.
     */
    public  int              DEFAULT_MAX_SIZE = 540;

    private ConstraintLayout     v_img_item;
    private int                  maxWidth;
    private EmojiTextView        msgContent;
    private ImageView            contentImage;
    private TextView             tvTime;
    private int                  timeMargin;
    /**
     * Holds the UUIDs of images whose download has started and not yet reported success or error.
     * A rebind of the same message finds its UUID here and starts no second download.
     */
    private final List<String>   downloadEles   = new ArrayList<>();
    private int                  ImageWidth;
    private int                  ImageHeight;
    private ArrayList<PSimFormatLinkData> imgLinks;
    /**
     * Holds the message most recently bound to this holder. The download callback compares against
     * it so that a finished download is not drawn into a row now showing another message.
     */
    private PsimMessageInfo      boundMsg;

    public PsimMessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_image_psim;
    }

    @Override
    public void initVariableViews() {
        v_img_item = msgContentView.findViewById(R.id.v_img_item);
        msgContent = msgContentView.findViewById(R.id.msg_body_tv);
        contentImage = msgContentView.findViewById(R.id.content_image_iv);
        tvTime = msgContentView.findViewById(R.id.tv_time);

        // At a density of 3, 150dp gives 450px, which becomes the longer side of a sized image.
        DEFAULT_MAX_SIZE = DpUtils.dp2px(150,msgContent.getContext());
        // The text cap is the screen width minus 121dp; when that is not positive, no maximum
        // width is set.
        maxWidth = ScreenUtils.getScreenWidth() - DpUtils.dp2px(121,msgContent.getContext());
        if (maxWidth > 0) {
            msgContent.setMaxWidth(maxWidth);
        }
        timeMargin = DpUtils.dp2px(62,msgContent.getContext());
    }

    @Override
    public void layoutVariableViews(int position, PsimMessageInfo msg) {
        Log.i("TAG", "layoutVariableViews img msgID:"+msg.getId());
        // Stored before dispatch so that a download started below can tell whether this holder has
        // since been rebound. Message types other than the four listed leave the views as they
        // are.
        boundMsg = msg;

        // 32/33：图片消息，112/113：自定义表情消息
        switch (msg.getMsgType()) {
            case 32:
            case 33: {
                performImage(position, msg);
                break;
            }
            case 112:
            case 113: {
                performCustomFace(msg);
                break;
            }
        }
    }

    private void performCustomFace(final PsimMessageInfo msg) {
        // msgTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic for
        // Date.
        tvTime.setText(PsimTimeUtil.getMsgTimeStr(new Date(msg.getMsgTime() * 1000L)));
        tvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_one));
        V2TIMMessage timMessage = msg.getTimMessage();
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                V2TIMFaceElem faceElem = timMessage.getFaceElem();
                boolean is2x = new String(faceElem.getData()).contains("@2x");
                // The face data bytes are decoded into a string key for PsimFaceManager; a missing
                // bitmap falls back to the placeholder image.
                Bitmap bitmap = PsimFaceManager.getEmoji(new String(faceElem.getData()));
                if (bitmap == null) {
                    contentImage.setImageDrawable(msgContentView.getContext().getResources().getDrawable(R.mipmap.moren_psim));
                    return;
                }
                contentImage.setImageBitmap(bitmap);
                break;
        }
    }

    private void performImage(final int position, final PsimMessageInfo msg) {
        tvTime.setText(PsimTimeUtil.getMsgTimeStr(new Date(msg.getMsgTime() * 1000L)));

        // The time label sits on the sender's side: right-aligned with a 62dp right margin for own
        // messages, left-aligned with a 62dp left margin otherwise. The opposite rule is removed
        // because the params object carries over from earlier binds.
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

        tvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_one));

        ViewGroup.LayoutParams params2 = contentImage.getLayoutParams();
        // getImageParams changes and returns the same params object, and setting it again makes
        // the view lay out with the new size.
        params2 = getImageParams(msg,params2);
        contentImage.setLayoutParams(params2);
        final V2TIMImageElem imageElem = msg.getTimMessage().getImageElem();
        // Reset on each bind so that links from a message previously shown in this recycled holder
        // never reach the click handler.
        imgLinks = null;

        if(msg.getExtra()!=null){
            String srcURL = msg.getExtra().toString();
            // Both indexes are taken from the raw extra text, before the newline markers are
            // normalised.
            int begin = srcURL.indexOf("pqimg(");
            int end = srcURL.indexOf(")");
            // Turns literal backslash-n sequences and <br> tags into real newlines before the text
            // is checked or spanned.
            srcURL = srcURL.replace("\\n", "\n").replace("<br>", "\n").replace("<br\n>", "\n");
            //判断内容是否只有一张图片
            if(srcURL!=null&&(end == srcURL.length()-1)&&begin==0){
                // This is the image-only case: the text starts with "pqimg(" and its first ")" is
                // the last character. For example, "pqimg(a.jpg)" gives begin 0, end 11 and length
                // 12. The bubble background and both triangles are removed so the picture stands
                // alone.
                msgContentFrame.setBackgroundResource(0);
                ivRightTriangle.setVisibility(View.GONE);
                ivLeftTriangle.setVisibility(View.GONE);
                contentImage.setVisibility(View.VISIBLE);
                msgContent.setVisibility(View.GONE);
                // A stored local path is loaded directly with rounded corners; otherwise the SDK
                // image element is downloaded.
                if(!TextUtils.isEmpty(msg.getDataPath())) {
                    Logger.e("imageholder img path : "+msg.getDataPath());
                    PsimGlideEngine.loadCornerImage(msg.getDataPath(), null, DEFAULT_RADIUS, contentImage);
                } else if (imageElem != null){
                    // Only the first entry of type 1 is fetched; the loop breaks after starting
                    // its download or after finding that download already in progress.
                    List<V2TIMImageElem.V2TIMImage> list = imageElem.getImageList();
                    for (int i = 0; i < list.size(); i++) {
                        final V2TIMImageElem.V2TIMImage image = list.get(i);
                        if (image.getType() == 1) {
                            // The check and the add run under one lock, so two binds cannot both
                            // register the same UUID.
                            synchronized (downloadEles) {
                                if (downloadEles.contains(image.getUUID())) {
                                    break;
                                }
                                downloadEles.add(image.getUUID());
                            }
                            // The file is named after the UUID, so each image has one fixed
                            // download path.
                            final String path = PsimUIKitConstants.IMAGE_DOWNLOAD_DIR + image.getUUID();
                            image.downloadImage(path, new V2TIMDownloadCallback() {
                                @Override
                                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                                    Log.i(" progress current:", progressInfo.getCurrentSize() + ", total:" + progressInfo.getTotalSize());
                                }

                                @Override
                                public void onSuccess() {
                                    // Clearing the UUID lets a later bind retry. The path stored
                                    // on the message makes the next bind load from disk instead of
                                    // downloading again.
                                    downloadEles.remove(image.getUUID());
                                    msg.setDataPath(path);

                                    // The holder may have been recycled for another message while
                                    // the download ran; only a message that still matches is
                                    // drawn.
                                    if (boundMsg == msg) {
                                        PsimGlideEngine.loadCornerImage(msg.getDataPath(), null, DEFAULT_RADIUS, contentImage);
                                    }
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    // On failure only the UUID is released, and the image view
                                    // keeps whatever it showed.
                                    downloadEles.remove(image.getUUID());
                                    Log.e(" img getImage", code + ":" + desc);

                                }
                            });
                            break;
                        }
                    }

                }

            }else if(begin!=-1){
                // Here "pqimg(" appears but is not the whole text. The bubble is shown with the
                // triangle on the sender's side, and the text view renders the content with image
                // spans. setImageSpan returns the links of those spans, which the click handler
                // checks. When begin is -1, no view in this block changes.
                if(msg.isSelf()){
                    ivRightTriangle.setVisibility(View.VISIBLE);
                    ivLeftTriangle.setVisibility(View.GONE);
                }else{
                    ivRightTriangle.setVisibility(View.GONE);
                    ivLeftTriangle.setVisibility(View.VISIBLE);
                }
                msgContentFrame.setBackgroundResource(R.drawable.shape_corner_white5_psim);
                contentImage.setVisibility(View.GONE);
                msgContent.setVisibility(View.VISIBLE);
                imgLinks = PSimUtils.setImageSpan(srcURL,msgContent,msgContent.getContext(), PsimPhotoViewActivity.class);
            }
        }

        // Registered on every bind, replacing the listener of the message this row showed before.
        v_img_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an SDK image element, the type 0 entry is handed to the viewer through a
                // static field, and the viewer opens on the message's stored path.
                // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an
                // activity, starts it.
                if (imageElem != null) {

                    List<V2TIMImageElem.V2TIMImage> list = imageElem.getImageList();
                    for (int i = 0; i < list.size(); i++) {
                        V2TIMImageElem.V2TIMImage image = list.get(i);
                        if (image.getType() == 0) {
                            PsimPhotoViewActivity.mCurrentOriginalImage = image;
                            break;
                        }
                    }
                    Intent intent = new Intent(PsimUIKit.getAppContext(), PsimPhotoViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("psim_image_data", msg.getDataPath());
                    intent.putExtra("psim_self_message", msg.isSelf());
                    PsimUIKit.getAppContext().startActivity(intent);
                } else {
                    // Without an SDK element, the click acts only when the text carries no image
                    // links; a message with links ignores the click here.
                    if(imgLinks==null||imgLinks.isEmpty()) {
                        // future.get() blocks until Glide finishes, so the download runs on a
                        // separate thread. The cached file's path is then passed to the viewer,
                        // and a failed download opens nothing.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String path = "";
                                Future<File> future = Glide.with(contentImage.getContext()).load(msg.getDataPath()).downloadOnly(contentImage.getWidth(), contentImage.getHeight());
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
            }
        });
        // Returns true so the long press is consumed and no click follows; the row position and
        // message go to the shared long-click listener.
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
     * Scales the image's reported size so that its longer side equals DEFAULT_MAX_SIZE, keeping
     * the aspect ratio through integer division. If either dimension is 0, the params keep their
     * layout values.
     */
    private ViewGroup.LayoutParams getImageParams(PsimMessageInfo msg,ViewGroup.LayoutParams params){

        if (msg.getImgWidth() == 0 || msg.getImgHeight() == 0) {

        } else {
            if (msg.getImgWidth() > msg.getImgHeight()) {
                params.width = DEFAULT_MAX_SIZE;
                // For example, with a 450px maximum a 1200x800 image becomes 450x300
                // (800*450/1200).
                params.height = msg.getImgHeight() * params.width / msg.getImgWidth();

            } else {

                // Portrait and square images fix the height instead; with a 450px maximum, 600x900
                // becomes 300x450 (600*450/900).
                params.width = msg.getImgWidth() * DEFAULT_MAX_SIZE / msg.getImgHeight();
                params.height = DEFAULT_MAX_SIZE;

            }
        }


        return params;

    }
}
