/*
 * Wraps one Glide request for chat pictures. The request is started from the image view's own
 * context, so callers pass only the view, the source, the corner radius and an optional listener.
 */
package com.tx.im.component.photoview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class PsimGlideEngine {

    /**
     * Loads a local path or URL into the view, centre-cropped with corners of radius px.
     */
    public static void loadCornerImage(String path, RequestListener<Drawable> listener, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // picture. The listener hears whether the load succeeded or failed.
        Glide.with(imageView.getContext())
                .load(path)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .listener(listener)
                .into(imageView);
    }
}
