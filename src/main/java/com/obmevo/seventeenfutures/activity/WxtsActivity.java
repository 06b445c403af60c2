/*
 * Static screen that inflates the wxts layout and sets the shared title bar, with no data and no
 * listener besides the title bar's back button.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.base.BaseActivity;

/**
 * The notice page (温馨提示) of the profile's share entry.
 */
public class WxtsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxts);
        initTitleBar("温馨提示");
    }
}
