/*
 * Bottom-bar selection goes from onCheckedChanged to showTab, which builds one transaction per
 * change. The chosen fragment is shown, or added into main_content, and every other fragment
 * already added is hidden.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.fragment.Home2Fragment;
import com.obmevo.seventeenfutures.fragment.HomeFragment;
import com.obmevo.seventeenfutures.fragment.ProfileFragment;

/**
 * The launcher: three tabs, home, news and profile, switched by the bottom bar. A tab's fragment
 * is added when it is first chosen, and after that shown and hidden, so it keeps its state.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Indexes line up with tabIds: position i in both arrays is the same tab, so reordering one
     * array means reordering the other.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Home2Fragment(), new ProfileFragment()};
    private final int[] tabIds = {R.id.main_tab_home, R.id.main_tab_news, R.id.main_tab_me};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
        // Tab 0 is opened directly, because setting the listener does not fire for the group's
        // current check.
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabIds.length; i++) {
            // An id not in tabIds matches nothing, and the current tab stays in place.
            if (tabIds[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.main_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
