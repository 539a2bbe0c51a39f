/*
 * Builds the editor that puts a picked photo under a frame, and holds the colour code shared by
 * the background editors. The photo and frame category come back through two launchers, both
 * handled by ActivityResultHandler and told apart by index 0 or 1. Touch on the photo goes to
 * ZoomRotateTouchListener, which is kept in touch1. The three bars and four buttons get their own
 * listener indexes. access$applyBrightnessContrast builds one colour matrix, contrast and
 * brightness followed by saturation, and applies it pixel by pixel through channel, which clamps
 * every channel.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import app.editor.ui.ActivityResultHandler;
import app.editor.ui.BannerLayoutListener;
import app.editor.ui.FrameAlphaSetter;
import app.editor.ui.PhotoFrameClickListener;
import app.editor.ui.PhotoFrameSeekBarListener;
import app.editor.ui.ZoomRotateTouchListener;

/**
 * Puts a picked photo under the frame given as "frameid"; the photo can be moved, zoomed, rotated
 * and colour-adjusted, the frame changed, and the result saved for EffectActivity.
 */
public final class PhotoFrameEditActivity extends AppCompatActivity {

    public static int FRAME_ID;

    public boolean adLoaded;
    public FrameLayout adContainerView1;
    public View frame;
    public ImageView photo;
    public Bitmap photoBitmap;
    public ZoomRotateTouchListener touch1;
    public View brightnessLayout;
    public SeekBar contrastSeekbar;
    public SeekBar brightSeekbar;
    public SeekBar saturationSeekbar;
    public View layoutSaving;

    /**
     * Index 0 of the shared handler serves the photo pick; index 1, below, serves the frame
     * category.
     */
    public final ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new ActivityResultHandler(this, 0));
    public final ActivityResultLauncher<Intent> frameCategoryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new ActivityResultHandler(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame_edit);

        frame = findViewById(R.id.frame);
        // The "frameid" extra is a drawable id set as the frame view's background; it defaults to
        // the first scenery frame.
        frame.setBackgroundResource(getIntent().getIntExtra("frameid", R.drawable.scenery_frame_01));
        photo = findViewById(R.id.photo);
        // Empty until a photo is picked, so the bars have something to redraw.
        photoBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The touch listener is also kept in touch1; it is built with a FrameAlphaSetter bound to
        // this activity.
        touch1 = new ZoomRotateTouchListener(this, new FrameAlphaSetter(this));
        photo.setOnTouchListener(touch1);
        layoutSaving = findViewById(R.id.layoutSaving);

        brightnessLayout = findViewById(R.id.brightnessLayout);
        contrastSeekbar = findViewById(R.id.contrastSeekbar);
        brightSeekbar = findViewById(R.id.brightSeekbar);
        saturationSeekbar = findViewById(R.id.saturationSeekbar);
        // Bar listener indexes are 0 contrast, 1 brightness, 2 saturation.
        contrastSeekbar.setOnSeekBarChangeListener(new PhotoFrameSeekBarListener(this, 0));
        brightSeekbar.setOnSeekBarChangeListener(new PhotoFrameSeekBarListener(this, 1));
        saturationSeekbar.setOnSeekBarChangeListener(new PhotoFrameSeekBarListener(this, 2));

        // Buttons 0 to 3 stand for frames, photo, brightness and save.
        findViewById(R.id.btnFrames).setOnClickListener(new PhotoFrameClickListener(this, 0));
        findViewById(R.id.btnPhoto).setOnClickListener(new PhotoFrameClickListener(this, 1));
        findViewById(R.id.btnBrightness).setOnClickListener(new PhotoFrameClickListener(this, 2));
        findViewById(R.id.btnSave).setOnClickListener(new PhotoFrameClickListener(this, 3));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        // Case 9 selects this screen's banner branch.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 9));
    }

    /** Contrast 25 / 25 = 1, brightness 0 and saturation 20 / 20 = 1 leave the photo as it is. */
    public final void resetSeekBars() {
        contrastSeekbar.setProgress(25);
        brightSeekbar.setProgress(0);
        saturationSeekbar.setProgress(20);
    }

    /**
     * A new bitmap whose colours are scaled by contrast, raised by brightness (0 to 255 scale) and
     * then saturated (0 grey, 1 unchanged).
     */
    public static Bitmap access$applyBrightnessContrast(PhotoFrameEditActivity activity, Bitmap bitmap, float contrast, float brightness, float saturation) {
        // Contrast scales red, green and blue and brightness is added to each. The alpha row is
        // the identity, so alpha passes unchanged. With contrast 1.2 and brightness 10, red 100
        // becomes 130.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        // postConcat puts saturation after contrast and brightness, so the combined matrix first
        // scales and shifts, then moves toward grey.
        colorMatrix.postConcat(saturationMatrix);
        // getArray gives the 20 values row by row, so the red, green and blue rows start at 0, 5
        // and 10.
        float[] m = colorMatrix.getArray();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The pixels are read as ARGB ints with a stride of width; the source bitmap is not
        // modified.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int r = Color.red(pixels[i]);
            int g = Color.green(pixels[i]);
            int b = Color.blue(pixels[i]);
            int a = Color.alpha(pixels[i]);
            // Alpha is copied from the source, which matches the matrix's identity alpha row. Each
            // colour is computed from the original r, g, b, a, never from an already updated
            // channel.
            pixels[i] = Color.argb(a, channel(m, 0, r, g, b, a), channel(m, 5, r, g, b, a), channel(m, 10, r, g, b, a));
        }
        // A new ARGB_8888 bitmap of the same size holds the result; the 1x1 placeholder gives a
        // 1x1 result.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** One row of the 4x5 colour matrix, kept within 0 to 255. */
    private static int channel(float[] m, int row, int r, int g, int b, int a) {
        // This is the dot product of the row with (r, g, b, a) plus the row's offset.
        float value = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        // Results are clamped, then truncated. 355 becomes 255, -20 becomes 0 and 127.9 becomes
        // 127.
        return (int) Math.max(0, Math.min(255, value));
    }
}
