/*
 * Opens the uri through the application's ContentResolver and decodes the stream with
 * BitmapFactory.
 */
package com.obmevo.seventeenfutures.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.obmevo.seventeenfutures.base.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * The bitmap behind a content or file uri, or null when it can't be read.
     */
    public static Bitmap decodeUri(String uri) {
        try {
            InputStream in = MyApplication.getContext().getContentResolver().openInputStream(Uri.parse(uri));
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closed in finally, so the stream is released even if decoding fails.
                in.close();
            }
        } catch (IOException e) {
            // Also covers a missing file, which openInputStream reports as FileNotFoundException.
            return null;
        }
    }
}
