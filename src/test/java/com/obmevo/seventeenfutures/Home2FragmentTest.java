/*
 * Tests the news tab, Home2Fragment inside MainActivity. It covers the banner, the tab strip of
 * channels, and each channel page's list with paging, refresh, failure and detail taps.
 * openNewsTab starts MainActivity and taps the news tab. page() asks the ViewPager's
 * TabPagerAdapter for the fragment at a position and finds its list by id, which works only once
 * that fragment has a view.
 */
package com.obmevo.seventeenfutures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmevo.seventeenfutures.activity.MainActivity;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.adapter.TabPagerAdapter;

import org.junit.Test;

public class Home2FragmentTest extends AppTest {

    private static MainActivity openNewsTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_news));
        return main;
    }

    /**
     * The list of the channel page at position.
     */
    private static RecyclerView page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.home_new_vp);
        // Relies on getItem returning the fragment the pager already shows; getView() is null for
        // a fragment whose view was never created.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.stickyContentView1);
    }

    @Test
    public void bannerShowsServerBannersAndOpensDetail() throws Exception {
        MainActivity main = openNewsTab();
        ViewGroup banner = main.findViewById(R.id.home_new_bannar);
        // The banner's first child is its ViewPager and the second its caption TextView, and the
        // test depends on that order.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Waits for the adapter because the banner gets its data from the server.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("美联储维持利率不变，美元指数小幅走高", ((TextView) banner.getChildAt(1)).getText().toString());
        ImageView first = (ImageView) pages.getChildAt(0);
        waitFor(() -> first.getDrawable() != null);
        click(first);
        Intent detail = nextStarted(main);
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Banner taps open the detail screen with type "7" and a news path on the server.
        assertEquals("7", detail.getStringExtra("type"));
        assertEquals(url("news/banner-1"), detail.getStringExtra("news_detail"));
    }

    @Test
    public void channelTabPagesAndOpensDetail() throws Exception {
        MainActivity main = openNewsTab();
        RecyclerView list = page(main, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("汇市时讯：第1条市场观察", texts(list, R.id.vp2_item_title).get(0));
        assertEquals("107 阅读", texts(list, R.id.vp2_item_from).get(0));
        // The list's parent is the page's refresh layout, which pull() drives.
        ViewGroup refresh = (ViewGroup) list.getParent();
        pull(refresh, -300);
        // Pages grow from 5 to 7, a further up-pull only shows the no-more toast, and a down-pull
        // resets the list to the first page of 5.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        pull(refresh, -300);
        waitFor(() -> "没有更多数据".equals(toast()));
        pull(refresh, 300);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Channel rows open the detail screen with type "2" and the row's server url.
        click(list.getChildAt(0).findViewById(R.id.vp2_ll));
        Intent detail = nextStarted(main);
        assertEquals("2", detail.getStringExtra("type"));
        assertEquals(url("news/bottom-1"), detail.getStringExtra("news_detail"));
    }

    @Test
    public void tabTapShowsThatChannel() throws Exception {
        MainActivity main = openNewsTab();
        ViewGroup tabs = main.findViewById(R.id.home_new_tb);
        assertEquals("外汇热点", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tab 0 starts selected; tapping tab 1 moves both the pager and the selection.
        assertTrue(tabs.getChildAt(0).isSelected());
        click(tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_new_vp)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        RecyclerView list = page(main, 1);
        // Page 1 is a different channel with 2 rows, and its rows carry an image.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("外汇热点：第1条市场观察", texts(list, R.id.vp2_item_title).get(0));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.vp2_img)).getDrawable());
    }

    @Test
    public void channelLoadMoreAfterFailureAsksForThatPageAgain() throws Exception {
        MainActivity main = openNewsTab();
        RecyclerView list = page(main, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The failed page-2 load must be asked for again after the restart, ending at 7 rows.
        stopServer();
        pull((ViewGroup) list.getParent(), -300);
        waitFor(() -> "网络有点问题，请检查后重试".equals(toast()));
        startServer();
        pull((ViewGroup) list.getParent(), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void channelFailureShowsToast() throws Exception {
        // With no server, the first channel load fails and shows the failure toast.
        stopServer();
        openNewsTab();
        waitFor(() -> "网络有点问题，请检查后重试".equals(toast()));
    }
}
