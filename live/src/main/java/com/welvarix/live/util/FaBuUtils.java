package com.welvarix.live.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.welvarix.live.model.entity.LoginConfig;
import com.welvarix.live.ui.act.FabuTrendActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Uploads what the publish screen is about to post to COS (with the service the screen built from
 * the temporary keys), fills the screen's urls, blur_urls and video_url with the stored copies'
 * addresses, then lets the screen post (starPush). A paid moment (trend_price above 0) also gets
 * a blurred copy of each photo for those who have not paid. Uploads run one after another; a
 * failed one stops the post with a toast.
 */
public class FaBuUtils {

    private final FabuTrendActivity activity;

    public FaBuUtils(FabuTrendActivity activity) {
        this.activity = activity;
    }

    /**
     * Photo moment: starPush 1 (paid, one display type chosen), 2 (paid), 3 (free, display type
     * chosen) or 4 (free).
     */
    public void startPushPic() {
        List<String> photos = activity.mPhotosSnpl.getData();
        if (photos == null || photos.isEmpty()) {
            ToastUtils.showT("请选择图片");
            return;
        }
        if (!ready()) {
            return;
        }
        final boolean paid = activity.trend_price > 0;
        final boolean typed = !TextUtils.isEmpty(activity.single_display_type);
        List<String[]> jobs = new ArrayList<>();
        for (String photo : photos) {
            jobs.add(new String[]{photo, config().getCos_folder_image(), "image"});
            if (paid) {
                jobs.add(new String[]{blurredCopy(photo), config().getCos_folder_blurimage(), "blur"});
            }
        }
        activity.urls.clear();
        activity.blur_urls.clear();
        activity.showLoading();
        upload(jobs, 0, (job, url) -> {
            if ("blur".equals(job[2])) {
                activity.blur_urls.add(url);
            } else {
                activity.urls.add(url);
            }
        }, () -> activity.starPush(paid ? (typed ? 1 : 2) : (typed ? 3 : 4)));
    }

    /**
     * Video moment: the video and a cover frame of it; starPush 7 (display type chosen) or 8.
     */
    public void startPushVideo() {
        final String video = activity.video_url;
        if (TextUtils.isEmpty(video) || !new File(video).exists()) {
            ToastUtils.showT("请选择视频");
            return;
        }
        if (!ready()) {
            return;
        }
        final boolean typed = !TextUtils.isEmpty(activity.single_display_type);
        List<String[]> jobs = new ArrayList<>();
        jobs.add(new String[]{video, config().getCos_folder_image(), "video"});
        String cover = coverOf(video);
        if (cover != null) {
            jobs.add(new String[]{cover, config().getCos_folder_image(), "cover"});
        }
        activity.urls.clear();
        activity.showLoading();
        final String[] remote = new String[1];
        upload(jobs, 0, (job, url) -> {
            if ("video".equals(job[2])) {
                remote[0] = url;
            } else {
                activity.urls.add(url);
            }
        }, () -> {
            activity.video_url = remote[0];
            activity.starPush(typed ? 7 : 8);
        });
    }

    private interface OnUploaded {
        void onUploaded(String[] job, String url);
    }

    private LoginConfig config() {
        return MyUserInstance.getInstance().getUserConfig().getConfig();
    }

    private boolean ready() {
        if (activity.cosXmlService == null || MyUserInstance.getInstance().getUserConfig() == null
                || MyUserInstance.getInstance().getUserConfig().getConfig() == null) {
            ToastUtils.showT("上传服务未就绪，请稍后再试");
            return false;
        }
        return true;
    }

    private void upload(final List<String[]> jobs, final int index, final OnUploaded each, final Runnable done) {
        if (index >= jobs.size()) {
            done.run();
            return;
        }
        final String[] job = jobs.get(index);
        String name = "IMG_ANDROID_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
                + "_" + new Random().nextInt(99999) + suffix(job[0]);
        PutObjectRequest request = new PutObjectRequest(config().getCos_bucket(), job[1] + "/" + name, job[0]);
        activity.cosXmlService.putObjectAsync(request, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                each.onUploaded(job, result.accessUrl);
                upload(jobs, index + 1, each, done);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                activity.hideLoading();
                ToastUtils.showT("上传失败，请重试");
            }
        });
    }

    private static String suffix(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * A blurred JPEG of the photo in the cache folder (shrunk to a twentieth and scaled back up);
     * the photo itself when it can't be read.
     */
    private String blurredCopy(String photo) {
        Bitmap source = BitmapFactory.decodeFile(photo);
        if (source == null) {
            return photo;
        }
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 20), Math.max(1, source.getHeight() / 20), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        String saved = save(blurred, "blur_");
        return saved != null ? saved : photo;
    }

    /**
     * The first frame of the video as a JPEG in the cache folder; null when none can be read.
     */
    private String coverOf(String video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video);
            Bitmap frame = retriever.getFrameAtTime(0);
            return frame == null ? null : save(frame, "cover_");
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private String save(Bitmap bitmap, String prefix) {
        File file = new File(activity.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
