/*
 * Wires a collage screen in which the background image, a sticker layer and a frame list share one
 * CollageStickerPanel. The background comes from the "bg_id" drawable id. Each picked photo is
 * decoded and added to the StickerView as a centred, selected DrawableSticker. The three buttons
 * share CollageClickListener, told apart by index, and the banner follows the same layout-pass
 * pattern as the other screens.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.StickerView;

import java.io.InputStream;

import app.core.sticker.DrawableSticker;
import app.editor.ui.BannerLayoutListener;
import app.editor.ui.BgZoomTouchListener;
import app.editor.ui.CollageClickListener;
import app.editor.ui.CollageStickerPanel;
import app.editor.ui.EditorPanelAdapter;

/****************************************************************
 * @class  com.ixritro.sceneryphotoeditor.PhotoCollageActivity
 *
 * @brief  Collage over the chosen background (bg_id): picked photos become stickers, a frame
 *         can be laid over them; save hands the result on to EffectActivity.
*****************************************************************/

public final class PhotoCollageActivity extends AppCompatActivity {

    public static int defaultCode;

    /** Banner guard of BannerLayoutListener case 8. */
    public boolean isProcessing;
    public View adContainerView1;
    public View frameLayout;
    public View frame;
    public StickerView stickerView;
    public View layoutForSaving;

    /** A picked photo joins the collage as a sticker. */
    public final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick adds nothing.
                if (result.getResultCode() == RESULT_OK) {
                    // try-with-resources closes the picked stream even when decoding fails. Any
                    // failure is caught and printed, and no sticker is added.
                    try (InputStream in = getContentResolver().openInputStream(result.getData().getData())) {
                        BitmapDrawable photo = new BitmapDrawable(getResources(), BitmapFactory.decodeStream(in));
                        // Position 1 centres the sticker and scales it to half the view's smaller
                        // side. For a 1000x1600 view and a 4000x3000 photo, the scale is 1000 / 2
                        // / 4000 = 0.125, giving a 500x375 sticker placed at (250, 612.5).
                        stickerView.addStickerNow(new DrawableSticker(photo), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_collage);

        layoutForSaving = findViewById(R.id.layoutForSaving);
        stickerView = findViewById(R.id.stickerView);
        frame = findViewById(R.id.frame);
        // The panel is shared by the background's touch listener and the frame adapter.
        CollageStickerPanel panel = new CollageStickerPanel(this);
        ImageView background = findViewById(R.id.background);
        // Here the background is set as the ImageView's image, not as its background drawable; it
        // defaults to the first portrait background.
        background.setImageResource(getIntent().getIntExtra("bg_id", R.drawable.portrait_bg_01));
        background.setOnTouchListener(new BgZoomTouchListener(this, panel));

        RecyclerView frameList = findViewById(R.id.frameLayout);
        frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameList.setAdapter(new EditorPanelAdapter(this, panel));
        frameLayout = frameList;

        // Indexes 0 to 2 stand for frames, photo and save.
        findViewById(R.id.framesBtn).setOnClickListener(new CollageClickListener(this, 0));
        findViewById(R.id.photoBtn).setOnClickListener(new CollageClickListener(this, 1));
        findViewById(R.id.saveBtn).setOnClickListener(new CollageClickListener(this, 2));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        ((ViewGroup) adContainerView1).addView(adView);
        // Case 8 selects this screen's banner branch; isProcessing is its guard.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 8));
    }
}
