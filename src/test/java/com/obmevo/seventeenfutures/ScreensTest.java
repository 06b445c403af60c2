/*
 * Opens the message list, a message's detail, the notice page and the feedback form, and checks
 * the texts each shows and where each goes. The list passes a message to MessageDetailActivity
 * only through the msgTitle, msgFrom, msgTime and msgContent extras, and the detail test feeds
 * that intent back through start. Feedback is checked against the news server's received list, and
 * its failure path is checked with the server stopped.
 */
package com.obmevo.seventeenfutures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obmevo.seventeenfutures.activity.FeedBackActivity;
import com.obmevo.seventeenfutures.activity.MessageActivity;
import com.obmevo.seventeenfutures.activity.MessageDetailActivity;
import com.obmevo.seventeenfutures.activity.WxtsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens that the profile's entries open.
 */
public class ScreensTest extends AppTest {

    /**
     * Reads a view's text as a String so that assertEquals can compare it; a view that is not a
     * TextView fails with a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MessageActivity openMessages() {
        return start(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
    }

    @Test
    public void messagesListOpensTheMessage() {
        MessageActivity messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.message_recycler);
        // The three messages are checked right after start, with no waitFor.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("欢迎使用期货资讯", texts(list, R.id.message_item_title).get(0));
        // Clicking child 1 must pass the second message's fields as extras.
        click(list.getChildAt(1));
        Intent detail = nextStarted(messages);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("外汇频道已更新", detail.getStringExtra("msgTitle"));
        assertEquals("系统消息", detail.getStringExtra("msgFrom"));
        assertEquals("2026-12-08 10:30", detail.getStringExtra("msgTime"));
        assertTrue(detail.getStringExtra("msgContent").startsWith("资讯页新增"));
    }

    @Test
    public void messageDetailShowsTheMessageAndCloses() {
        MessageActivity messages = openMessages();
        click(((RecyclerView) messages.findViewById(R.id.message_recycler)).getChildAt(0));
        MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted(messages));
        assertEquals("消息详情", text(detail, R.id.title_name));
        assertEquals("欢迎使用期货资讯", text(detail, R.id.message_detail_title));
        // The detail shows sender and time in one view, joined by four spaces.
        assertEquals("系统消息    2026-12-01 09:00", text(detail, R.id.message_detail_time));
        assertTrue(text(detail, R.id.message_detail_content).startsWith("感谢您的使用"));
        click(detail.findViewById(R.id.title_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void noticePageShowsTheNotice() {
        WxtsActivity notice = start(WxtsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WxtsActivity.class));
        assertEquals("温馨提示", text(notice, R.id.title_name));
        // The notice must equal the wxts_notice string resource exactly.
        assertEquals(notice.getString(R.string.wxts_notice), text(notice, R.id.wxts_content));
        click(notice.findViewById(R.id.title_back));
        assertTrue(notice.isFinishing());
    }

    private static FeedBackActivity openFeedback() {
        return start(FeedBackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedBackActivity feedback = openFeedback();
        // An empty text is refused with a toast, before anything is sent.
        click(feedback.findViewById(R.id.feedback_send));
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("希望增加原油频道");
        click(feedback.findViewById(R.id.feedback_send));
        // The screen finishes only after the send succeeds, so the test waits for that before it
        // checks the toast and the server's list.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(server.feedback.contains("希望增加原油频道"));
    }

    @Test
    public void feedbackFailureKeepsTheScreen() throws Exception {
        // With the server stopped the send fails, and the screen shows the network toast and stays
        // open.
        stopServer();
        FeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("意见");
        click(feedback.findViewById(R.id.feedback_send));
        waitFor(() -> "网络好像有点问题，请稍后重试".equals(toast()));
        assertFalse(feedback.isFinishing());
    }
}
