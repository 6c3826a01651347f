/*
 * Checks Myapp's start-up and the path from a started activity to Openad. The tear-down restores
 * e_2.fill and AdConfig.openAdMode because static fields keep their values across tests in the
 * same JVM.
 */
package com.caltanix.typingmaster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.ads.AdConfig;

import g2.e_2;
import n2.n2_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyappTest {
    @After
    public void reset() {
        e_2.fill = false;
        AdConfig.openAdMode = 0;
    }

    @Test
    public void startInitialisesAdsAndAnswersTheListener() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        n2_2 initializer = n2_2.b();
        // d is cleared first, so the assertion after onCreate shows that this call set it.
        initializer.d = false;
        app.onCreate();
        assertTrue(initializer.d);
        assertFalse(initializer.c);
        assertTrue(initializer.b.isEmpty());
    }

    @Test
    public void onStartReachesOpenad() {
        // the process lifecycle is one per JVM: start it from no started activity, as a new process
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // A zero started counter with stop already sent makes the next activity start count as the
        // process coming to the foreground. That is when ProcessLifecycleOwner dispatches
        // ON_START.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AdConfig.openAdMode = 1;
        e_2.fill = true;
        Openad openad = new Openad((Myapp) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(TestOption.class).setup();
        // Work queued on the main looper runs here, before appOpenAd is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(openad.appOpenAd);
    }
}
