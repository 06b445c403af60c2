/*
 * Loads images from a url into an ImageView through Glide, either plainly or with a placeholder
 * and a corner-rounding transform. The Context and Fragment overloads only choose which Glide
 * request manager to use, and that manager's lifecycle then governs the request. Both overloads
 * hand the rest of the work to one private builder.
 */
package com.obmevo.seventeenfutures.utils.image;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads images from their url through Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Uses no placeholder and no transform: the image is shown as Glide decodes it.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows placeholder until the image, rounded by transform, arrives.
     */
    public static void loadWithTransform(Context context, RoundCornerTransform transform, String url,
                                         ImageView imageView, int placeholder) {
        loadWithTransform(Glide.with(context), transform, url, imageView, placeholder);
    }

    public static void loadWithTransform(Fragment fragment, RoundCornerTransform transform, String url,
                                         ImageView imageView, int placeholder) {
        // Binding to the fragment lets Glide pause and cancel the request along with that
        // fragment's lifecycle instead of the whole activity's.
        loadWithTransform(Glide.with(fragment), transform, url, imageView, placeholder);
    }

    private static void loadWithTransform(RequestManager glide, RoundCornerTransform transform, String url,
                                          ImageView imageView, int placeholder) {
        // The placeholder is a drawable resource id, and it stays in the view until the
        // transformed image replaces it.
        glide.load(url).placeholder(placeholder).transform(transform).into(imageView);
    }
}
