/*
 * Robolectric tests drive the photo editor's effect screen, text screen, quote pickers and album
 * through clicks. They then check views, started intents, saved files and the forms posted to a
 * local stats server. Each test starts a fresh StatsServer and registers the media provider before
 * any activity is built, and stops the server afterwards. The open helper writes a small JPEG into
 * the cache, builds the screen and drains the main looper. Screens started for a result are built
 * by hand from the captured intent, and their result is fed back with receiveResult.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppSettings;

import example.media.MediaStoreProvider;
import example.stats.StatsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Effects, the quote text over the photo, the quote pickers and saving. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
    /**
     * Made fresh for each test, so its post list starts empty and the indexes read through
     * quotePosts count only that test's posts.
     */
    private StatsServer stats;

    @Before
    public void setUp() {
        // start picks a free port and sends the app's https calls on .example hosts to it, so
        // quote reports land here.
        stats = StatsServer.start();
        // Registered under the media authority so inserts made through MediaStore while saving
        // become real files the test can decode.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        // The next test's start points the port property at its own new server.
        stats.stop();
    }

    /**
     * cachePhoto is a file name in the app cache: temp_photo1.jpg for the effect screen,
     * temp_photo2.jpg for the text screen, the name the effect screen's save writes.
     */
    private static <T extends Activity> T open(Class<T> type, String cachePhoto) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), cachePhoto))) {
            // A blank 40 by 60 bitmap at JPEG quality 90 is written before buildActivity, so the
            // file exists when setup runs the lifecycle.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs work posted to the main looper during setup before the first assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the button and returns the newest AlertDialog, failing at once if it is not showing.
     */
    private static AlertDialog dialog(TextActivity activity, int button) {
        activity.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Waits (real time: the post runs on a background thread) for n quote posts. */
    private List<Map<String, String>> quotePosts(int n) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; idling between sleeps lets main-looper
        // callbacks run. If fewer than n posts arrive, the list comes back short and the caller's
        // get fails.
        for (int i = 0; i < 100 && stats.posts("/stats/quote.php").size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Oldest first, so a test's nth post is at index n - 1.
        return stats.posts("/stats/quote.php");
    }

    @Test
    public void effectListSetsAnEffectAndSaveOpensTheTextScreen() throws Exception {
        EffectActivity activity = open(EffectActivity.class, "temp_photo1.jpg");
        assertTrue(activity.effectVisible);
        RecyclerView effects = (RecyclerView) activity.effectLayout;
        // The effect list starts hidden; effectBtn toggles it between GONE and VISIBLE.
        assertEquals(View.GONE, effects.getVisibility());
        activity.findViewById(R.id.effectBtn).performClick();
        assertEquals(View.VISIBLE, effects.getVisibility());
        assertEquals(25, effects.getAdapter().getItemCount());
        // Idling lets the list lay out, so getChildAt finds row views.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third row, so the expected background is effect_portrait_03.
        effects.getChildAt(2).performClick();
        assertEquals(R.drawable.effect_portrait_03, shadowOf(activity.effect.getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.effectBtn).performClick();
        assertEquals(View.GONE, effects.getVisibility());

        activity.findViewById(R.id.saveBtn).performClick();
        // Saving writes temp_photo2.jpg, the same name the text screen tests pass to open.
        assertTrue(new File(activity.getCacheDir(), "temp_photo2.jpg").length() > 0);
        assertEquals(TextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alignmentDialogMovesTextAndOutline() throws Exception {
        TextActivity activity = open(TextActivity.class, "temp_photo2.jpg");
        assertTrue(activity.adLoaded);
        AlertDialog dialog = dialog(activity, R.id.alignBtn);
        dialog.findViewById(R.id.bottom_alignment).performClick();
        assertFalse(dialog.isShowing());
        // The mask keeps only the vertical bits, so horizontal gravity on the views does not
        // affect the check.
        assertEquals(Gravity.BOTTOM, activity.quoteTxt.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(Gravity.BOTTOM, activity.quoteTxt.textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        dialog = dialog(activity, R.id.alignBtn);
        dialog.findViewById(R.id.close_dialog1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listedAndTypedQuotesComeBackAndAreReported() throws Exception {
        TextActivity activity = open(TextActivity.class, "temp_photo2.jpg");
        dialog(activity, R.id.quoteBtn).findViewById(R.id.list_quote).performClick();
        // Robolectric only records the start, so the list screen is built from this intent and its
        // result is handed back with receiveResult.
        Intent listIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        QuoteListActivity list = Robolectric.buildActivity(QuoteListActivity.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.adLoaded);
        RecyclerView rows = list.findViewById(R.id.quoteList);
        // Row index 1 matches array index 1, so the clicked row should yield this string.
        String second = list.getResources().getStringArray(R.array.txt_quotes)[1];
        rows.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(second, activity.quoteTxt.getText().toString());
        // A quote picked from the list is reported with Type Old.
        assertEquals(Map.of("Quote", second, "Type", "Old"), quotePosts(1).get(0));

        dialog(activity, R.id.quoteBtn).findViewById(R.id.custom_quote).performClick();
        Intent customIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CustomQuoteActivity custom = Robolectric.buildActivity(CustomQuoteActivity.class, customIntent).setup().get();
        ((EditText) custom.findViewById(R.id.quoteEdit)).setText("Rain & sun = rainbow");
        custom.findViewById(R.id.doneBtn).performClick();
        shadowOf(activity).receiveResult(customIntent, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
        assertEquals("Rain & sun = rainbow", activity.quoteTxt.getText().toString());
        // A typed quote with characters like & and = comes back decoded by posts and is reported
        // with Type New.
        assertEquals(Map.of("Quote", "Rain & sun = rainbow", "Type", "New"), quotePosts(2).get(1));

        AlertDialog dialog = dialog(activity, R.id.quoteBtn);
        dialog.findViewById(R.id.no_quote).performClick();
        assertFalse(dialog.isShowing());
        // Choosing no quote clears the text and still posts an empty Quote with Type New.
        assertEquals("", activity.quoteTxt.getText().toString());
        assertEquals(Map.of("Quote", "", "Type", "New"), quotePosts(3).get(2));
    }

    @Test
    public void saveWritesTheJpegThroughMediaStoreOpensItAndTheAlbumListsIt() throws Exception {
        TextActivity activity = open(TextActivity.class, "temp_photo2.jpg");
        activity.quoteTxt.setText("Hello");
        activity.findViewById(R.id.saveBtn).performClick();
        // The path extra names the saved file, which the album list and the scan broadcast are
        // checked against.
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        File saved = new File(photo.getStringExtra("path"));
        Robolectric.buildActivity(AlbumActivity.class).setup();
        // After the album is built, AppSettings.stringList must hold exactly the saved path.
        assertEquals(List.of(saved.getPath()), AppSettings.stringList);
        // The decoded JPEG's width must equal the laid-out width of layoutSaving.
        assertEquals(activity.findViewById(R.id.layoutSaving).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // The first broadcast asks the media scanner to scan that same file.
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }

    /** Started for a result (ThirdActivity), back answers the text, its font file and colour. */
    @Test
    public void backAnswersTextFontAndColourToItsCaller() throws Exception {
        TextActivity activity = open(TextActivity.class, "temp_photo2.jpg");
        // Gives the activity a calling component, as if ThirdActivity had started it for a result.
        shadowOf(activity).setCallingActivity(new ComponentName(activity, ThirdActivity.class));
        activity.quoteTxt.setText("Hello");
        activity.onBackPressed();
        Intent answer = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Hello", answer.getStringExtra("TEXT"));
        // 0 is only the fallback for a missing extra.
        assertEquals(activity.quoteTxt.getCurrentTextColor(), answer.getIntExtra("COLOR_CODE", 0));
        // open throws if fonts/ holds no asset by that name, so this line checks the named font
        // file exists.
        activity.getAssets().open("fonts/" + answer.getStringExtra("TYPEFACE_NAME")).close();
        assertTrue(activity.isFinishing());
    }
}
