/*
 * Checks Openad's app-open flow as a lifecycle observer of Start. openAdMode gates loading, a
 * fresh ad shows on return and is replaced after dismissal, and an old ad is skipped and reloaded.
 */
package app.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdConfig;

import com.caltanix.typingmaster.Myapp;
import com.caltanix.typingmaster.Openad;
import com.caltanix.typingmaster.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {
    @After
    public void reset() {
        // Resets the static state so later tests start with no fill, mode 0 and no ad showing.
        g2.e_2.fill = false;
        AdConfig.openAdMode = 0;
        Openad.adShowing = false;
    }

    @Test
    public void appOpenAdIsLoadedOnStartAndShownWhileFresh() {
        g2.e_2.fill = true;
        Openad openad = new Openad((Myapp) RuntimeEnvironment.getApplication());
        ActivityController<Start> screen = Robolectric.buildActivity(Start.class).setup();
        AdConfig.openAdMode = 2;
        screen.get().getLifecycle().addObserver(openad);
        shadowOf(Looper.getMainLooper()).idle();
        // With mode 2 when the observer is added, no ad is loaded.
        assertNull(openad.appOpenAd);

        AdConfig.openAdMode = 1;
        // With mode 1, going to the background and back triggers a load.
        screen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        i2.a_2 held = openad.appOpenAd;
        assertNotNull(held);

        screen.pause().stop().restart().resume();
        // The held ad is fresh, so the next return shows it.
        assertTrue(Openad.adShowing);
        // dismissed: OpenAdFragment clears the ad and loads the next one
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Openad.adShowing);
        assertNotNull(openad.appOpenAd);
        assertNotSame(held, openad.appOpenAd);

        held = openad.appOpenAd;
        // Backdates the load by 5 hours (18,000,000 ms). The next return finds the ad too old,
        // skips showing it and loads another.
        openad.loadTimeMs -= 5 * 60 * 60 * 1000L;
        screen.pause().stop().restart().resume();
        assertFalse(Openad.adShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(held, openad.appOpenAd);
    }
}
