/*
 * Loads the cached photo as the background of an ImageView and puts a horizontal effect list over
 * it. The list uses the shared EditorPanelAdapter in effect mode through EffectActivityHolder. Two
 * buttons share EffectClickListener, told apart by 0 and 1. layoutForSaving, effect and
 * effectLayout are kept as fields for those listeners, and the banner is added with case 2.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import app.editor.ui.BannerLayoutListener;
import app.editor.ui.EditorPanelAdapter;
import app.editor.ui.EffectActivityHolder;
import app.editor.ui.EffectClickListener;

/****************************************************************
 * @class  com.ixritro.sceneryphotoeditor.EffectActivity
 *
 * @brief  Shows the edited photo (cache temp_photo1.jpg) with a list of effects laid over it;
 *         save hands the result on to TextActivity.
*****************************************************************/

public final class EffectActivity extends AppCompatActivity {

    public static int initialValue;

    /** Banner guard of BannerLayoutListener case 2. */
    public boolean effectVisible;
    public View adContainerView1;
    public View effectLayout;
    public View effect;
    public View layoutForSaving;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);

        layoutForSaving = findViewById(R.id.layoutForSaving);
        effect = findViewById(R.id.effect);
        ImageView photo = findViewById(R.id.photo);
        // The file must already exist when this screen opens; if it cannot be decoded, the
        // drawable has no bitmap and the photo area stays empty.
        photo.setBackground(new BitmapDrawable(getResources(), getCacheDir().getAbsolutePath() + "/temp_photo1.jpg"));

        RecyclerView effectList = findViewById(R.id.effectLayout);
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The same adapter class serves the frame and background grids; the holder type sets its
        // mode here.
        effectList.setAdapter(new EditorPanelAdapter(this, new EffectActivityHolder(this)));
        effectLayout = effectList;

        // 0 is the effect toggle button and 1 the save button within the shared listener.
        findViewById(R.id.effectBtn).setOnClickListener(new EffectClickListener(this, 0));
        findViewById(R.id.saveBtn).setOnClickListener(new EffectClickListener(this, 1));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        ((ViewGroup) adContainerView1).addView(adView);
        // A new AdView is added to the container, and case 2 links this screen to the layout
        // listener.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 2));
    }
}
