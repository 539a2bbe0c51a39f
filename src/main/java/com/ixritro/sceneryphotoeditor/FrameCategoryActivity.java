/*
 * Offers four frame sets through buttons that share FrameCategoryClickListener, told apart by 0 to
 * 3. The set is browsed in FramesActivity through framesLauncher. A frame chosen there returns
 * here and is passed straight back to this screen's own caller, which closes it. The banner is
 * added with case 3.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import app.editor.ui.BannerLayoutListener;
import app.editor.ui.FrameCategoryClickListener;

/**
 * The four frame sets; the frame picked in FramesActivity is handed back to the caller.
 */
public final class FrameCategoryActivity extends AppCompatActivity {

    public boolean adLoaded;
    public FrameLayout adContainerView1;

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     */
    public final ActivityResultLauncher<Intent> framesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // FramesActivity's "frameid" goes on to the editor unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        // Only RESULT_OK closes this screen; a cancel from FramesActivity leaves
                        // the user here to choose another set.
                        setResult(RESULT_OK, result.getData());
                        finish();
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_category);

        // 0 to 3 stand for scenery, nature, love and garden, in the order of the buttons.
        findViewById(R.id.btnScenery).setOnClickListener(new FrameCategoryClickListener(this, 0));
        findViewById(R.id.btnNature).setOnClickListener(new FrameCategoryClickListener(this, 1));
        findViewById(R.id.btnLove).setOnClickListener(new FrameCategoryClickListener(this, 2));
        findViewById(R.id.btnGarden).setOnClickListener(new FrameCategoryClickListener(this, 3));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        // A new AdView is added, and case 3 tells the layout listener which screen it is on.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 3));
    }
}
