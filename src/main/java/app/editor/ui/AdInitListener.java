package app.editor.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds on the splash screen; nothing waits for the SDK to finish starting.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * Empty: the status is not read, so nothing depends on startup finishing.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
