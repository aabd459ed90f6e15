/*
 * Shows the splash layout, calls loadAdmobInters, then after a delay opens MainActivity through
 * redirectActivityWithAds. The delay is 5000 ms, or 2000 ms when getBooleanData returns false for
 * Constants.OnTimeLoad, in which case true is saved under that key.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import clone.phone.clone.smart.phonecloneswitchphone.Constants;
import clone.phone.clone.smart.phonecloneswitchphone.R;

import com.weltavex.admob.libs.adslib.SharedPrefUtils;

public class SplashScreenActivity extends BaseActivity {


    Handler handler;
    Runnable runnable;
    int timeDelay = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        if (!SharedPrefUtils.getBooleanData(this, Constants.OnTimeLoad)) {
            timeDelay = 2000;
            SharedPrefUtils.saveData(this, Constants.OnTimeLoad, true);
        }

        loadAdmobInters();

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                redirectActivityWithAds(intent, true);
            }
        };

        // The runnable is kept in a field so onDestroy can remove this same instance from the
        // handler.
        handler.postDelayed(runnable, timeDelay);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends must not open the main screen later.
        handler.removeCallbacks(runnable);
    }
}
