/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: an offline ad
 * network whose every load fails as "no fill". Only what the app calls is here.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
