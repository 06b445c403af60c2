/*
 * Shows short toasts with the given text, either on the caller's context or on the application's
 * context.
 */
package com.obmevo.seventeenfutures.utils;

import android.content.Context;
import android.widget.Toast;

import com.obmevo.seventeenfutures.base.MyApplication;

public class ToastUtils {

    /**
     * A short toast through the application context.
     */
    public static void show(String text) {
        // Relies on MyApplication.getContext() returning a context, so it can be called from
        // places that hold no context of their own.
        show(MyApplication.getContext(), text);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
