/*
 * Drives Start's interstitial chain by toggling the static fill flags. With no fill, the chain
 * runs to its later ads and Practice opens Home at once. With an ad, the tap shows a HUD dialog,
 * Home starts only after the ad ends, and the used ad is reloaded.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltanix.typingmaster.Home;
import com.caltanix.typingmaster.R;
import com.caltanix.typingmaster.Start;
import com.facebook.ads.AdSettings;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /**
     * The fill flags are static, so they are reset after each test to keep one test's setting out
     * of the next.
     */
    @After
    public void noFill() {
        AdSettings.fill = false;
        g2.e_2.fill = false;
    }

    private static Start start() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // Runs the load callbacks queued during setup, so the chain has settled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** Taps Practice; the Home screen must wait behind the HUD until the ad is dismissed. */
    private static void practiceOpensHomeAfterTheAd(Start start) {
        start.findViewById(R.id.ll_practice).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One second on the main looper lets the ad close and the queued navigation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertHomeOpenedAndHudGone(start);
    }

    private static void assertHomeOpenedAndHudGone(Start start) {
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoAdTheScreenOpensAtOnce() {
        Start start = start();
        // first failed -> second loaded -> second failed -> third loaded (and failed)
        assertNotNull(start.navigator.secondAd);
        assertNotNull(start.navigator.thirdAd);
        assertNull(start.navigator.googleAd);
        start.findViewById(R.id.ll_practice).performClick();
        // With nothing to show, the tap starts Home without waiting.
        assertHomeOpenedAndHudGone(start);
    }

    @Test
    public void loadedFirstAdShowsAndIsReloadedOnDismiss() {
        AdSettings.fill = true;
        Start start = start();
        assertTrue(start.navigator.firstAd.isAdLoaded());
        // A filled first ad ends the chain, so the second ad is never created.
        assertNull(start.navigator.secondAd);
        practiceOpensHomeAfterTheAd(start);
        shadowOf(Looper.getMainLooper()).idle();
        // After dismissal and an idle looper, the first ad is loaded again.
        assertTrue(start.navigator.firstAd.isAdLoaded());
    }

    @Test
    public void thirdAdShowsWhenTheFirstTwoFailed() {
        Start start = start();
        // Fill is turned on only after startup, so the first two loads have already failed and
        // only the third ad is loaded by hand.
        AdSettings.fill = true;
        start.navigator.thirdAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        practiceOpensHomeAfterTheAd(start);
    }

    @Test
    public void googleAdShowsLastAndReloadsAfterDismissOrFailure() {
        g2.e_2.fill = true;
        Start start = start();
        q2.a_2 ad = start.navigator.googleAd;
        assertNotNull(ad);
        practiceOpensHomeAfterTheAd(start);
        // Once the ad has been shown, googleAd holds a new instance.
        assertNotSame(ad, start.navigator.googleAd);

        new FirstAdLoadCallback(start.navigator, start).g(new g2.j_2("No fill."));
        // Calling g with an error clears googleAd at once; a replacement arrives only after the
        // looper runs.
        assertNull(start.navigator.googleAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(start.navigator.googleAd);
    }
}
