/*
 * Titles the screen from the "title" extra. It then fills home_btn_content with a VpChild1Fragment
 * built from the "channelNumber" extra and "2", and leaves everything else to that fragment.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.fragment.VpChild1Fragment;

/**
 * One currency's news: started from the home grid with "title" and "channelNumber".
 */
public class HomeBtnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_btn);
        initTitleBar(getIntent().getStringExtra("title"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.home_btn_content, new VpChild1Fragment(getIntent().getStringExtra("channelNumber"), "2"))
                .commit();
    }
}
