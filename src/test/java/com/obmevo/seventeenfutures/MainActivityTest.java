/*
 * Tests MainActivity's bottom tabs and the home screen's currency grid and live news list. shown()
 * scans the fragment manager for whichever of the three tab fragments is visible and asserts there
 * is at most one. Switching tabs must therefore hide the other fragments rather than leave several
 * visible.
 */
package com.obmevo.seventeenfutures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obmevo.seventeenfutures.activity.HomeBtnActivity;
import com.obmevo.seventeenfutures.activity.MainActivity;
import com.obmevo.seventeenfutures.fragment.Home2Fragment;
import com.obmevo.seventeenfutures.fragment.HomeFragment;
import com.obmevo.seventeenfutures.fragment.ProfileFragment;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTest {

    /**
     * Which of the three tabs' fragments is visible.
     */
    private Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Fragments of any other class are ignored.
            if (fragment.isVisible() && Arrays.asList(HomeFragment.class, Home2Fragment.class, ProfileFragment.class).contains(fragment.getClass())) {
                assertNull(shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        MainActivity main = start(MainActivity.class, null);
        assertEquals(HomeFragment.class, shown(main));
        click(main.findViewById(R.id.main_tab_news));
        assertEquals(Home2Fragment.class, shown(main));
        click(main.findViewById(R.id.main_tab_me));
        assertEquals(ProfileFragment.class, shown(main));
        click(main.findViewById(R.id.main_tab_home));
        assertEquals(HomeFragment.class, shown(main));
    }

    @Test
    public void currencyGridOpensItsChannel() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView grid = main.findViewById(R.id.home_hb_recycler);
        // Seven currencies in a grid with four columns lay out as two rows, of 4 and 3.
        waitFor(() -> grid.getChildCount() == 7);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("人民币", "美元", "欧元", "英镑", "澳元", "韩元", "日元"), texts(grid, R.id.find2_middle_tv));
        // Child 1 is the second currency; it opens HomeBtnActivity with its name and channel
        // number 372.
        click(grid.getChildAt(1));
        Intent intent = nextStarted(main);
        assertEquals(HomeBtnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("美元", intent.getStringExtra("title"));
        assertEquals("372", intent.getStringExtra("channelNumber"));
    }

    @Test
    public void liveNewsLoadsRefreshesAndLoadsMore() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView live = main.findViewById(R.id.home_kx_recycler);
        waitFor(() -> live.getAdapter().getItemCount() == 5);
        assertEquals("美国上周初请失业金人数低于预期", texts(live, R.id.live_content).get(0));
        // The live list pages from 5 to 10 rows.
        pull(main.findViewById(R.id.find2_refresh), -300);
        waitFor(() -> live.getAdapter().getItemCount() == 10);
        // A third pull adds nothing and only toasts, so the count stays at 10.
        pull(main.findViewById(R.id.find2_refresh), -300);
        waitFor(() -> "没有更多数据".equals(toast()));
        assertEquals(10, live.getAdapter().getItemCount());
        // A down-pull reloads just the first page of 5, starting with the same first item.
        pull(main.findViewById(R.id.find2_refresh), 300);
        waitFor(() -> live.getAdapter().getItemCount() == 5);
        assertEquals("美国上周初请失业金人数低于预期", texts(live, R.id.live_content).get(0));
    }

    @Test
    public void liveNewsFailureShowsToast() throws Exception {
        // The live list reports failure with its own toast text, different from the one the
        // channel screens use.
        stopServer();
        start(MainActivity.class, null);
        waitFor(() -> "网络较差，请刷新重试！".equals(toast()));
    }
}
