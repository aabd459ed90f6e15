package com.weltavex.admob.libs;

import android.content.Context;

import com.weltavex.admob.libs.adslib.SharedPrefUtils;

public class AdsCounter {
    private static final String COUNTER = "counter";

    private static int getCount(Context context){
        return SharedPrefUtils.getIntData(context, COUNTER);
    }

    private static void resetCount(Context context){
        SharedPrefUtils.saveData(context, COUNTER, 0);
    }

    private static void addCount(Context context){
        SharedPrefUtils.saveData(context, COUNTER, getCount(context) + 1);
    }

    /**
     * Shows an ad once every (adCounter + 1) calls: with adCounter "2" the counter goes 0→1→2, and
     * the third call sees 2, resets and returns true. A counter left above a lowered limit also
     * shows and resets.
     */
    public static boolean isShowAd(Context context){
        int currentAdCount = getCount(context);
        int configIntCount = 0;
        try{
            // A missing or non-numeric "adCounter" leaves the limit at 0, so every call shows an
            // ad.
            configIntCount = Integer.parseInt(SharedPrefUtils.getStringData(context, "adCounter"));
        }catch (Exception e){
            e.printStackTrace();
        }
        if(currentAdCount >= configIntCount){
            resetCount(context);
            return true;
        }else{
            addCount(context);
            return false;
        }
    }

    /**
     * Same test as isShowAd, but only reads the counter, so repeated checks never advance it.
     */
    public static boolean isABleToLoadInterstitial(Context context){
        int currentAdCount = getCount(context);
        int configIntCount = 0;
        try{
            configIntCount = Integer.parseInt(SharedPrefUtils.getStringData(context, "adCounter"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return currentAdCount >= configIntCount;
    }
}
