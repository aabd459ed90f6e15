package com.weltavex.admob.libs.admob;

/**
 * The native ad sizes that refreshAd fills a screen's ad frame with.
 */
public enum ENUMS {
    /**
     * LARGE_ADS adds the ad body under the headline. Any other value shows the headline alone.
     */
    LARGE_ADS,
    SMALL_ADS
}
