/*
 * Checks the sticker editing view, the photo collage screen and ThirdActivity by driving real
 * touches and clicks, then reading back geometry, resources and rendered pixels. NATIVE graphics
 * mode makes drawing produce real pixels, which pixel() and the saved JPEGs rely on. third()
 * writes a blue 40 × 60 temp.jpg into the cache directory before starting ThirdActivity;
 * ThirdActivity's background and saved image later show that width and that blue. Sticker
 * positions come from StickerView.corners, read as four x, y pairs: centre takes the midpoint of
 * the first and fourth pairs, and side the distance from the first pair to the second.
 */
package com.ixritro.sceneryphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.sticker.DrawableSticker;
import app.core.sticker.Sticker;
import app.core.sticker.TextSticker;
import app.editor.ui.BgZoomTouchListener;

import com.ixritro.stickerview.StickerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The sticker view, the collage and ThirdActivity's stickers, overlays, text and save. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    private static File image(File dir, String name, int color) throws Exception {
        File file = new File(dir, name);
        // 40 × 60 in one solid colour, so a width or a sampled pixel later identifies the source
        // file.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static ActivityController<ThirdActivity> third() throws Exception {
        // Must exist before setup(), because ThirdActivity's background is later checked to be
        // this 40 px wide file.
        image(RuntimeEnvironment.getApplication().getCacheDir(), "temp.jpg", Color.BLUE);
        ActivityController<ThirdActivity> controller = Robolectric.buildActivity(ThirdActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Runs every task already queued on the main looper, such as RecyclerView layouts, without
        // moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Down at 0 ms, move at 10 ms, up at 20 ms; passing the same start and end point turns the
        // gesture into a tap there, which is how the handles are pressed.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static float[] centre(Sticker sticker) {
        float[] c = StickerView.corners(sticker);
        // Corner pairs 0 and 3 lie diagonally opposite, so their midpoint is the centre whatever
        // the flip or scale.
        return new float[] {(c[0] + c[6]) / 2, (c[1] + c[7]) / 2};
    }

    private static float side(Sticker sticker) {
        float[] c = StickerView.corners(sticker);
        // The top edge measured with hypot, so the length stays correct when the sticker is
        // flipped or turned.
        return (float) Math.hypot(c[2] - c[0], c[3] - c[1]);
    }

    private static int pixel(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the whole view into a fresh bitmap on each call; the draw also runs the view's
        // own draw-time work, which the boundary check below relies on.
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    @Test
    public void stickersAreCentredMovedFlippedScaledDeletedLockedAndKeptInside() throws Exception {
        ThirdActivity activity = third().get();
        StickerView view = activity.findViewById(R.id.stickerview);
        view.addStickerNow(new DrawableSticker(activity.getDrawable(R.drawable.sh_01)), 1);
        Sticker sticker = view.currentSticker;
        float[] c = centre(sticker);
        assertEquals(view.getWidth() / 2f, c[0], 1);
        assertEquals(view.getHeight() / 2f, c[1], 1);
        // A new sticker sits at the view centre with a side of half the view's smaller dimension,
        // e.g. 540 px for a 1080 × 1920 view.
        assertEquals(Math.min(view.getWidth(), view.getHeight()) / 2f, side(sticker), 1);

        // Starting at the centre grabs the sticker body, so a (30, 20) drag moves the centre by
        // the same amount.
        drag(view, c[0], c[1], c[0] + 30, c[1] + 20);
        assertEquals(c[0] + 30, centre(sticker)[0], 1);
        assertEquals(c[1] + 20, centre(sticker)[1], 1);

        float[] k = StickerView.corners(sticker);
        drag(view, k[2], k[3], k[2], k[3]); // flip handle, top-right
        k = StickerView.corners(sticker);
        // After the flip the top-left corner lies to the right of the top-right one, so the
        // sticker is mirrored horizontally.
        assertTrue(k[0] > k[2]);
        float before = side(sticker);
        c = centre(sticker);
        // The target 2k − c is the handle pushed out as far again from the centre: with the centre
        // at (100, 100) and the handle at (150, 150), the drag ends at (200, 200) and the side
        // doubles.
        drag(view, k[6], k[7], 2 * k[6] - c[0], 2 * k[7] - c[1]); // scale handle, twice as far out
        assertEquals(2 * before, side(sticker), 1);
        k = StickerView.corners(sticker);
        drag(view, k[0], k[1], k[0], k[1]); // delete handle, top-left
        assertTrue(view.stickers.isEmpty());

        view.addStickerNow(new DrawableSticker(activity.getDrawable(R.drawable.sh_02)), 1);
        sticker = view.currentSticker;
        c = centre(sticker);
        // A drag 1000 px to the left would put the centre off screen; the following draw must pull
        // it back to x = 0.
        drag(view, c[0], c[1], c[0] - 1000, c[1]);
        pixel(view, 0, 0); // a draw keeps the centre inside
        assertEquals(0, centre(sticker)[0], 1);

        k = StickerView.corners(sticker);
        // One pixel below the top-right corner falls on the drawn handle while the view is
        // unlocked; once locked the handle is not drawn, so that pixel changes.
        int handle = pixel(view, k[2], k[3] + 1);
        view.locked = true;
        assertNotEquals(handle, pixel(view, k[2], k[3] + 1));
        c = centre(sticker);
        // A grab 5 px off centre still lands on the sticker, yet a locked view must ignore the 45
        // px drag.
        drag(view, c[0] + 5, c[1], c[0] + 50, c[1]);
        assertEquals(c[0], centre(sticker)[0], 1);
    }

    @Test
    public void collagePhotosFramesBackgroundAndSave() throws Exception {
        // Red and 40 px wide, so the sticker made from it can be recognised by its width.
        File picked = image(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg", Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCollageActivity.class)
                .putExtra("bg_id", R.drawable.portrait_bg_05);
        PhotoCollageActivity activity = Robolectric.buildActivity(PhotoCollageActivity.class, intent).setup().get();
        idle();
        assertTrue(activity.isProcessing);
        ImageView background = activity.findViewById(R.id.background);
        assertEquals(R.drawable.portrait_bg_05, shadowOf(background.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.framesBtn).performClick();
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        idle();
        ((RecyclerView) activity.frameLayout).getChildAt(2).performClick();
        assertEquals(R.drawable.portrait_bg_03, shadowOf(activity.frame.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.photoBtn).performClick();
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
        // Opening the photo picker hides the frame list, and the pick is requested for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeding the picked file URI back as the result adds exactly one sticker that holds this
        // 40 px image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, activity.stickerView.stickers.size());
        assertEquals(40, ((BitmapDrawable) ((DrawableSticker) activity.stickerView.currentSticker).drawable).getBitmap().getWidth());

        // a drag off the sticker moves the background and re-applies constrained
        activity.stickerView.constrained = false;
        float[] before = new float[9];
        BgZoomTouchListener.matrix.getValues(before);
        // The drag starts at (5, 5), away from the centred sticker, and moves 25 px right and 10
        // px down; only the x translation is checked.
        drag(activity.layoutForSaving, 5, 5, 30, 15);
        Matrix shown = background.getImageMatrix();
        float[] after = new float[9];
        shown.getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 25, after[Matrix.MTRANS_X], 0.01);
        assertTrue(activity.stickerView.constrained);
        // the background, moved 25 px right, still fills the screen to its far corner
        assertEquals(Color.rgb(204, 198, 112), pixel(background, background.getWidth() - 1, background.getHeight() - 1));

        activity.findViewById(R.id.saveBtn).performClick();
        // Saving leaves the sticker view locked, writes temp_photo1.jpg at the layout's width to
        // the cache folder and starts EffectActivity.
        assertTrue(activity.stickerView.locked);
        BufferedImage saved = ImageIO.read(new File(activity.getCacheDir(), "temp_photo1.jpg"));
        assertEquals(activity.layoutForSaving.getWidth(), saved.getWidth());
        assertEquals(EffectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdActivityShowsTheBackgroundAndOnePickerAtATime() throws Exception {
        ThirdActivity activity = third().get();
        int[] buttons = {R.id.addtextBtn, R.id.stickerBtn, R.id.overlayBtn, R.id.doneBtn};
        java.util.Set<Object> looks = new java.util.HashSet<>();
        for (int id : buttons) {
            ImageView button = activity.findViewById(id);
            // Each button is sized to the screen width divided by 7.5, e.g. 144 px on a 1080 px
            // wide screen.
            assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 7.5, button.getWidth(), 1);
            looks.add(shadowOf(button.getDrawable()).getCreatedFromResId());
            looks.add(button.getContentDescription());
        }
        // The set gathers each button's image resource and content description; 8 entries means
        // all four images and all four descriptions differ.
        assertEquals(8, looks.size());
        ImageView bg = activity.findViewById(R.id.bgframe);
        assertEquals(40, ((BitmapDrawable) bg.getBackground()).getBitmap().getWidth());
        View stickers = activity.findViewById(R.id.stickerLayout);
        View overlays = activity.findViewById(R.id.overlayLayout);
        assertEquals(View.GONE, stickers.getVisibility());

        activity.findViewById(R.id.overlayBtn).performClick();
        assertEquals(View.VISIBLE, overlays.getVisibility());
        activity.findViewById(R.id.stickerBtn).performClick();
        // Opening the sticker picker closes the overlay picker, so only one picker shows at a
        // time.
        assertEquals(View.VISIBLE, stickers.getVisibility());
        assertEquals(View.GONE, overlays.getVisibility());
        idle();
        RecyclerView grid = activity.findViewById(R.id.stickerRecyclerview);
        // The sticker list is laid out in 4 columns.
        assertEquals(4, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Picking a sticker closes the picker, so the sticker button is pressed again before the
        // second pick; item 1 yields sh_02.
        grid.getChildAt(1).performClick();
        activity.findViewById(R.id.stickerBtn).performClick();
        grid.getChildAt(2).performClick();
        StickerView view = activity.findViewById(R.id.stickerview);
        assertEquals(2, view.stickers.size());
        assertEquals(R.drawable.sh_02, shadowOf(((DrawableSticker) view.stickers.get(0)).drawable).getCreatedFromResId());
        assertEquals(View.GONE, stickers.getVisibility());

        activity.findViewById(R.id.overlayBtn).performClick();
        idle();
        ((RecyclerView) activity.findViewById(R.id.overlayRecyclerview)).getChildAt(3).performClick();
        View overlay = activity.findViewById(R.id.overlay);
        assertEquals(R.drawable.effect_portrait_04, shadowOf(overlay.getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.overlayBtn).performClick();
        assertEquals(View.GONE, overlays.getVisibility());

        view.constrained = false;
        // A tap on the saving layout turns constrained back on.
        activity.findViewById(R.id.layoutforsaving).performClick();
        assertTrue(view.constrained);
    }

    @Test
    public void theTextButtonAddsTheTextActivityAnswersAsATextSticker() throws Exception {
        ThirdActivity activity = third().get();
        activity.findViewById(R.id.addtextBtn).performClick();
        Intent textIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        TextActivity text = Robolectric.buildActivity(TextActivity.class, textIntent).setup().get();
        // Gives TextActivity a caller, as a real start for result would, before the back press
        // ends it with a result.
        shadowOf(text).setCallingActivity(new ComponentName(activity, ThirdActivity.class));
        text.quoteTxt.setText("  Hello  ");
        text.onBackPressed();
        // The text screen's result code and intent are handed to ThirdActivity by hand, standing
        // in for the result delivery.
        shadowOf(activity).receiveResult(textIntent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        StickerView view = activity.findViewById(R.id.stickerview);
        TextSticker sticker = (TextSticker) view.currentSticker;
        // The surrounding spaces are trimmed, and the sticker takes the text view's colour and is
        // centred horizontally in the view.
        assertEquals("Hello", sticker.text);
        assertEquals(text.quoteTxt.getCurrentTextColor(), sticker.textPaint.getColor());
        assertEquals(view.getWidth() / 2f, centre(sticker)[0], 1);

        shadowOf(activity).receiveResult(textIntent, Activity.RESULT_OK, new Intent()
                .putExtra("TEXT", " \u2003 ").putExtra("TYPEFACE_NAME", TextActivity.TYPEFACE_NAME).putExtra("COLOR_CODE", Color.RED));
        idle();
        assertEquals(1, view.stickers.size());
    }

    @Test
    public void doneSavesTheCanvasAndOpensItAndResumeUnlocks() throws Exception {
        ActivityController<ThirdActivity> controller = third();
        ThirdActivity activity = controller.get();
        // Adds an sh_01 sticker straight through the listener, without opening the picker.
        activity.optionListener.onStickerSelected(R.drawable.sh_01);
        StickerView view = activity.findViewById(R.id.stickerview);
        activity.findViewById(R.id.doneBtn).performClick();
        assertTrue(view.locked);
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        File saved = new File(photo.getStringExtra("path"));
        assertEquals(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), saved.getParentFile());
        // The file goes to the app's external Pictures folder, under a name of exactly fourteen
        // digits plus .jpg.
        assertTrue(saved.getName().matches("\\d{14}\\.jpg"));
        BufferedImage image = ImageIO.read(saved);
        assertEquals(activity.findViewById(R.id.layoutforsaving).getHeight(), image.getHeight());
        // Pixel (2, 2) must still be mostly blue, so the saved canvas includes temp.jpg's
        // background.
        Color blue = Color.valueOf(image.getRGB(2, 2));
        assertTrue(blue.blue() > 0.8 && blue.red() < 0.2);

        // Pausing and resuming unlocks the view again, so editing can go on.
        controller.pause().resume();
        assertFalse(view.locked);
    }
}
