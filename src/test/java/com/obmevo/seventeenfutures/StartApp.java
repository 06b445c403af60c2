/*
 * Waits until MainActivity's live list has rows, then walks the window's view tree depth-first and
 * prints every visible TextView that has text. The whole subtree of a view that is not visible is
 * skipped.
 */
package com.obmevo.seventeenfutures;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmevo.seventeenfutures.activity.MainActivity;

import org.junit.Test;

/**
 * The README's start command, kept out of the test run: starts the stand-in news server, launches
 * MainActivity under Robolectric as the host does, and prints the texts that the screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView live = main.findViewById(R.id.home_kx_recycler);
        // If it printed earlier, the live list could still have no rows.
        waitFor(() -> live.getChildCount() > 0);
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews print nothing, and Buttons and EditTexts are TextViews, so their text
        // prints too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
