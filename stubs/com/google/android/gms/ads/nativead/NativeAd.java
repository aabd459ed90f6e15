/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: an offline ad
 * network whose every load fails as "no fill". Only what the app calls is here.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
