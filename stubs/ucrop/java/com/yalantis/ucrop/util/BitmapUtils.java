/* Stand-in for uCrop (com.yalantis.ucrop.util.BitmapUtils): cropFileToTargetSize really scales an
   image file down with android.graphics. */
package com.yalantis.ucrop.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * Decodes sourcePath, turns it upright by its EXIF orientation, scales it down (keeping its
     * aspect ratio, never up) to fit maxWidth x maxHeight (a bound of 0 or less is no bound) and
     * writes it to target: PNG or WEBP when target is named so, else JPEG at quality 90.
     */
    public static void cropFileToTargetSize(String sourcePath, File target, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("cannot decode image " + sourcePath);
        }

        int degrees = 0;
        try {
            int orientation = new ExifInterface(sourcePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (IOException ignored) {
            // no EXIF: keep as decoded
        }
        boolean swap = degrees == 90 || degrees == 270;
        int width = swap ? bounds.outHeight : bounds.outWidth;
        int height = swap ? bounds.outWidth : bounds.outHeight;
        int boundW = maxWidth > 0 ? maxWidth : width;
        int boundH = maxHeight > 0 ? maxHeight : height;

        // Sample down by powers of two while the image stays at least as large as the bound.
        int sample = 1;
        while (width / (sample * 2) >= boundW && height / (sample * 2) >= boundH) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(sourcePath, options);
        if (decoded == null) {
            throw new IOException("cannot decode image " + sourcePath);
        }

        int decodedW = swap ? decoded.getHeight() : decoded.getWidth();
        int decodedH = swap ? decoded.getWidth() : decoded.getHeight();
        float scale = Math.min(1f, Math.min((float) boundW / decodedW, (float) boundH / decodedH));
        Bitmap result = decoded;
        if (scale < 1f || degrees != 0) {
            Matrix matrix = new Matrix();
            if (scale < 1f) matrix.postScale(scale, scale);
            if (degrees != 0) matrix.postRotate(degrees);
            result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }

        String name = target.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!result.compress(format, 90, out)) {
                throw new IOException("cannot write image " + target);
            }
        } finally {
            if (result != decoded) result.recycle();
            decoded.recycle();
        }
    }
}
