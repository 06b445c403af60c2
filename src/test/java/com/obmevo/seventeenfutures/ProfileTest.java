/*
 * Drives MainActivity's profile tab under Robolectric and checks what it shows, which screens its
 * entries start and which toasts they give. Login state lives in PrefsUtils and the avatar in
 * MyApplication's avatar store, and both outlive a single activity, so a change made on another
 * screen is checked only after a pause and resume.
 */
package com.obmevo.seventeenfutures;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmevo.seventeenfutures.activity.FeedBackActivity;
import com.obmevo.seventeenfutures.activity.LoginActivity;
import com.obmevo.seventeenfutures.activity.MainActivity;
import com.obmevo.seventeenfutures.activity.MessageActivity;
import com.obmevo.seventeenfutures.activity.WxtsActivity;
import com.obmevo.seventeenfutures.base.MyApplication;
import com.obmevo.seventeenfutures.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The profile tab and the login screen it opens.
 */
public class ProfileTest extends AppTest {

    /**
     * LOGINSTATE is stored as the string "true", and logout writes the string "false", as
     * logoutResetsStateAndAvatar checks; USERNAME holds the name the tab shows.
     */
    private static void logIn(String name) {
        PrefsUtils.getInstance().putString(PrefsUtils.Key.LOGINSTATE, "true");
        PrefsUtils.getInstance().putString(PrefsUtils.Key.USERNAME, name);
    }

    /**
     * setup() takes the activity through create, start and resume, so the tab is clicked on a
     * visible, resumed screen.
     */
    private static MainActivity openProfile(ActivityController<MainActivity> controller) {
        MainActivity main = controller.setup().get();
        click(main.findViewById(R.id.main_tab_me));
        return main;
    }

    private static String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsLoginButtonThatLogsIn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = openProfile(controller);
        TextView loginButton = main.findViewById(R.id.me_login_btn);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.me_name).getVisibility());
        click(loginButton);
        // Robolectric records the started intent without opening the screen, so the test starts
        // LoginActivity itself from that intent.
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = start(LoginActivity.class, login);
        ((EditText) loginActivity.findViewById(R.id.login_name)).setText("trader");
        // With only the name filled in, the click gives a toast and the login screen stays open.
        click(loginActivity.findViewById(R.id.login_btn));
        assertEquals("请输入用户名和密码", toast());
        assertTrue(!loginActivity.isFinishing());
        ((EditText) loginActivity.findViewById(R.id.login_password)).setText("secret");
        click(loginActivity.findViewById(R.id.login_btn));
        // Once name and password are both set, the same click finishes the login screen.
        assertTrue(loginActivity.isFinishing());

        // Lets the profile read the login that LoginActivity saved.
        controller.pause().resume();
        assertEquals("trader", ((TextView) main.findViewById(R.id.me_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_name).getVisibility());
        assertEquals(View.GONE, loginButton.getVisibility());
    }

    @Test
    public void logoutResetsStateAndAvatar() {
        logIn("trader");
        MyApplication.getAvatarStore().saveAvatar(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = openProfile(controller);
        // Logout sets LOGINSTATE to "false", empties the avatar store, opens LoginActivity and
        // swaps the name for the login button at once, with no resume needed.
        click(main.findViewById(R.id.me_loginout));
        assertEquals("false", PrefsUtils.getInstance().getString(PrefsUtils.Key.LOGINSTATE, ""));
        assertNull(MyApplication.getAvatarStore().getAvatar());
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(View.GONE, main.findViewById(R.id.me_name).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login_btn).getVisibility());
        // After the resume the tab reads the logged-out state, so a second logout click only gives
        // a toast.
        controller.pause().resume();
        click(main.findViewById(R.id.me_loginout));
        assertEquals("请先登录", toast());
    }

    @Test
    public void entriesOpenTheirScreensAndToolsToastAfterTwoSeconds() {
        MainActivity main = openProfile(Robolectric.buildActivity(MainActivity.class));
        click(main.findViewById(R.id.me_message));
        assertEquals(MessageActivity.class.getName(), started(main));
        click(main.findViewById(R.id.me_fenxiang));
        assertEquals(WxtsActivity.class.getName(), started(main));
        click(main.findViewById(R.id.me_feedback));
        assertEquals(FeedBackActivity.class.getName(), started(main));
        // With no login seeded, the avatar opens LoginActivity rather than the picker dialog that
        // pickedAvatarIsShownSavedAndRestored gets.
        click(main.findViewById(R.id.me_touxiang));
        assertEquals(LoginActivity.class.getName(), started(main));

        // These toasts come late: there is none right after the click, and two seconds of idle
        // main looper deliver it.
        click(main.findViewById(R.id.me_clearcache));
        assertNull(toast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已清除缓存！", toast());
        click(main.findViewById(R.id.me_check));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已是最新版本！", toast());
    }

    @Test
    public void pickedAvatarIsShownSavedAndRestored() throws Exception {
        logIn("trader");
        MainActivity main = openProfile(Robolectric.buildActivity(MainActivity.class));
        click(main.findViewById(R.id.me_touxiang));
        // While logged in, the avatar tap shows a dialog whose item 0 starts a content pick and
        // whose item 1 starts a camera capture, each for a result.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The picked uri points at a bundled mipmap through android.resource, so the picture is
        // read without any file.
        Uri picked = Uri.parse("android.resource://" + main.getPackageName() + "/" + R.mipmap.rmb);
        // Delivers RESULT_OK with that uri for the pick intent, as if the gallery had answered.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(((ImageView) main.findViewById(R.id.me_touxiang)).getDrawable());
        assertNotNull(MyApplication.getAvatarStore().getAvatar());
        click(main.findViewById(R.id.me_touxiang));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        // A fresh MainActivity shows the avatar from the store, so the saved picture outlives the
        // activity that picked it.
        MainActivity later = openProfile(Robolectric.buildActivity(MainActivity.class));
        assertNotNull(((ImageView) later.findViewById(R.id.me_touxiang)).getDrawable());
    }
}
