package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is not served; there is no ad server).
 * Initialization completes at once, reported on the main looper like the SDK does.
 */
public class MobileAds {

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // The status holds no adapter states, unlike the SDK's getAdapterStatusMap.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
