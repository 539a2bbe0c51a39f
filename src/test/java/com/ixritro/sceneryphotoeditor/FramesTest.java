/*
 * Exercises the frame screens under Robolectric. The main menu's grid of 20 frames leads to the
 * frame editor. A picked photo is copied and scaled, and the editor is reset. One- and two-finger
 * gestures move, scale and turn the photo while dimming the frame, and the colour bars redraw the
 * photo. The category and frame-list screens return a chosen frame with or without an interstitial
 * ad, and saving is checked. The editor takes its frame as a drawable id under the "frameid"
 * extra. Gesture results are read from ZoomRotateTouchListener's static matrix, which is reset
 * before each test together with the screen width that photo scaling divides by.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.editor.ui.AppSettings;
import app.editor.ui.MainMenuClickListener;
import app.editor.ui.ZoomRotateTouchListener;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    /** The splash measures the screen; the frame tiles are sized from it. */
    @Before
    public void screen() {
        AppSettings.screenWidth = 480;
        // The static gesture matrix outlives each test; starting from identity keeps the
        // translation and pinch results exact.
        ZoomRotateTouchListener.currentMatrix = new Matrix();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the frame editor for one frame drawable id, then idles the looper so its setup work
     * has run.
     */
    private static PhotoFrameEditActivity editor(int frameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFrameEditActivity.class).putExtra("frameid", frameId);
        PhotoFrameEditActivity activity = Robolectric.buildActivity(PhotoFrameEditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the drawable resource id that the view's background was inflated from, as recorded by
     * Robolectric's shadow.
     */
    private static int frameOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Idles so the activity's recyclerView has laid out its rows before the row at the given
     * position is fetched.
     */
    private static View tile(Activity activity, int position) {
        idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void menuOpensTheFrameGridAndATapOpensTheEditorWithThatFrame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A listener built with 1 is clicked directly, with a null view, and must start
        // FrameActivity.
        new MainMenuClickListener(main, 1).onClick(null);
        Intent gridIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), gridIntent.getComponent().getClassName());

        FrameActivity grid = Robolectric.buildActivity(FrameActivity.class, gridIntent).setup().get();
        assertEquals(20, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Tile 1 carries scenery_frame_02 under frameid, which the editor must then show as the
        // frame's background; the editor's ad must also have loaded.
        tile(grid, 1).performClick();
        Intent editIntent = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhotoFrameEditActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals(R.drawable.scenery_frame_02, editIntent.getIntExtra("frameid", 0));

        PhotoFrameEditActivity editor = Robolectric.buildActivity(PhotoFrameEditActivity.class, editIntent).setup().get();
        assertEquals(R.drawable.scenery_frame_02, frameOf(editor.frame));
        assertTrue(editor.adLoaded);
    }

    @Test
    public void aPickedPhotoIsCopiedShownAndTheBarsReset() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // A 600×900 all-black PNG; its exact byte length is what the copy is compared against.
        ImageIO.write(new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB), "png", picked);
        PhotoFrameEditActivity editor = editor(R.drawable.scenery_frame_01);
        // Moves the contrast bar and starts a drag so there is state to reset: the image matrix
        // must no longer be identity before the pick.
        editor.contrastSeekbar.setProgress(40);
        editor.layoutSaving.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 50));
        editor.layoutSaving.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 40));
        assertFalse(editor.photo.getImageMatrix().isIdentity());

        editor.findViewById(R.id.btnPhoto).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the pick must copy the file byte for byte to temp.jpg in the cache and show it
        // scaled down. It must also put contrast back at 25 and reset both the static matrix and
        // the photo view's image matrix.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        File copy = new File(editor.getCacheDir(), "temp.jpg");
        assertEquals(picked.length(), copy.length());
        // 600 / 480 + 1 = 2: the photo is shown at half size, rounded.
        assertEquals(300, editor.photoBitmap.getWidth());
        assertEquals(300, ((BitmapDrawable) editor.photo.getDrawable()).getBitmap().getWidth());
        assertEquals(25, editor.contrastSeekbar.getProgress());
        assertTrue(ZoomRotateTouchListener.currentMatrix.isIdentity());
        assertTrue(editor.photo.getImageMatrix().isIdentity());
    }

    /**
     * Builds a multi-pointer event from x, y pairs, giving pointer i the id i; an odd trailing
     * value is dropped because count is length / 2. After the coordinates come meta state, button
     * state, x and y precision of 1, device id, edge flags, source and flags, all zero except the
     * precisions.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragPinchAndRotateMoveThePhotoAndDimTheFrame() {
        PhotoFrameEditActivity editor = editor(R.drawable.scenery_frame_01);
        // Touches land on the composed view; the frame above lets them through to the photo.
        View photo = editor.layoutSaving;
        float[] m = new float[9];

        // Pressing dims the frame to 0.9 alpha, and the move from (100, 50) to (130, 40)
        // translates the photo by (30, -10). Lifting the finger restores alpha 1.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 50));
        assertEquals(0.9f, editor.frame.getAlpha(), 0.001f);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 40));
        ZoomRotateTouchListener.currentMatrix.getValues(m);
        assertEquals(30, m[Matrix.MTRANS_X], 0.01f);
        assertEquals(-10, m[Matrix.MTRANS_Y], 0.01f);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 40));
        assertEquals(1f, editor.frame.getAlpha(), 0.001f);

        // Fingers 100 px apart on a line turn to 200 px apart across it: twice the size, a quarter turn.
        ZoomRotateTouchListener.currentMatrix = new Matrix();
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The second finger goes down at (100, 0); the pointer index shifted into the action marks
        // which pointer is the new one.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        // Moving it to (0, 200) turns the line between the fingers from 0 to 90 degrees and
        // doubles its length from 100 to 200. MSCALE_X, scale times cos 90, is therefore 0, and
        // MSKEW_X has magnitude 2, with its sign set by the direction of the turn.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        ZoomRotateTouchListener.currentMatrix.getValues(m);
        assertEquals(0, m[Matrix.MSCALE_X], 0.01f);
        assertEquals(2, Math.abs(m[Matrix.MSKEW_X]), 0.01f);
        // The frame stays dimmed while two fingers are down.
        assertEquals(0.9f, editor.frame.getAlpha(), 0.001f);
    }

    @Test
    public void theBarsRedrawThePhotoThroughTheColourMatrix() {
        PhotoFrameEditActivity editor = editor(R.drawable.scenery_frame_01);
        // The brightness button toggles its panel: this click shows it, and the click at the end
        // of the test hides it.
        editor.findViewById(R.id.btnBrightness).performClick();
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        // A 1×1 bitmap of rgb(100, 50, 20) makes the shown pixel exact. Contrast 50 gives 200,
        // 100, 40, brightness 30 adds 30 to each channel, and saturation 0 leaves all channels
        // equal.
        editor.photoBitmap = Bitmap.createBitmap(new int[]{Color.rgb(100, 50, 20)}, 1, 1, Bitmap.Config.ARGB_8888);

        editor.contrastSeekbar.setProgress(50);
        assertEquals(Color.rgb(200, 100, 40), shown(editor));
        editor.brightSeekbar.setProgress(30);
        assertEquals(Color.rgb(230, 130, 70), shown(editor));
        editor.saturationSeekbar.setProgress(0);
        int grey = shown(editor);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        editor.findViewById(R.id.btnBrightness).performClick();
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
    }

    /**
     * Top-left pixel of the bitmap shown in the editor's photo view.
     */
    private static int shown(PhotoFrameEditActivity editor) {
        return ((BitmapDrawable) editor.photo.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void aFrameChosenByCategoryComesBackToTheEditorAfterTheAd() {
        PhotoFrameEditActivity editor = editor(R.drawable.scenery_frame_01);
        // Frames opens the category screen for a result, and that screen must have loaded its ad.
        editor.findViewById(R.id.btnFrames).performClick();
        Intent categoryIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        FrameCategoryActivity category = Robolectric.buildActivity(FrameCategoryActivity.class, categoryIntent).setup().get();
        idle();
        assertTrue(category.adLoaded);

        // The love category sets frameMode to 3 and opens, again for a result, a list of 10
        // frames.
        category.findViewById(R.id.btnLove).performClick();
        assertEquals(3, AppSettings.frameMode);
        Intent framesIntent = shadowOf(category).getNextStartedActivityForResult().intent;
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class, framesIntent).setup().get();
        assertEquals(10, ((RecyclerView) frames.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View third = tile(frames, 2);
        // No interstitial (the stand-in's load finds none): the frame returns at once.
        assertNull(frames.interstitialAd);
        // With interstitialAd null, the click finishes the list at once and returns love_frame_03
        // for tile 2.
        third.performClick();
        assertTrue(frames.isFinishing());
        assertEquals(R.drawable.love_frame_03, shadowOf(frames).getResultIntent().getIntExtra("frameid", 0));

        // Results are passed up by hand. The list's result goes to the category screen, which
        // finishes and passes its own result on, so the editor ends up showing love_frame_03.
        shadowOf(category).receiveResult(framesIntent, Activity.RESULT_OK, shadowOf(frames).getResultIntent());
        assertTrue(category.isFinishing());
        ShadowActivity back = shadowOf(category);
        shadowOf(editor).receiveResult(categoryIntent, back.getResultCode(), back.getResultIntent());
        assertEquals(R.drawable.love_frame_03, frameOf(editor.frame));

        // With an interstitial loaded, the frame returns once the ad is closed.
        FramesActivity withAd = Robolectric.buildActivity(FramesActivity.class, framesIntent).setup().get();
        View first = tile(withAd, 0);
        // Setting an ad makes the click wait: the list stays open until the ad is dismissed, then
        // returns love_frame_01 for tile 0.
        InterstitialAd ad = new InterstitialAd();
        withAd.interstitialAd = ad;
        first.performClick();
        assertFalse(withAd.isFinishing());
        ad.dismiss();
        assertTrue(withAd.isFinishing());
        assertEquals(R.drawable.love_frame_01, shadowOf(withAd).getResultIntent().getIntExtra("frameid", 0));
    }

    @Test
    public void saveWritesTheComposedPhotoAndOpensEffects() {
        PhotoFrameEditActivity editor = editor(R.drawable.scenery_frame_01);
        // Saving writes temp_photo1.jpg to the cache and opens EffectActivity, as the background
        // editors do.
        editor.findViewById(R.id.btnSave).performClick();
        assertTrue(new File(editor.getCacheDir(), "temp_photo1.jpg").length() > 0);
        assertEquals(EffectActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
