/*
 * Launches the app end to end under Robolectric: it starts the ad-settings service on its bundled
 * data, builds Splash, waits in real time for AdConfig.admobBanner to fill, then follows up to two
 * started screens and prints each one's name. The service is stopped at the end so it does not
 * outlive the run.
 */
package com.caltanix.typingmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.ads.AdConfig;

import adsettings.AdSettingsService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as the launcher does: Robolectric creates Myapp and launches Splash
 * while the ad-settings stand-in answers, then follows each screen opened and prints it.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AdSettingsService service = new AdSettingsService(AdSettingsService.DATA);
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        long end = System.currentTimeMillis() + 10000;
        // The answer can arrive off the main thread, so after each 20 ms pause the main looper is
        // drained to apply it. A banner still empty after ten seconds is reported as none.
        while (AdConfig.admobBanner.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Ad settings: " + (AdConfig.admobBanner.isEmpty() ? "none" : "loaded, show_ads=" + AdConfig.showAds));
        for (int step = 0; step < 2; step++) {
            // Four seconds of looper time covers Splash's delay before it starts the next screen.
            // A screen that starts nothing ends the walk early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        service.stop();
    }
}
