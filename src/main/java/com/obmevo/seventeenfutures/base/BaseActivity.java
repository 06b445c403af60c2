/*
 * Every screen extends this class for one lazily built LoadingDialog per activity, toasts through
 * ToastUtils, and the shared title bar wiring. Subclasses call initTitleBar after setContentView.
 */
package com.obmevo.seventeenfutures.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.View.LoadingDialog;
import com.obmevo.seventeenfutures.utils.ToastUtils;

/**
 * Base of every screen: the loading indicator and toasts.
 */
public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * Shows the loading indicator over the screen. Called in onCreate, it shows once the window
     * is attached.
     */
    public void showLoading(Context context) {
        // Built on first use and then kept, so repeated show calls reuse one popup instead of
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog((Activity) context);
        }
        // Anchored to the decor view, centred, with zero offsets.
        loadingDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    /**
     * Names the screen in the shared title bar, whose back button closes it.
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.title_name)).setText(title);
        // Both title ids must already be in the content view, so this runs only after
        // setContentView with a layout that includes them.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
