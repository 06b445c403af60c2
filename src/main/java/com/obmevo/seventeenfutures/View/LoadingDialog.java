/*
 * Shows a bare ProgressBar in a PopupWindow and accepts show calls made before the anchor view has
 * a window. In that case showAtLocation posts a retry to the view, and the wanted flag lets a
 * later dismiss cancel that retry.
 */
package com.obmevo.seventeenfutures.View;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * A spinning loading indicator in a popup over the screen.
 */
public class LoadingDialog extends PopupWindow {

    /**
     * Whether it should show: dismiss before the parent is attached cancels the pending show.
     */
    private boolean wanted;

    public LoadingDialog(Activity activity) {
        super(new ProgressBar(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows over parent's window, or as soon as parent is attached to one.
     */
    @Override
    public void showAtLocation(final View parent, final int gravity, final int x, final int y) {
        wanted = true;
        if (parent.getWindowToken() == null) {
            // Without a window token the popup can't be shown yet, so the same call is queued on
            // parent and runs again once parent is attached.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    if (wanted) {
                        showAtLocation(parent, gravity, x, y);
                    }
                }
            });
        } else if (!isShowing()) {
            // The isShowing check makes a second show call while the popup is up do nothing.
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void dismiss() {
        // Cleared first, so a retry still queued on the parent finds wanted false and does
        // nothing.
        wanted = false;
        super.dismiss();
    }
}
