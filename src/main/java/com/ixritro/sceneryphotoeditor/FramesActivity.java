package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.editor.ui.ActivityFieldSetter;
import app.editor.ui.FrameAdapter;
import app.editor.ui.FramesHolder;

/**
 * Frames of the set AppSettings holds; the tapped frame goes back to the caller as "frameid",
 * after the interstitial when one is loaded.
 */
public final class FramesActivity extends AppCompatActivity {

    /** The tapped frame, kept while the interstitial shows. */
    public int frameId;
    /**
     * Java leaves this null until the load callback given in onCreate stores an ad, so a tap may
     * come before any ad exists.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two columns of frame thumbnails.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new FrameAdapter(new FramesHolder(this)));

        // The ad loads while the grid is browsed, so it may be ready by the time a frame is
        // tapped.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(), new ActivityFieldSetter(this, 0));
    }
}
