/*
 * Builds the editor that blends a picked photo into a chosen background. Views are kept in public
 * fields. Each listener is created with this activity and an index for the control it serves. The
 * picked picture goes through AppSettings.createRoundedFrame before it is stored in photoBitmap
 * and shown. One BgMixOpacityPanel is shared by the photo's touch listener and the panel adapter.
 * Colour changes reuse PhotoFrameEditActivity's matrix code through applyBrightnessContrast.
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

import app.editor.ui.AppSettings;
import app.editor.ui.BannerLayoutListener;
import app.editor.ui.BgMixClickListener;
import app.editor.ui.BgMixOpacityPanel;
import app.editor.ui.BgMixSeekListener;
import app.editor.ui.EditorPanelAdapter;
import app.editor.ui.MixTouchListener;

/**
 * Blends a picked photo, feathered at its edges, into the background given as "bg_id"; the photo
 * can be faded, moved, zoomed, rotated and colour-adjusted, and the result saved for
 * EffectActivity.
 */
public final class PhotoBgMixActivity extends AppCompatActivity {

    public static int defaultCode;

    public boolean isProcessing;
    public FrameLayout adContainerView1;
    public View frame;
    public ImageView photo;
    public Bitmap photoBitmap;
    public View frameLayout;
    public View brightnessLayout;
    public View opacityLayout;
    public SeekBar contrastSeekbar;
    public SeekBar brightSeekbar;
    public SeekBar saturationSeekbar;
    public View layoutForSaving;

    public final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick leaves the photo unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    try {
                        // The picker's content Uri is opened through the ContentResolver. If data
                        // is missing or the stream cannot be read, the exception is caught and
                        // printed, and the previous photoBitmap stays.
                        Bitmap picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(result.getData().getData()));
                        // The processed frame, not the raw picture, becomes photoBitmap, and that
                        // is what the view shows.
                        photoBitmap = AppSettings.createRoundedFrame(this, picked);
                        photo.setImageBitmap(photoBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_bg_mix);

        frame = findViewById(R.id.frame);
        frame.setBackgroundResource(getIntent().getIntExtra("bg_id", R.drawable.portrait_bg_01));
        photo = findViewById(R.id.photo);
        // Empty until a photo is picked, so the bars have something to redraw.
        photoBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The same panel object is handed to both the touch listener and the adapter.
        BgMixOpacityPanel panel = new BgMixOpacityPanel(this);
        photo.setOnTouchListener(new MixTouchListener(this, panel));
        layoutForSaving = findViewById(R.id.layoutForSaving);

        RecyclerView frames = findViewById(R.id.frameLayout);
        frames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frames.setAdapter(new EditorPanelAdapter(this, panel));
        frameLayout = frames;

        brightnessLayout = findViewById(R.id.brightnessLayout);
        contrastSeekbar = findViewById(R.id.contrastSeekbar);
        brightSeekbar = findViewById(R.id.brightSeekbar);
        saturationSeekbar = findViewById(R.id.saturationSeekbar);
        // Here the colour bars take indexes 1 to 3, because index 0 belongs to the opacity bar.
        contrastSeekbar.setOnSeekBarChangeListener(new BgMixSeekListener(this, 1));
        brightSeekbar.setOnSeekBarChangeListener(new BgMixSeekListener(this, 2));
        saturationSeekbar.setOnSeekBarChangeListener(new BgMixSeekListener(this, 3));
        // The opacityLayout view must itself be a SeekBar in the layout, or the cast on the next
        // line throws ClassCastException.
        opacityLayout = findViewById(R.id.opacityLayout);
        ((SeekBar) opacityLayout).setOnSeekBarChangeListener(new BgMixSeekListener(this, 0));

        // Buttons use indexes 0 to 3 in the order backgrounds, photo, adjust, save.
        findViewById(R.id.btnBackgrounds).setOnClickListener(new BgMixClickListener(this, 0));
        findViewById(R.id.btnPhoto).setOnClickListener(new BgMixClickListener(this, 1));
        findViewById(R.id.btnAdjust).setOnClickListener(new BgMixClickListener(this, 2));
        findViewById(R.id.btnSave).setOnClickListener(new BgMixClickListener(this, 3));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        // Case 7 is this screen's branch of the shared banner listener.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 7));
    }

    /** The colour-matrix change of PhotoFrameEditActivity serves this screen too. */
    public static Bitmap applyBrightnessContrast(PhotoBgMixActivity activity, Bitmap bitmap, float contrast, float brightness, float saturation) {
        // The activity argument is ignored; the shared method receives null, since it does not use
        // its own either.
        return PhotoFrameEditActivity.access$applyBrightnessContrast(null, bitmap, contrast, brightness, saturation);
    }
}
