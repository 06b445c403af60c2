/*
 * Html calls getDrawable once per img tag. The drawable it returns stays blank, with empty bounds,
 * until Glide's callback fills it, so text around a pending image lays out as if the image were
 * absent.
 */
package com.obmevo.seventeenfutures.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Gives each image of an article an empty drawable at once, fetches the image through Glide
 * (off the main thread), then puts it in that drawable and lays the text out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                // Bounds match the bitmap's pixel size, so the image is drawn unscaled.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Switching to level 1 selects the bitmap just added at that level.
                drawable.setLevel(1);
                // Setting the same text again makes the TextView measure anew and pick up the new
                // bounds.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
