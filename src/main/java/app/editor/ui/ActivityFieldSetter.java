package app.editor.ui;

import com.ixritro.sceneryphotoeditor.FramesActivity;
import com.ixritro.sceneryphotoeditor.PhotoActivity;

/**
 * Ad load callback; className picks the target, 0 for FramesActivity and anything else for
 * PhotoActivity.
 */
public final class ActivityFieldSetter extends y3.b_2 {
    public final int className;
    public final e.o target;

    public ActivityFieldSetter(e.o activity, int i) {
        this.className = i;
        this.target = activity;
    }

    @Override
    public final void i(o3.l_2 error) {
        int id = this.className;
        e.o target = this.target;
        switch (id) {
            case 0:
                ((FramesActivity) target).interstitialAd = null;
                return;
            default:
                ((PhotoActivity) target).interstitialAd = null;
        }
    }

    /**
     * Both branches do the same thing; the cast requires the result to be a y3.a_2.
     */
    @Override
    public final void j(Object result) {
        switch (this.className) {
            case 0:
                storeLoadedAd((y3.a_2) result);
                return;
            default:
                storeLoadedAd((y3.a_2) result);
        }
    }

    /**
     * Stores the loaded ad on the activity chosen by className.
     */
    public final void storeLoadedAd(y3.a_2 ad) {
        int id = this.className;
        e.o target = this.target;
        switch (id) {
            case 0:
                ((FramesActivity) target).interstitialAd = ad;
                return;
            default:
                ((PhotoActivity) target).interstitialAd = ad;
        }
    }
}
