/*
 * Tests NewsActivity, one screen whose channalId extra chooses the channel it lists. Channel "60"
 * gives futures rows, while "gold", "nyhj", "55" and "56" give headline rows built on the
 * comment-row layout. Each test opens the screen against the news server and checks listing,
 * detail intents, paging, the empty and failure layouts, and retrying.
 */
package com.obmevo.seventeenfutures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmevo.seventeenfutures.activity.NewsActivity;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsActivityTest extends AppTest {

    private static NewsActivity open(String channel) {
        return start(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("titleName", "资讯").putExtra("channalId", channel));
    }

    @Test
    public void futuresChannelListsAndOpensDetail() throws Exception {
        NewsActivity news = open("60");
        RecyclerView list = news.findViewById(R.id.live_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("螺纹钢期货夜盘收涨", texts(list, R.id.futures_item_title).get(0));
        // The second futures row has no pictures, so its image is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.futures_item_img).getVisibility());
        click(list.getChildAt(0).findViewById(R.id.futures_ll));
        Intent detail = nextStarted(news);
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Futures rows open the detail screen with type "4" and the row's server url.
        assertEquals("4", detail.getStringExtra("type"));
        assertEquals(url("news/futures-1"), detail.getStringExtra("news_detail"));
    }

    @Test
    public void headlineChannelsShowTitleTimeAndImage() throws Exception {
        // Each entry holds the channel id, the news_detail value expected for its first row, and
        // the name that starts its title.
        String[][] channels = {{"gold", "h1", "黄金"}, {"nyhj", "h12", "能源"}, {"55", "h10", "要闻"}, {"56", "h14", "财经"}};
        for (String[] channel : channels) {
            // A new activity for each channel, and intents are read from that activity, so earlier
            // channels don't interfere.
            NewsActivity news = open(channel[0]);
            RecyclerView list = news.findViewById(R.id.live_recycle);
            // Waits on child views rather than the item count, since only the first row is read.
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(channel[2] + "头条：今日第1条", texts(list, R.id.comment_item_title).get(0));
            assertEquals("12-10 00:20", texts(list, R.id.comment_item_time).get(0));
            assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.comment_item_img)).getDrawable());
            click(list.getChildAt(0).findViewById(R.id.comment_ll));
            Intent detail = nextStarted(news);
            assertEquals("3", detail.getStringExtra("type"));
            // Headline rows pass a short id as news_detail, not a url, together with type "3".
            assertEquals(channel[1], detail.getStringExtra("news_detail"));
        }
    }

    @Test
    public void pagesRefreshesAndEndsWithToast() throws Exception {
        NewsActivity news = open("gold");
        RecyclerView list = news.findViewById(R.id.live_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The same paging as the news tab: 5 then 7, then the no-more toast, and a refresh back to
        // 5 with the first headline again.
        pull(news.findViewById(R.id.live_refresh), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        pull(news.findViewById(R.id.live_refresh), -300);
        waitFor(() -> "没有更多数据".equals(toast()));
        pull(news.findViewById(R.id.live_refresh), 300);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("黄金头条：今日第1条", texts(list, R.id.comment_item_title).get(0));
    }

    @Test
    public void emptyChannelShowsNoDataLayout() throws Exception {
        // A channel the server has nothing for shows the failure layout with the no-data text
        // instead of an empty list.
        NewsActivity news = open("none");
        waitFor(() -> news.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) news.findViewById(R.id.load_fail_tv)).getText().toString());
    }

    @Test
    public void failureLayoutRetries() throws Exception {
        stopServer();
        NewsActivity news = open("60");
        waitFor(() -> news.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        // Failure reuses the same layout with a network-problem text, and the layout's button
        // retries the load.
        assertEquals("网络好像有点问题", ((TextView) news.findViewById(R.id.load_fail_tv)).getText().toString());
        startServer();
        click(news.findViewById(R.id.load_fail_btn));
        RecyclerView list = news.findViewById(R.id.live_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // A successful retry hides the failure layout again.
        assertEquals(View.GONE, news.findViewById(R.id.load_fail_ll).getVisibility());
    }

    @Test
    public void loadMoreAfterFailureAsksForThatPageAgain() throws Exception {
        NewsActivity news = open("gold");
        RecyclerView list = news.findViewById(R.id.live_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        stopServer();
        pull(news.findViewById(R.id.live_refresh), -300);
        // Here a failed page-2 load shows the failure layout instead of a toast, and the next pull
        // must still fetch page 2, reaching 7 rows.
        waitFor(() -> news.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        startServer();
        pull(news.findViewById(R.id.live_refresh), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }
}
