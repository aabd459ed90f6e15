package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.weltavex.admob.libs.AdsCounter;
import com.weltavex.admob.libs.admob.ENUMS;

/**
 * Every screen's parent: paces the interstitial with AdsCounter and fills the native ad frame.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set only by a load callback and cleared when shown or when a load fails, so each loaded ad
     * is shown at most once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Loads an interstitial only when the next redirect is the one that shows it.
     */
    public void loadAdmobInters() {
        // AdsCounter decides the pacing. When it says no, no request goes out and any ad already
        // held is kept.
        if (!AdsCounter.isABleToLoadInterstitial(this)) {
            return;
        }
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(TAG, "Interstitial: " + error.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Runs next once the interstitial is dismissed when AdsCounter says this is its turn and one
     * is loaded; otherwise runs it at once.
     */
    private void afterInterstitial(Runnable next) {
        if (AdsCounter.isShowAd(this) && interstitialAd != null) {
            // The callback is set before show so that next runs only after the user closes the ad,
            // and the screen change waits for that.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    next.run();
                }
            });
            interstitialAd.show(this);
            // Cleared right after show so the same ad object is never shown twice. The next ad
            // needs another loadAdmobInters call.
            interstitialAd = null;
        } else {
            next.run();
        }
    }

    /**
     * Starts intent, and finishes this screen when finish is true, after any interstitial that is
     * due.
     */
    public void redirectActivityWithAds(Intent intent, boolean finish) {
        afterInterstitial(() -> {
            startActivity(intent);
            if (finish) {
                finish();
            }
        });
    }

    /**
     * Closes this screen after any interstitial that is due on this step.
     */
    public void adOnBack() {
        afterInterstitial(this::finish);
    }

    /**
     * Puts a native ad into the screen's ad frame (a large one shows its body too) and hides the
     * frame when none fills.
     */
    public void refreshAd(ENUMS size) {
        // The frame id comes from the ads library's resources, so every layout that calls
        // refreshAd must contain that view.
        FrameLayout frame = findViewById(com.weltavex.admob.libs.R.id.fl_adplaceholder);
        new AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forNativeAd(ad -> {
                    TextView adView = new TextView(this);
                    // LARGE_ADS shows the headline and body on two lines. Any other size shows the
                    // headline alone.
                    adView.setText(size == ENUMS.LARGE_ADS ? ad.getHeadline() + "\n" + ad.getBody() : ad.getHeadline());
                    frame.removeAllViews();
                    frame.addView(adView);
                    frame.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // The frame is hidden on failure so an empty frame takes no space.
                        frame.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
