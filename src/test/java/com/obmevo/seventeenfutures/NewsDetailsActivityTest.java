/*
 * Starts NewsDetailsActivity with the news_detail and type extras and checks three outcomes: an
 * article shown with its image, the failure panel for an id with no article, and a retry from that
 * panel after the server is back. Each test polls the screen's state with waitFor before it
 * asserts.
 */
package com.obmevo.seventeenfutures;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsDetailsActivityTest extends AppTest {

    /**
     * Builds the launch intent, with id in news_detail and type in type, both as strings.
     */
    private static Intent article(String id, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("news_detail", id).putExtra("type", type);
    }

    @Test
    public void showsTheArticleWithItsImage() throws Exception {
        NewsDetailsActivity details = start(NewsDetailsActivity.class, article("h1", "3"));
        TextView text = details.findViewById(R.id.news_details_tv);
        waitFor(() -> text.getText().toString().contains("黄金头条：今日第1条"));
        // Takes the first ImageSpan in the text; if the article's text holds no image span, this
        // fails with an index error.
        ImageSpan image = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0];
        // The span can exist before its picture is loaded, so the test waits for non-zero bounds
        // before it checks the exact width.
        waitFor(() -> image.getDrawable().getBounds().width() > 0);
        assertEquals(64, image.getDrawable().getBounds().width());
        assertEquals(View.GONE, details.findViewById(R.id.load_fail_ll).getVisibility());
    }

    @Test
    public void unknownArticleShowsFailure() throws Exception {
        NewsDetailsActivity details = start(NewsDetailsActivity.class, article("none", "2"));
        waitFor(() -> details.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, ((TextView) details.findViewById(R.id.news_details_tv)).length());
    }

    @Test
    public void retryLoadsOnceTheServerIsBack() throws Exception {
        stopServer();
        // Here news_detail holds a full address from url(), not an id.
        NewsDetailsActivity details = start(NewsDetailsActivity.class, article(url("news/banner-1"), "7"));
        waitFor(() -> details.findViewById(R.id.load_fail_ll).getVisibility() == View.VISIBLE);
        startServer();
        click(details.findViewById(R.id.load_fail_btn));
        TextView text = details.findViewById(R.id.news_details_tv);
        waitFor(() -> text.getText().toString().contains("美联储维持利率不变"));
        assertEquals(View.GONE, details.findViewById(R.id.load_fail_ll).getVisibility());
    }
}
