/*
 * Tests of AdsCounter's interstitial pacing. The "adCounter" string in "ads_lib_prefs" acts as the
 * limit, and SharedPrefUtils stores a count under "counter". Only isShowAd is expected to move the
 * count, while isABleToLoadInterstitial only predicts the next isShowAd.
 */
package com.weltavex.admob.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weltavex.admob.libs.adslib.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsCounterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setAdCounter(String value) {
        // commit writes synchronously, so AdsCounter reads the new limit on its first call.
        context.getSharedPreferences("ads_lib_prefs", Context.MODE_PRIVATE).edit().putString("adCounter", value).commit();
    }

    @Test
    public void everyThirdRedirectShowsAnAdWhenTheCounterIsTwo() {
        setAdCounter("2");
        StringBuilder shown = new StringBuilder();
        StringBuilder loadable = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Asked twice: a check that moved the counter would shift the pattern.
            AdsCounter.isABleToLoadInterstitial(context);
            loadable.append(AdsCounter.isABleToLoadInterstitial(context) ? 'L' : '-');
            shown.append(AdsCounter.isShowAd(context) ? 'S' : '-');
        }
        // With a limit of 2, calls 1 and 2 show no ad and call 3 shows one, then the count starts
        // over.
        assertEquals("--S--S", shown.toString());
        assertEquals("--L--L", loadable.toString());
    }

    @Test
    public void aNonNumericCounterShowsAnAdOnEveryCall() {
        setAdCounter("often");
        for (int i = 0; i < 3; i++) {
            assertTrue(AdsCounter.isShowAd(context));
        }
    }

    @Test
    public void aCounterAboveALoweredLimitShowsAndStartsOver() {
        // A count of 5 is already above the limit of 2, so the first call shows and resets and the
        // next shows nothing.
        SharedPrefUtils.saveData(context, "counter", 5);
        setAdCounter("2");
        assertTrue(AdsCounter.isABleToLoadInterstitial(context));
        assertTrue(AdsCounter.isShowAd(context));
        assertFalse(AdsCounter.isShowAd(context));
    }
}
