package com.tx.im.component.photoview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tx.im.utils.PsimUIKitConstants;

/**
 * Full-screen view of a chat image. Shows the path or URL of the "psim_image_data" extra; when a
 * holder left the original image of an IM image message in mCurrentOriginalImage, that is
 * downloaded and shown instead once it arrives. A tap closes the screen.
 */
public class PsimPhotoViewActivity extends Activity {
    public static V2TIMImageElem.V2TIMImage mCurrentOriginalImage;

    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoView = new ImageView(this);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnClickListener(v -> finish());
        setContentView(photoView);

        String path = getIntent().getStringExtra("psim_image_data");
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(photoView);
        }
        final V2TIMImageElem.V2TIMImage original = mCurrentOriginalImage;
        mCurrentOriginalImage = null;
        if (original != null) {
            final String originalPath = PsimUIKitConstants.IMAGE_DOWNLOAD_DIR + original.getUUID();
            original.downloadImage(originalPath, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                }

                @Override
                public void onSuccess() {
                    if (!isFinishing() && !isDestroyed()) {
                        Glide.with(PsimPhotoViewActivity.this).load(originalPath).into(photoView);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }
}
