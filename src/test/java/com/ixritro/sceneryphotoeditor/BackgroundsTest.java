/*
 * Drives the three background screens end to end under Robolectric. Each of the main menu's three
 * mode buttons leads to the 32-tile background grid and on to its own editor. The background
 * editor, the shape crop screen and the blend screen are each put through choosing a background,
 * picking a gallery photo, adjusting colour through the seek bars, dragging the photo and saving.
 * Helpers start each activity and run the main looper so that queued work and RecyclerView layout
 * have finished. Results are read back through drawable resource ids, the top-left pixel of a
 * shown bitmap, and the translation held in the touch listeners' static matrices.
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
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppSettings;
import app.editor.ui.MixTouchListener;
import app.editor.ui.PhotoZoomRotateListener;
import app.editor.ui.PhotoZoomTouchListener;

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
public class BackgroundsTest {

    /**
     * The touch listeners keep their matrices in static fields that every test shares. Replacing
     * them before each test makes each drag start from identity, so a drag of (30, -10) reads back
     * as exactly that instead of adding to an earlier test's movement.
     */
    @Before
    public void reset() {
        PhotoZoomRotateListener.currentMatrix = new Matrix();
        PhotoZoomTouchListener.matrix = new Matrix();
        MixTouchListener.matrix = new Matrix();
    }

    /**
     * Runs every task already queued on the main looper, such as posted layout or callbacks,
     * before the test reads views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity through create, start, resume and visible, then idles the looper so that
     * work posted during setup has run.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The editors read the chosen background as a drawable resource id under the "bg_id" extra.
     */
    private static Intent withBg(Class<?> type, int bgId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bg_id", bgId);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Idles first so the RecyclerView has laid out its rows. A position with no laid-out holder
     * gives null here, and the itemView access then throws.
     */
    private static View tile(View list, int position) {
        idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads back the resource id a drawable was inflated from, as recorded by Robolectric's
     * shadow, so a background can be compared with a drawable id.
     */
    private static int resOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Returns the top-left pixel of the bitmap an ImageView shows. The tests use one-colour or 1×1
     * bitmaps, so that pixel stands for the whole image.
     */
    private static int shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** A photo as a user's gallery would hand it over: a file of one colour. */
    private static Uri photoFile(int width, int height, int rgb) throws Exception {
        // Every pixel gets the same colour; the tests pass 0x643214 and then expect it back as
        // Color.rgb(100, 50, 20).
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        // Each call overwrites the same picked.png in the app's files directory. It is returned as
        // a file URI, the form the activities receive back from a pick intent.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /**
     * A single-pointer event whose down time and event time are both now, with no meta state.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Presses at (100, 50), moves to (130, 40) and lifts, so the listener should translate by 30
     * in x and by -10 in y. Returns the matrix's MTRANS_X and MTRANS_Y after the gesture.
     */
    private static float[] drag(View view, Matrix matrix) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 50));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 40));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 40));
        float[] m = new float[9];
        matrix.getValues(m);
        return new float[]{m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
    }

    /**
     * Shared end of each save test: the composed photo must have been written, non-empty, as
     * temp_photo1.jpg in the cache directory, and EffectActivity must be the next activity
     * started.
     */
    private static void assertSavedAndEffectsOpened(Activity activity) {
        assertTrue(new File(activity.getCacheDir(), "temp_photo1.jpg").length() > 0);
        assertEquals(EffectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensTheBackgroundGridAndATapOpensTheEditorOfItsMode() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        int[] buttons = {R.id.btnBgEdit, R.id.btnBgMix, R.id.btnCollage};
        Class<?>[] editors = {PhotoBgEditActivity.class, PhotoBgMixActivity.class, PhotoCollageActivity.class};
        // Each of the three buttons must start BgActivity. Tapping tile 1 of its 32 must then
        // start that mode's editor, with portrait_bg_02, the second background, as bg_id.
        for (int mode = 0; mode < 3; mode++) {
            click(main, buttons[mode]);
            Intent gridIntent = shadowOf(main).getNextStartedActivity();
            assertEquals(BgActivity.class.getName(), gridIntent.getComponent().getClassName());
            BgActivity grid = start(BgActivity.class, gridIntent);
            RecyclerView list = grid.findViewById(R.id.recyclerView);
            assertEquals(32, list.getAdapter().getItemCount());
            tile(list, 1).performClick();
            Intent editIntent = shadowOf(grid).getNextStartedActivity();
            assertEquals(editors[mode].getName(), editIntent.getComponent().getClassName());
            assertEquals(R.drawable.portrait_bg_02, editIntent.getIntExtra("bg_id", 0));
            // Only the first two editors are started here. The background editor must show the
            // chosen background and set edited; the blend screen must show it and set
            // isProcessing. The collage editor is checked only as the intent's target.
            if (mode == 0) {
                PhotoBgEditActivity edit = start(PhotoBgEditActivity.class, editIntent);
                assertEquals(R.drawable.portrait_bg_02, resOf(edit.frameView.getBackground()));
                assertTrue(edit.edited);
            } else if (mode == 1) {
                PhotoBgMixActivity mix = start(PhotoBgMixActivity.class, editIntent);
                assertEquals(R.drawable.portrait_bg_02, resOf(mix.frame.getBackground()));
                assertTrue(mix.isProcessing);
            }
        }
    }

    @Test
    public void backgroundEditChangesTheBackgroundAdjustsMovesAndSaves() {
        PhotoBgEditActivity edit = start(PhotoBgEditActivity.class, withBg(PhotoBgEditActivity.class, R.drawable.portrait_bg_01));
        // The backgrounds button opens frameLayout, which is itself the RecyclerView of
        // backgrounds that tile reads; tile 3 is the fourth background.
        click(edit, R.id.btnBackgrounds);
        assertEquals(View.VISIBLE, edit.frameLayout.getVisibility());
        tile(edit.frameLayout, 3).performClick();
        assertEquals(R.drawable.portrait_bg_04, resOf(edit.frameView.getBackground()));

        // Opening the adjust panel closes the backgrounds panel, so only one of the two shows at a
        // time.
        click(edit, R.id.btnAdjust);
        assertEquals(View.VISIBLE, edit.brightnessLayout.getVisibility());
        assertEquals(View.GONE, edit.frameLayout.getVisibility());
        // A 1×1 bitmap of known colour replaces the one the seek bars redraw from, so the shown
        // pixel can be checked exactly. Contrast 50 doubles each channel, turning 100, 50, 20 into
        // 200, 100, 40, and brightness 30 then adds 30 to each, giving 230, 130, 70.
        edit.tempFrameBitmap = Bitmap.createBitmap(new int[]{Color.rgb(100, 50, 20)}, 1, 1, Bitmap.Config.ARGB_8888);
        edit.contrastSeekBar.setProgress(50);
        assertEquals(Color.rgb(200, 100, 40), shown(edit.photoView));
        edit.brightSeekBar.setProgress(30);
        assertEquals(Color.rgb(230, 130, 70), shown(edit.photoView));

        // Touching the photo moves it and closes the open panel.
        float[] moved = drag(edit.photoView, PhotoZoomRotateListener.currentMatrix);
        assertEquals(30, moved[0], 0.01f);
        assertEquals(-10, moved[1], 0.01f);
        assertEquals(View.GONE, edit.brightnessLayout.getVisibility());

        click(edit, R.id.btnSave);
        assertSavedAndEffectsOpened(edit);
    }

    @Test
    public void cropCutsAPickedPhotoToAShapeAndHandsItBackToTheEditor() throws Exception {
        PhotoBgEditActivity edit = start(PhotoBgEditActivity.class, withBg(PhotoBgEditActivity.class, R.drawable.portrait_bg_01));
        // Crop is started for a result, so the editor later receives the cropped photo through its
        // result callback. The crop screen's ad must have loaded by the end of setup.
        click(edit, R.id.btnCrop);
        Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = start(CropActivity.class, cropIntent);
        assertTrue(crop.adLoaded);

        click(crop, R.id.btnPhoto);
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the pick back as if the gallery had returned a 60×90 file; at this size the bitmap
        // keeps its width of 60.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photoFile(60, 90, 0x643214)));
        assertEquals(60, crop.photoBitmap.getWidth());
        assertEquals(Color.rgb(100, 50, 20), shown(crop.photo));

        click(crop, R.id.btnShapes);
        assertEquals(View.VISIBLE, crop.shapeLayout.getVisibility());
        // Shape tile i sets sf_01 + i as the shape view's drawable and sh_01 + i as the photo's
        // background, so these assertions rely on those drawable ids being consecutive.
        for (int i = 0; i < 2; i++) {
            tile(crop.shapeLayout, i).performClick();
            assertEquals(R.drawable.sf_01 + i, resOf(crop.shape.getDrawable()));
            assertEquals(R.drawable.sh_01 + i, resOf(crop.photo.getBackground()));
        }

        // Adjust replaces the shapes panel. The picked photo is a single colour, so its pixel
        // shows the same 230, 130, 70 result without swapping in a bitmap.
        click(crop, R.id.btnAdjust);
        assertEquals(View.GONE, crop.shapeLayout.getVisibility());
        assertEquals(View.VISIBLE, crop.brightLayout.getVisibility());
        crop.contrastSeekBar.setProgress(50);
        crop.brightSeekBar.setProgress(30);
        assertEquals(Color.rgb(230, 130, 70), shown(crop.photo));

        // Dragging the crop photo moves PhotoZoomTouchListener's static matrix by the same 30 in
        // x.
        float[] moved = drag(crop.photo, PhotoZoomTouchListener.matrix);
        assertEquals(30, moved[0], 0.01f);

        // Saving writes tempframe.png to the cache and finishes the screen with RESULT_OK. Passing
        // that result to the editor by hand must make tempFrameBitmap the bitmap photoView shows,
        // with the same width as the crop screen's layoutSaving view.
        click(crop, R.id.btnSave);
        File saved = new File(crop.getCacheDir(), "tempframe.png");
        assertTrue(saved.length() > 0);
        assertTrue(crop.isFinishing());
        ShadowActivity back = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, back.getResultCode());
        shadowOf(edit).receiveResult(cropIntent, back.getResultCode(), back.getResultIntent());
        assertSame(edit.tempFrameBitmap, ((BitmapDrawable) edit.photoView.getDrawable()).getBitmap());
        assertEquals(crop.layoutSaving.getWidth(), edit.tempFrameBitmap.getWidth());
    }

    @Test
    public void backgroundMixBlendsAPickedPhotoAdjustsMovesAndSaves() throws Exception {
        // The blend screen opens with its opacity bar already showing.
        PhotoBgMixActivity mix = start(PhotoBgMixActivity.class, withBg(PhotoBgMixActivity.class, R.drawable.portrait_bg_05));
        assertEquals(View.VISIBLE, mix.opacityLayout.getVisibility());

        click(mix, R.id.btnPhoto);
        Intent pick = shadowOf(mix).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(mix).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photoFile(960, 300, 0x643214)));
        // 960 / 480 = 2: the photo comes in at half size.
        assertEquals(480, mix.photoBitmap.getWidth());
        // The shown drawable must hold that same bitmap object.
        assertSame(mix.photoBitmap, ((BitmapDrawable) mix.photo.getDrawable()).getBitmap());

        ((SeekBar) mix.opacityLayout).setProgress(25);
        // opacityLayout is itself the seek bar; progress 25 must set the photo's alpha to 0.5.
        assertEquals(0.5f, mix.photo.getAlpha(), 0.001f);

        click(mix, R.id.btnAdjust);
        assertEquals(View.VISIBLE, mix.brightnessLayout.getVisibility());
        assertEquals(View.GONE, mix.opacityLayout.getVisibility());
        // Swaps in a 1×1 bitmap, so contrast 50 again gives 200, 100, 40. Saturation 0 must then
        // turn the pixel grey, with all three channels equal.
        mix.photoBitmap = Bitmap.createBitmap(new int[]{Color.rgb(100, 50, 20)}, 1, 1, Bitmap.Config.ARGB_8888);
        mix.contrastSeekbar.setProgress(50);
        assertEquals(Color.rgb(200, 100, 40), shown(mix.photo));
        mix.saturationSeekbar.setProgress(0);
        int grey = shown(mix.photo);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        // Backgrounds replaces the adjust panel; tile 2 is portrait_bg_03.
        click(mix, R.id.btnBackgrounds);
        assertEquals(View.VISIBLE, mix.frameLayout.getVisibility());
        assertEquals(View.GONE, mix.brightnessLayout.getVisibility());
        tile(mix.frameLayout, 2).performClick();
        assertEquals(R.drawable.portrait_bg_03, resOf(mix.frame.getBackground()));

        // Touching the photo moves it and brings back the opacity bar.
        float[] moved = drag(mix.photo, MixTouchListener.matrix);
        assertEquals(30, moved[0], 0.01f);
        assertEquals(View.GONE, mix.frameLayout.getVisibility());
        assertEquals(View.VISIBLE, mix.opacityLayout.getVisibility());

        // Saving here passes the same check as the background editor: a non-empty temp_photo1.jpg
        // and EffectActivity started next.
        click(mix, R.id.btnSave);
        assertSavedAndEffectsOpened(mix);
    }
}
