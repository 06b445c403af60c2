/*
 * Reads and writes string settings in the private SharedPreferences file named "prefs". Each
 * setting is stored under its Key constant's name, and all access goes through one shared
 * instance.
 */
package com.obmevo.seventeenfutures.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmevo.seventeenfutures.base.MyApplication;

/**
 * The app's settings, in SharedPreferences.
 */
public class PrefsUtils {

    public enum Key {
        /**
         * "true" once the user has logged in.
         */
        LOGINSTATE,
        USERNAME
    }

    private static final PrefsUtils instance = new PrefsUtils();

    public static PrefsUtils getInstance() {
        return instance;
    }

    /**
     * Looked up on every call from the application context, so the instance holds no state;
     * MyApplication.getContext() must return a context before the first read or write.
     */
    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public String getString(Key key, String defValue) {
        return prefs().getString(key.name(), defValue);
    }

    public void putString(Key key, String value) {
        // apply() writes to disk asynchronously, but a getString that follows on the same
        // preferences already sees the new value.
        prefs().edit().putString(key.name(), value).apply();
    }
}
