/*
 * Base for the app's Robolectric tests. Before each test it makes sure one NewsServer is running
 * on the port taken from the news_server string resource. It also offers helpers that drive the UI
 * and then idle the main looper. The server is static and kept across tests: stopServer() lets a
 * test exercise network failure, and startServer() brings the server back, either inside that test
 * or in the next test's @Before. Because responses arrive on other threads, tests poll with
 * waitFor instead of asserting right after an action.
 */
package com.obmevo.seventeenfutures;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the stand-in news server, started on the port of the
 * app's news_server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Null means stopped; shared by every subclass and test in the same JVM.
     */
    protected static NewsServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // url("") is just the news_server base, so its port is the one the app will contact;
            // Uri.getPort returns -1 when the base names no port.
            server = new NewsServer(Uri.parse(url("")).getPort());
        }
    }

    /**
     * The address of path on the news server.
     */
    protected static String url(String path) {
        // Plain concatenation, so the base must be something a path can follow directly, as in the
        // base plus "img/a.png".
        return RuntimeEnvironment.getApplication().getString(R.string.news_server) + path;
    }

    /**
     * Stops the server for a failure path; the next test starts it again.
     */
    protected static void stopServer() {
        // Requires a running server; a test that needs it again calls startServer() itself.
        server.stop();
        server = null;
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Runs the main looper until condition holds: the server answers on other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds with a 20 ms sleep each, roughly ten seconds plus idle time, before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // The message includes the latest toast because the screens report load failures by toast.
        fail("timed out; last toast: " + toast());
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A finger pulling the refresh layout down (dy > 0) or up (dy < 0), once its content is
     * scrolled to the top or the end.
     */
    protected static void pull(ViewGroup refreshLayout, float dy) {
        // First scrolls the content by a huge amount toward the edge the pull needs: to the end
        // for an up-pull (dy < 0), to the top otherwise. This way the refresh layout takes the
        // gesture instead of the list scrolling.
        refreshLayout.getChildAt(0).scrollBy(0, dy < 0 ? 100000 : -100000);
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down at the centre, then a move and an up both at y + dy; for example, dy -300 drags
        // from the middle to 300 px above it.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(now, now, step[0], x, y + step[1] * dy, 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        // The idle lets the refresh or load-more callback run before the caller checks anything.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The texts of view id in the list's rows, in order.
     */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so rows scrolled off screen are left out; every row
            // must have a TextView with this id.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call takes the next started intent off Robolectric's queue, and returns null when
        // none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
