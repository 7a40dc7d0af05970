package com.tx.im.component.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps of the chat's custom faces, by the face key a face message carries (the path of the
 * face image). Decoded once, then kept.
 */
public class PsimFaceManager {
    private static final Map<String, Bitmap> faces = new HashMap<>();

    /**
     * The face bitmap, or null when the key names no readable image.
     */
    public static Bitmap getEmoji(String name) {
        if (name == null) {
            return null;
        }
        synchronized (faces) {
            Bitmap bitmap = faces.get(name);
            if (bitmap == null && new File(name).isFile()) {
                bitmap = BitmapFactory.decodeFile(name);
                if (bitmap != null) {
                    faces.put(name, bitmap);
                }
            }
            return bitmap;
        }
    }
}
