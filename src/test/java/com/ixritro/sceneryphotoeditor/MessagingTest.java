/*
 * Drives MyFirebaseMessagingService through Robolectric with messaging intents and checks what it
 * leaves behind: notifications in the shadow NotificationManager, the saved token, and form posts
 * captured by a local StatsServer. deliverMessage packs key/value pairs into a message-event
 * intent and hands it to deliver, which creates the service and starts it once. waitForPosts then
 * polls the server, because the posts can arrive after the call has returned. Each test gets a
 * fresh server from startServer, and stopServer closes it after the test.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import example.stats.StatsServer;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Replaced before every test and stopped after it, so posts never carry over from one test to
     * the next.
     */
    private StatsServer stats;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Its shadow lists the notifications the service posts during a test.
     */
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startServer() {
        stats = StatsServer.start();
    }

    @After
    public void stopServer() {
        stats.stop();
    }

    /** Delivers an intent to the service the way the host does. */
    private void deliver(Intent intent) {
        // create() runs before startCommand, with flags 0 and start id 1, so the service is set up
        // by the time the intent reaches it.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private void deliverMessage(String... pairs) {
        Bundle data = new Bundle();
        // Arguments come as key, value, key, value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data));
    }

    private List<Map<String, String>> waitForPosts(String path) throws InterruptedException {
        // Waits at most 100 × 50 ms, about five seconds, then returns whatever has arrived; an
        // empty list makes the caller's get(0) fail rather than hang.
        for (int i = 0; i < 100 && stats.posts(path).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return stats.posts(path);
    }

    @Test
    public void installedAppMessageOpensWelcome() {
        // Naming this app's own package makes the service title the notification with the app name
        // instead of the "T" sent, and open WelcomeActivity.
        deliverMessage("packagename", context.getPackageName(), "title", "T", "desc", "D");
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Scenery Photo Editor", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void otherAppMessageOpensStore() {
        deliverMessage("packagename", "com.example.absent", "appurl", "market://details?id=com.example.absent", "title", "New app", "desc", "Try it");
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("market://details?id=com.example.absent", opens.getDataString());
        // The store intent is pinned to the com.android.vending package and carries the appurl as
        // its data.
        assertEquals("com.android.vending", opens.getPackage());
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        // An empty bundle must lead to no notification at all.
        deliverMessage();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsSavedAndHandedOn() throws Exception {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // The token is kept in shared preferences named after the package, under "token", and is
        // also posted as the Token field to /stats/token.php.
        assertEquals("token-1", context.getSharedPreferences(context.getPackageName(), 0).getString("token", null));
        assertEquals("token-1", waitForPosts("/stats/token.php").get(0).get("Token"));
    }

    /** A store message without appurl fails in the service, which reports the error. */
    @Test
    public void errorIsReported() throws Exception {
        deliverMessage("packagename", "com.example.absent", "title", "New app");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The report carries the app name with its version, the failing method and the error text,
        // and no notification is shown.
        Map<String, String> report = waitForPosts("/error.php").get(0);
        assertEquals("Scenery Photo Editor (1.0)", report.get("AppName"));
        assertEquals("MyFirebaseMessagingService-sendNotification", report.get("ClassName"));
        assertEquals("uriString", report.get("Error"));
    }
}
