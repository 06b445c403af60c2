/*
 * Stores itself in a static field when the process starts, so utilities can reach a Context
 * without one being passed in. AvatarStore keeps the chosen avatar as Base64 text of PNG bytes in
 * the "avatar" preferences file.
 */
package com.obmevo.seventeenfutures.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Gives the utilities the application context, and keeps the user's avatar.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static final AvatarStore avatarStore = new AvatarStore();

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getContext returns null and AvatarStore calls fail, since each one
        // looks up instance when it is made.
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static AvatarStore getAvatarStore() {
        return avatarStore;
    }

    /**
     * The avatar that the user picked, as PNG bytes in the preferences, so it outlives a restart.
     */
    public static class AvatarStore {

        private SharedPreferences prefs() {
            return instance.getSharedPreferences("avatar", MODE_PRIVATE);
        }

        /**
         * The saved bytes, or null when no avatar is saved.
         */
        public byte[] getAvatar() {
            String avatar = prefs().getString("avatar", null);
            // Decodes with the same Base64 flags that saveAvatar encodes with, so the bytes come
            // back exactly as written.
            return avatar == null ? null : Base64.decode(avatar, Base64.DEFAULT);
        }

        public void saveAvatar(Bitmap bitmap) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            prefs().edit().putString("avatar", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        }

        public void clearAvatar() {
            // Removing the key makes getAvatar return null again.
            prefs().edit().remove("avatar").apply();
        }
    }
}
