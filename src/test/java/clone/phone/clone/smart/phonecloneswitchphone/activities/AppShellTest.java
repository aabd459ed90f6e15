/*
 * Robolectric tests of the app shell: the launcher splash timing, navigation from the home cards,
 * and hiding the ad frame when no native ad fills. The main looper's clock only moves when idleFor
 * or idle is called, so timers fire exactly at the steps the tests choose.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /** Starts the splash and checks that it opens MainActivity after delayMillis, not before. */
    private static void assertSplashWaits(long delayMillis) {
        // Only created: the timer starts in onCreate, and the later lifecycle steps move the clock.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        // One millisecond before the delay, nothing has started and the splash is not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMillis - 1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The final millisecond fires the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWaitsTwoSecondsOnTheFirstLaunchAndFiveLater() {
        // First confirms that the launcher intent resolves to the splash screen.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(SplashScreenActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        // The order matters: the second splash expects 5000 ms because the first launch has
        // already happened in this test.
        assertSplashWaits(2000);
        assertSplashWaits(5000);
    }

    @Test
    public void homeOpensTheSendAndReceiveScreens() {
        // setup drives the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // getNextStartedActivity consumes the intent it returns, so the second check sees only the
        // receive intent.
        main.findViewById(R.id.card_send).performClick();
        assertEquals(SendDataActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.card_receive).performClick();
        assertEquals(ReceiveDataActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adFrameIsHiddenWhenNoAdFills() {
        SendDataActivity send = Robolectric.buildActivity(SendDataActivity.class).setup().get();
        // Runs queued main-thread tasks, so any pending ad callback has run before the frame's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, send.findViewById(com.weltavex.admob.libs.R.id.fl_adplaceholder).getVisibility());
    }
}
