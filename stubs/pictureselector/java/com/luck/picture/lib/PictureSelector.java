// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureSelector.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the picker. The stand-in picks through the system's document picker
 * (ACTION_GET_CONTENT) and does no cropping or compressing: obtainMultipleResult turns the picked
 * items into local files in the app's cache and, where a crop was asked for, gives the same file
 * as the cut path.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        PictureSelectionModel.sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** mimeType is one of PictureMimeType.ofImage() / ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /** The items picked in the result Intent of forResult; an empty list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= PictureSelectionModel.sLastMaxSelectNum) {
                break;
            }
            String path = toLocalPath(uri);
            LocalMedia media = new LocalMedia(path, PictureSelectionModel.sLastMimeType);
            if (PictureSelectionModel.sLastEnableCrop) {
                media.setCutPath(path);
            }
            result.add(media);
        }
        return result;
    }

    private static String toLocalPath(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Context context = PictureSelectionModel.sAppContext;
        if (context == null) {
            return uri.toString();
        }
        File target = new File(context.getCacheDir(), "picture_" + System.nanoTime() + PictureSelectionModel.sLastSuffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return uri.toString();
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot copy " + uri, e);
            target.delete();
            return uri.toString();
        }
    }
}
