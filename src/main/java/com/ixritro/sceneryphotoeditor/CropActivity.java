/*
 * Crops a photo to a shape. Picking a photo, moving and zooming it, choosing a shape and moving
 * three colour bars all work on the shared fields photo, photoBitmap, mask and shape. One
 * CropActivityHolder is shared by the touch listener and the shape list. Four buttons share one
 * click listener class and three seek bars share one change listener class, and a number given to
 * each tells them apart. A banner is added last with case 1.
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
import com.ixritro.framedesign.MaskableFrameLayout;

import app.editor.ui.BannerLayoutListener;
import app.editor.ui.CropActivityHolder;
import app.editor.ui.CropClickListener;
import app.editor.ui.CropSeekBarListener;
import app.editor.ui.PhotoZoomTouchListener;
import app.editor.ui.ShapeAdapter;

/**
 * Cuts a picked photo to a chosen shape; the photo can be moved, zoomed and colour-adjusted, and
 * the result is saved as cache tempframe.png for the caller.
 */
public final class CropActivity extends AppCompatActivity {

    public static int initialValue;

    public boolean adLoaded;
    public FrameLayout adContainerView1;
    public View shapeLayout;
    public View brightLayout;
    public MaskableFrameLayout mask;
    public ImageView shape;
    public ImageView photo;
    public Bitmap photoBitmap;
    public SeekBar contrastSeekBar;
    public SeekBar brightSeekBar;
    public SeekBar saturationSeekBar;
    public View layoutSaving;

    /**
     * It is registered as a field initializer because registerForActivityResult must be called
     * before the activity is started.
     */
    public final ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // An exception while opening or decoding is printed, and then photoBitmap and
                    // the image stay as they were.
                    try {
                        photoBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(result.getData().getData()));
                        photo.setImageBitmap(photoBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        mask = findViewById(R.id.mask);
        shape = findViewById(R.id.shape);
        photo = findViewById(R.id.photo);
        // Empty until a photo is picked, so the bars have something to redraw.
        photoBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A single holder is shared, so the zoom listener and the shape adapter act on the same
        // activity.
        CropActivityHolder holder = new CropActivityHolder(this);
        photo.setOnTouchListener(new PhotoZoomTouchListener(this, holder));
        layoutSaving = findViewById(R.id.layoutSaving);

        RecyclerView shapes = findViewById(R.id.shapeLayout);
        shapes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapes.setAdapter(new ShapeAdapter(holder));
        shapeLayout = shapes;

        brightLayout = findViewById(R.id.brightLayout);
        contrastSeekBar = findViewById(R.id.contrastSeekbar);
        brightSeekBar = findViewById(R.id.brightSeekbar);
        saturationSeekBar = findViewById(R.id.saturationSeekbar);
        // The number tells the shared listener which bar it is on: 0 contrast, 1 brightness, 2
        // saturation.
        contrastSeekBar.setOnSeekBarChangeListener(new CropSeekBarListener(this, 0));
        brightSeekBar.setOnSeekBarChangeListener(new CropSeekBarListener(this, 1));
        saturationSeekBar.setOnSeekBarChangeListener(new CropSeekBarListener(this, 2));

        // Numbers 0 to 3 select save, adjust, shapes and photo within the shared click listener.
        findViewById(R.id.btnSave).setOnClickListener(new CropClickListener(this, 0));
        findViewById(R.id.btnAdjust).setOnClickListener(new CropClickListener(this, 1));
        findViewById(R.id.btnShapes).setOnClickListener(new CropClickListener(this, 2));
        findViewById(R.id.btnPhoto).setOnClickListener(new CropClickListener(this, 3));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        // A fresh AdView goes in the container; case 1 marks this screen for the layout listener.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 1));
    }

    /** The colour-matrix change of PhotoFrameEditActivity serves this screen too. */
    public static Bitmap access$applyBrightnessContrast(CropActivity activity, Bitmap bitmap, float contrast, float brightness, float saturation) {
        // Passes the bitmap and the three values on unchanged; the activity argument is not
        // forwarded, and null goes in its place.
        return PhotoFrameEditActivity.access$applyBrightnessContrast(null, bitmap, contrast, brightness, saturation);
    }
}
