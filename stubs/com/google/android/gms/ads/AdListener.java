/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: an offline ad
 * network whose every load fails as "no fill". Only what the app calls is here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
