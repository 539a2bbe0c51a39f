package app.editor.ui;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import com.ixritro.sceneryphotoeditor.FramesActivity;
import com.ixritro.sceneryphotoeditor.PhotoActivity;

/**
 * Ad load callback; action picks the target, 0 for FramesActivity and anything else for
 * PhotoActivity.
 */
public final class ActivityFieldSetter extends InterstitialAdLoadCallback {
    public final int action;
    public final AppCompatActivity target;

    public ActivityFieldSetter(AppCompatActivity activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int id = this.action;
        AppCompatActivity target = this.target;
        switch (id) {
            case 0:
                ((FramesActivity) target).interstitialAd = null;
                return;
            default:
                ((PhotoActivity) target).interstitialAd = null;
        }
    }

    /**
     * Both branches do the same thing; the cast requires the result to be an InterstitialAd.
     */
    @Override
    public final void onAdLoaded(InterstitialAd result) {
        switch (this.action) {
            case 0:
                storeLoadedAd((InterstitialAd) result);
                return;
            default:
                storeLoadedAd((InterstitialAd) result);
        }
    }

    /**
     * Stores the loaded ad on the activity chosen by action.
     */
    public final void storeLoadedAd(InterstitialAd ad) {
        int id = this.action;
        AppCompatActivity target = this.target;
        switch (id) {
            case 0:
                ((FramesActivity) target).interstitialAd = ad;
                return;
            default:
                ((PhotoActivity) target).interstitialAd = ad;
        }
    }
}
