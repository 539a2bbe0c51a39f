/*
 * Each test runs against a fresh local StatsServer, which serves the app list and records the
 * forms posted to its paths, so assertions can read what the app sent. Work that reaches the
 * network finishes on coroutine threads. waitFor therefore alternates idling the main looper with
 * short sleeps until a condition holds, and the assertion that follows reports any timeout. Shared
 * state lives in the AppSettings statics and in the package's SharedPreferences, which tests set
 * before starting an activity.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.editor.ui.AppInfo;
import app.editor.ui.AppListFetchTask;
import app.editor.ui.AppSettings;
import example.stats.StatsServer;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The splash's app list and view count, the main menu, its exit dialog, app rows and banner. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Started fresh for each test; it holds the app list to serve and the posts it has received.
     */
    private StatsServer stats;

    @Before
    public void startStats() {
        stats = StatsServer.start();
    }

    @After
    public void stopStats() {
        stats.stop();
    }

    /** Runs the main looper until done holds (background coroutines finish on their own threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after at most 200 rounds of 25 ms, about 5 s, and returns quietly on timeout,
        // so each caller asserts the condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * The preferences file named after the package, opened with mode 0 (private), in which the
     * splash keeps MINUTE and view.
     */
    private static SharedPreferences prefs() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    @Test
    public void splashFetchesAppListUpToEntryMissingKey() throws Exception {
        // The third entry has no iconurl; the fetch keeps only the two entries before it, so the
        // list ends at 2.
        stats.setAppList("{\"apps\":[{\"appname\":\"A\",\"appurl\":\"https://a.example/a\",\"iconurl\":\"https://a.example/a.png\"},"
                + "{\"appname\":\"B\",\"appurl\":\"https://a.example/b\",\"iconurl\":\"https://a.example/b.png\"},"
                + "{\"appname\":\"C\",\"appurl\":\"https://a.example/c\"}]}");
        // A fresh list, so that entries left by other tests are not counted.
        AppSettings.apps = new ArrayList();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> AppSettings.apps.size() == 2);
        assertEquals(2, AppSettings.apps.size());
        // The fields are filled the way the code does it: packageName holds the appname, link
        // holds the appurl and title holds the iconurl.
        AppInfo b = (AppInfo) AppSettings.apps.get(1);
        assertEquals("B", b.packageName);
        assertEquals("https://a.example/b", b.link);
        assertEquals("https://a.example/b.png", b.title);
    }

    @Test
    public void failedDownloadKeepsAppList() {
        ArrayList kept = new ArrayList();
        AppSettings.apps = kept;
        stats.stop();
        // With the server stopped the fetch fails, and running the coroutine body directly must
        // leave the same list object in AppSettings.apps.
        new AppListFetchTask(new AppSettings(), null).invokeSuspend(Unit.INSTANCE);
        assertSame(kept, AppSettings.apps);
    }

    @Test
    public void splashPostsViewCountOnNewMinute() throws Exception {
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // Storing the current minute plus 30, mod 60, always gives a different minute, e.g. 10 is
        // stored as 40, so the splash counts a new view. The count of 4 becomes 5, which is posted
        // as View and saved back.
        prefs().edit().putInt("MINUTE", (minute + 30) % 60).putInt("view", 4).commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> stats.posts("/view.php").size() == 1);
        Map<String, String> form = stats.posts("/view.php").get(0);
        assertEquals("5", form.get("View"));
        assertEquals(5, prefs().getInt("view", 0));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), form.get("PackageName"));
        // AppName must start with the app's label and an opening bracket; on failure the message
        // shows the actual value.
        assertTrue(form.get("AppName"), form.get("AppName").startsWith("Scenery Photo Editor ("));
    }

    /**
     * Class name of the next started intent; this throws if nothing was started.
     */
    private static String next(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.btnFrames).performClick();
        assertEquals(FrameActivity.class.getName(), next(shadow));
        int[] modes = {R.id.btnBgEdit, R.id.btnBgMix, R.id.btnCollage};
        for (int i = 0; i < 3; i++) {
            // Each mode button opens BgActivity and sets bgMode to 1, 2 or 3, in button order.
            main.findViewById(modes[i]).performClick();
            assertEquals(BgActivity.class.getName(), next(shadow));
            assertEquals(i + 1, AppSettings.bgMode);
        }
        main.findViewById(R.id.btnAlbum).performClick();
        assertEquals(AlbumActivity.class.getName(), next(shadow));
        main.findViewById(R.id.btnShare).performClick();
        // Share starts an intent whose EXTRA_INTENT holds the send intent, and that intent's text
        // must end with the app's store id. Rate and developer target the store app's package
        // directly.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        main.findViewById(R.id.btnRate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());
        main.findViewById(R.id.btnDeveloper).performClick();
        assertEquals("com.android.vending", shadow.getNextStartedActivity().getPackage());
    }

    @Test
    public void backShowsExitDialogStayThenExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back opens the exit dialog: Stay only closes it, while Exit closes it and finishes the
        // menu.
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.btnStay).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btnExit).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void appRowPostsClickAndOpensStorePage() throws Exception {
        String link = "https://play.google.com/store/apps/details?id=example.collage";
        AppSettings.apps = new ArrayList();
        // Rows are built from AppSettings.apps in order, so the second entry becomes the second
        // row, which is the one tapped.
        AppSettings.apps.add(new AppInfo("Sample Frames", "https://play.google.com/store/apps/details?id=example.frames", "https://studio.example/stats/frames.png"));
        AppSettings.apps.add(new AppInfo("Sample Collage", link, "https://studio.example/stats/collage.png"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = main.findViewById(R.id.appList);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Sample Collage", ((TextView) row.findViewById(R.id.appName)).getText().toString());
        // A tap opens the link in the store app and posts the app name to /stats/appclick.php; the
        // icon loads from its URL in the background.
        row.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(link, store.getDataString());
        waitFor(() -> stats.posts("/stats/appclick.php").size() == 1);
        assertEquals("Sample Collage", stats.posts("/stats/appclick.php").get(0).get("AppName"));
        ImageView icon = row.findViewById(R.id.appIcon);
        waitFor(() -> icon.getDrawable() != null);
        assertTrue("icon loaded", icon.getDrawable() != null);
        // Without the store app the link opens in whatever views it (a browser here).
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the link and turning on activity checks makes the store intent
        // unresolvable. The second tap must then start the plain view intent, with no package set.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        shadowOf(main.getApplication()).checkActivities(true);
        row.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertNull(web.getPackage());
        assertEquals(link, web.getDataString());
    }

    @Test
    public void bannerLoadsOnFirstLayout() {
        // The activity is only created and not yet laid out, so no banner has loaded. After it
        // becomes visible and the looper idles, layout has run and the banner has loaded.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertFalse(controller.get().adLoaded);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().adLoaded);
    }
}
