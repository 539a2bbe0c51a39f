package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.editor.ui.ActivityCloser;
import app.editor.ui.ActivityFieldSetter;
import app.editor.ui.BannerLayoutListener;
import app.editor.ui.PhotoActionListener;
import app.editor.ui.PhotoDelayedRunnable;

import java.io.File;

/**
 * Shows a saved photo (the "path" extra) with its share, wallpaper and delete buttons.
 */
public final class PhotoActivity extends AppCompatActivity {

    /** Banner guard, set by BannerLayoutListener on the first layout pass. */
    public boolean adShown;
    public FrameLayout adContainerView1;
    /** True when the interstitial's close should go HOME, false when it should go back. */
    public boolean shouldShowAd;
    public InterstitialAd interstitialAd;
    /** Number of the current paste hint; PhotoDelayedRunnable counts it up to 4. */
    public int orientation;

    public final void setShouldShowAd(boolean shouldShowAd) {
        this.shouldShowAd = shouldShowAd;
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        ImageView photo = findViewById(R.id.photo);
        // decodeFile returns null for a missing or unreadable file, and the view is then left
        // empty.
        photo.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));

        // The order fixes each button's PhotoActionListener case, from home as 0 to delete as 6.
        int[] buttons = {R.id.home, R.id.back, R.id.whatsapp, R.id.facebook, R.id.others, R.id.wallpaper, R.id.delete};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new PhotoActionListener(this, i));
        }

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        // 5 is this screen's banner case.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 5));

        // Case 1 of ActivityFieldSetter receives the ad loaded for this screen.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new ActivityFieldSetter(this, 1));
    }

    /**
     * The field stays null until a load completes, so callers check getInterstitialAd() first.
     */
    public final void showInterstitialAd() {
        // The callback is registered before show() so that no full-screen event is missed.
        interstitialAd.setFullScreenContentCallback(new ActivityCloser(this, 1));
        interstitialAd.show(this);
    }

    /** A content uri of the saved file that the app it is sent to may read (FileProvider). */
    public final Uri getContentUri() {
        // The same path as the one displayed.
        File file = new File(getIntent().getStringExtra("path"));
        // The authority, the package name plus ".fileprovider", must match the provider in the
        // manifest, and the file must lie under a path that provider declares, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    /** Tells the user the copied text can be pasted, then comes back for the next hint. */
    public final void runAttempt() {
        Toast.makeText(this, R.string.photo_paste_hint, Toast.LENGTH_LONG).show();
        // A long toast lasts about 3.5 s, so the next hint comes when this one ends rather than on
        // top of it.
        new Handler(Looper.getMainLooper()).postDelayed(new PhotoDelayedRunnable(this, 1), 3500);
    }
}
