package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (no ad server, so a request holds nothing).
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            // The SDK's Builder also takes keywords and extras; this one takes nothing.
            return new AdRequest();
        }
    }
}
