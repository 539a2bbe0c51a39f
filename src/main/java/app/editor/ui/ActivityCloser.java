/*
 * Reacts to a full-screen ad's lifecycle for one of two activities, picked by action. A value of 0
 * means the target is a FramesActivity, any other value a PhotoActivity, and a mismatched target
 * fails the cast. Dismissal and failure to show run identical steps, so the activity moves on
 * whether or not the ad appeared. When the ad is shown, the callback clears the activity's stored
 * ad reference.
 */
package app.editor.ui;

import com.google.android.gms.ads.AdError;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.content.Intent;

import com.ixritro.sceneryphotoeditor.FramesActivity;
import com.ixritro.sceneryphotoeditor.MainActivity;
import com.ixritro.sceneryphotoeditor.PhotoActivity;

public final class ActivityCloser extends FullScreenContentCallback {
    public final int action;
    public final AppCompatActivity target;

    public ActivityCloser(AppCompatActivity activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int id = this.action;
        AppCompatActivity target = this.target;
        switch (id) {
            case 0:
                Intent resultIntent = new Intent();
                FramesActivity framesActivity = (FramesActivity) target;
                int resId = framesActivity.frameId;
                // Returns the chosen frame id under the key "frameid" with result code -1, then
                // finishes so the launching screen receives it.
                resultIntent.putExtra("frameid", resId);
                framesActivity.setResult(-1, resultIntent);
                framesActivity.finish();
                return;
            default:
                PhotoActivity photoActivity = (PhotoActivity) target;
                // When shouldShowAd is set, this starts MainActivity with the given intent flags
                // instead of only finishing this activity.
                if (photoActivity.shouldShowAd) {
                    Intent intent = new Intent(photoActivity.getApplicationContext(), MainActivity.class);
                    intent.setFlags(67108864);
                    photoActivity.startActivity(intent);
                } else {
                    photoActivity.finish();
                }
        }
    }

    /**
     * Mirrors onAdDismissedFullScreenContent step for step, so an ad that cannot be shown still
     * returns the frame or leaves the photo screen.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int id = this.action;
        AppCompatActivity target = this.target;
        switch (id) {
            case 0:
                Intent resultIntent = new Intent();
                FramesActivity framesActivity = (FramesActivity) target;
                int resId = framesActivity.frameId;
                resultIntent.putExtra("frameid", resId);
                framesActivity.setResult(-1, resultIntent);
                framesActivity.finish();
                return;
            default:
                PhotoActivity photoActivity = (PhotoActivity) target;
                if (photoActivity.shouldShowAd) {
                    Intent intent = new Intent(photoActivity.getApplicationContext(), MainActivity.class);
                    intent.setFlags(67108864);
                    photoActivity.startActivity(intent);
                } else {
                    photoActivity.finish();
                }
        }
    }

    /**
     * The library reports showing before dismissal, so the stored ad reference is already null by
     * the time onAdDismissedFullScreenContent runs.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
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
}
