/*
 * Builds the editor for a cropped photo on a chosen background. Layout, views and listeners are
 * wired in onCreate, and the views are kept in public fields. Each listener object is handed this
 * activity plus an index for the control it serves. The photo arrives only through resultLauncher,
 * which reads it from the cache into tempFrameBitmap and shows it. One FrameLayoutHider is shared
 * by the photo's touch listener and the panel adapter. Colour changes go through the static
 * applyColorAdjustments, which passes them on to PhotoFrameEditActivity's shared matrix code.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import app.editor.ui.BannerLayoutListener;
import app.editor.ui.BgSeekBarListener;
import app.editor.ui.EditorPanelAdapter;
import app.editor.ui.FrameLayoutHider;
import app.editor.ui.PhotoZoomRotateListener;
import app.editor.ui.ToolbarClickListener;

/**
 * Puts a photo cut out in CropActivity over the background given as "bg_id"; the background can
 * be changed, the photo moved, zoomed, rotated and colour-adjusted, and the result saved for
 * EffectActivity.
 */
public final class PhotoBgEditActivity extends AppCompatActivity {

    public static int initialValue;

    public boolean edited;
    public FrameLayout adContainerView1;
    public View frameView;
    public ImageView photoView;
    public Bitmap tempFrameBitmap;
    public View frameLayout;
    public View brightnessLayout;
    public SeekBar contrastSeekBar;
    public SeekBar brightSeekBar;
    public SeekBar saturationSeekBar;
    public View layoutForSaving;

    /** CropActivity leaves its picture in the cache; the OK result itself carries nothing. */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any result other than OK, such as a cancelled crop, leaves the current bitmap
                // and view as they are.
                if (result.getResultCode() == RESULT_OK) {
                    // If tempframe.png is missing or cannot be decoded, decodeFile gives null,
                    // which replaces the 1x1 placeholder and clears the photo view.
                    tempFrameBitmap = BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/tempframe.png");
                    photoView.setImageBitmap(tempFrameBitmap);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_bg_edit);

        frameView = findViewById(R.id.frame);
        // "bg_id" carries a drawable resource id; when the extra is absent, the first portrait
        // background is used.
        frameView.setBackgroundResource(getIntent().getIntExtra("bg_id", R.drawable.portrait_bg_01));
        photoView = findViewById(R.id.photo);
        // Empty until a cropped photo comes back, so the bars have something to redraw.
        tempFrameBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A single hider instance goes to both the touch listener and the panel adapter, so both
        // act through the same object.
        FrameLayoutHider hider = new FrameLayoutHider(this);
        photoView.setOnTouchListener(new PhotoZoomRotateListener(this, hider));
        layoutForSaving = findViewById(R.id.layoutForSaving);

        // The background picker is a horizontal RecyclerView; it is kept as a plain View in
        // frameLayout.
        RecyclerView frames = findViewById(R.id.frameLayout);
        frames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frames.setAdapter(new EditorPanelAdapter(this, hider));
        frameLayout = frames;

        brightnessLayout = findViewById(R.id.brightnessLayout);
        contrastSeekBar = findViewById(R.id.contrastSeekbar);
        brightSeekBar = findViewById(R.id.brightSeekbar);
        saturationSeekBar = findViewById(R.id.saturationSeekbar);
        // The three bars share one listener class, told apart by index: 0 for contrast, 1 for
        // brightness, 2 for saturation.
        contrastSeekBar.setOnSeekBarChangeListener(new BgSeekBarListener(this, 0));
        brightSeekBar.setOnSeekBarChangeListener(new BgSeekBarListener(this, 1));
        saturationSeekBar.setOnSeekBarChangeListener(new BgSeekBarListener(this, 2));

        // Toolbar buttons use indexes 0 to 3 in the order backgrounds, crop, adjust, save.
        findViewById(R.id.btnBackgrounds).setOnClickListener(new ToolbarClickListener(this, 0));
        findViewById(R.id.btnCrop).setOnClickListener(new ToolbarClickListener(this, 1));
        findViewById(R.id.btnAdjust).setOnClickListener(new ToolbarClickListener(this, 2));
        findViewById(R.id.btnSave).setOnClickListener(new ToolbarClickListener(this, 3));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        // The banner is filled on a later layout pass of its container; case 6 selects this
        // screen's branch in BannerLayoutListener.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 6));
    }

    /** The colour-matrix change of PhotoFrameEditActivity serves this screen too. */
    public static Bitmap applyColorAdjustments(PhotoBgEditActivity activity, Bitmap bitmap, float contrast, float brightness, float saturation) {
        // Neither this method nor the shared one uses its activity argument, so null is passed on
        // and the activity given here is ignored.
        return PhotoFrameEditActivity.access$applyBrightnessContrast(null, bitmap, contrast, brightness, saturation);
    }
}
