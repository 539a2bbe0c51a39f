package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus (no ad server, so it holds nothing).
 */
public interface InitializationStatus {
}
