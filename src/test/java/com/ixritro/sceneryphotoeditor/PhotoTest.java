/*
 * Exercises PhotoActivity and AlbumActivity against two real JPEG files written to external
 * storage before every test. savePhotos writes them at widths 40 and 60, so a test can tell which
 * file is shown from the decoded width. It also re-attaches FileProvider, so shared content URIs
 * resolve into this test's folder. open starts PhotoActivity on a file path, idle advances the
 * main looper clock so delayed work runs, and install registers a package so checks for other apps
 * find it. Clicks on the share, wallpaper, home, back and delete views are then checked through
 * started intents, toasts, the clipboard and activity results.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import example.wallpaper.WallpaperStandIn;

import app.editor.ui.ActivityFieldSetter;
import app.editor.ui.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private File first;
    private File second;

    /** Two photos as TextActivity saves them (Pictures/Acmestudio/<app name>). */
    @Before
    public void savePhotos() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Acmestudio/SceneryPhotoEditor");
        dir.mkdirs();
        // Both are 30 px high; only the width differs, 40 for first and 60 for second.
        first = save(new File(dir, "1.jpg"), 40);
        second = save(new File(dir, "2.jpg"), 60);
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's
        // storage folder: drop it and attach the provider again for this test's folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Resolving by the authority with GET_META_DATA gives the provider its paths meta-data;
        // without this re-attach the content URI in the share test would not open.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.ixritro.sceneryphotoeditor.fileprovider", PackageManager.GET_META_DATA));
    }

    private static File save(File file, int width) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90; the pixels are left unset, since only the size matters to the
            // tests.
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private PhotoActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("path", file.getAbsolutePath());
        // setup() takes the activity through create, start and resume, and idle(0) then runs any
        // task already due on the main looper.
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(int seconds) {
        // Advances the paused main looper clock by the given seconds, running each task that falls
        // due; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The shadow package manager now reports this package as installed, which the share
        // buttons look for before starting their intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void showsThePhotoWithItsBanner() {
        PhotoActivity activity = open(second);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo)).getDrawable()).getBitmap();
        // A width of 60 px means the second file, not the first, was decoded.
        assertEquals(60, shown.getWidth());
        assertTrue(activity.adShown);
        // The banner is shown at once, while no interstitial has been loaded yet.
        assertNull(activity.interstitialAd);
    }

    @Test
    public void whatsAppGetsAReadableContentUri() throws Exception {
        PhotoActivity activity = open(first);
        activity.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
        // Without the package installed, the click only shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.whatsapp");
        activity.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ixritro.sceneryphotoeditor"));
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Opening the URI through the content resolver and matching the file's byte count
            // shows that FileProvider maps it to the saved photo.
            assertEquals(first.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void facebookCopiesTheTextAndTellsFourTimesToPasteIt() {
        install("com.facebook.katana");
        PhotoActivity activity = open(first);
        activity.findViewById(R.id.facebook).performClick();
        assertEquals("com.facebook.katana", shadowOf(activity).getNextStartedActivity().getPackage());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("#exampleapps"));

        // A minute of looper time lets every delayed toast fire: four in all, the last being the
        // paste hint.
        idle(60);
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.photo_paste_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(5, activity.orientation);
    }

    @Test
    public void othersOpensTheChooser() {
        PhotoActivity activity = open(first);
        activity.findViewById(R.id.others).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void setsTheWallpaperFromTheFile() {
        PhotoActivity activity = open(second);
        activity.findViewById(R.id.wallpaper).performClick();
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());
        assertEquals(60, WallpaperStandIn.wallpaper.getWidth());
    }

    @Test
    public void homeAndBackGoAtOnceWithoutAnAd() {
        PhotoActivity activity = open(first);
        activity.findViewById(R.id.home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on getFlags demands exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAndBackWaitForALoadedAdToClose() {
        PhotoActivity activity = open(first);
        InterstitialAd ad = new InterstitialAd();
        // Passing the ad through onAdLoaded makes the activity hold a loaded interstitial, so home
        // must wait for ad.dismiss() before it starts MainActivity.
        new ActivityFieldSetter(activity, 1).onAdLoaded(ad);
        activity.findViewById(R.id.home).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.dismiss();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The ad is passed in again before back, so back also meets a loaded ad, and the activity
        // finishes only after the dismissal.
        new ActivityFieldSetter(activity, 1).onAdLoaded(ad);
        activity.findViewById(R.id.back).performClick();
        assertFalse(activity.isFinishing());
        ad.dismiss();
        assertTrue(activity.isFinishing());
    }

    /** The album lists both photos; a tap opens one, deleting it there leaves one in the album. */
    @Test
    public void albumOpensAPhotoAndForgetsItOnceDeleted() {
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        AlbumActivity album = controller.get();
        idle(0);
        assertTrue(album.adLoaded);
        // AppSettings.stringList is static and holds the album's file paths; both saved photos
        // must be in it.
        assertEquals(2, AppSettings.stringList.size());
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        String path = open.getStringExtra("path");
        assertEquals(AppSettings.stringList.get(0), path);

        // PhotoActivity is built from the album's own intent, so delete acts on the path the album
        // chose.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        photo.findViewById(R.id.delete).performClick();
        assertFalse(new File(path).exists());
        // Delete removes the file and returns RESULT_OK with the deleted path.
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertEquals(path, shadowOf(photo).getResultIntent().getStringExtra("path"));

        // The result is never delivered back to the album here, so only the pause and resume can
        // drop the deleted path from the list; idle(0) runs whatever the resume posted.
        controller.pause().resume();
        idle(0);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNotEquals(path, AppSettings.stringList.get(0));
    }
}
