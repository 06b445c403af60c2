/*
 * Tests the currency channel screen (HomeBtnActivity) and the video list (MoreVidelActivity)
 * against the news server. It covers the first page, loading more by pulling up, refreshing, and
 * what each screen shows when the server is down. Each screen is opened with the intent extras it
 * reads, and the row counts waited for, such as 5 then 6, are what the server returns for these
 * channels.
 */
package com.obmevo.seventeenfutures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.obmevo.seventeenfutures.activity.HomeBtnActivity;
import com.obmevo.seventeenfutures.activity.MoreVidelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The currency channel screen and the video list.
 */
public class ChannelListsTest extends AppTest {

    /**
     * The same title and channelNumber extras that the home currency grid sends for its second
     * entry.
     */
    private static HomeBtnActivity openCurrency() {
        return start(HomeBtnActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeBtnActivity.class)
                .putExtra("title", "美元").putExtra("channelNumber", "372"));
    }

    private static MoreVidelActivity openVideos() {
        return start(MoreVidelActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreVidelActivity.class)
                .putExtra("titleName", "视频").putExtra("channelId", "1"));
    }

    @Test
    public void currencyScreenListsItsChannel() throws Exception {
        HomeBtnActivity currency = openCurrency();
        assertEquals("美元", ((TextView) currency.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = currency.findViewById(R.id.stickyContentView1);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("美元：第1条市场观察", texts(list, R.id.vp1_item_title).get(0));
        // The first row's time view is expected to show the requested channel number, 372.
        assertEquals("372", texts(list, R.id.vp1_item_time).get(0));
        // Pulling up loads the next page, one more row, taking the list from 5 to 6.
        pull(currency.findViewById(R.id.vpchild_refresh1), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void currencyScreenRetriesAfterFailure() throws Exception {
        // Stopped before the screen opens, so the first load fails and the retry view appears with
        // the failure toast.
        stopServer();
        HomeBtnActivity currency = openCurrency();
        View retry = currency.findViewById(R.id.vp1_tv);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("网络有点问题，请检查后重试", toast());
        // Restarted on the same port before tapping retry; a successful load then hides the retry
        // view.
        startServer();
        click(retry);
        RecyclerView list = currency.findViewById(R.id.stickyContentView1);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void currencyLoadMoreAfterFailureAsksForThatPageAgain() throws Exception {
        HomeBtnActivity currency = openCurrency();
        RecyclerView list = currency.findViewById(R.id.stickyContentView1);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Stopping after the first page makes the page-2 request fail. The second pull must ask
        // for the same page again, which ends at 6 rows.
        stopServer();
        pull(currency.findViewById(R.id.vpchild_refresh1), -300);
        waitFor(() -> "网络有点问题，请检查后重试".equals(toast()));
        startServer();
        pull(currency.findViewById(R.id.vpchild_refresh1), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void videosListWithPlayersAndReleaseOffScreen() throws Exception {
        MoreVidelActivity videos = openVideos();
        assertEquals("视频", ((TextView) videos.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = videos.findViewById(R.id.live_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Playback is faked by registering the first row's player as the media source and as the
        // first-floor player, with no real playback.
        JzvdStd first = list.getChildAt(0).findViewById(R.id.videoplayer);
        assertEquals("一分钟看懂期货交割", first.titleTextView.getText().toString());
        JZMediaManager.setDataSource(first.jzDataSource);
        JzvdMgr.setFirstFloor(first);
        // Pulling up scrolls the first row, the playing one, off the screen.
        pull(videos.findViewById(R.id.live_refresh), -300);
        // With no more data an up-pull only toasts, and scrolling the playing row away must
        // release it, leaving no current player.
        assertEquals("暂无更多数据", toast());
        assertNull(JzvdMgr.getCurrentJzvd());
        // A refresh replaces the list.
        boolean[] changed = {false};
        // A refresh keeps the count at 3, so the observer is what proves the list was replaced
        // through notifyDataSetChanged.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        pull(videos.findViewById(R.id.live_refresh), 300);
        waitFor(() -> changed[0]);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void videosFailureShowsLayout() throws Exception {
        // With no server the video screen shows its failure layout.
        stopServer();
        MoreVidelActivity videos = openVideos();
        waitFor(() -> videos.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
    }
}
