/*
 * Checks how Splash fetches ad settings from AdSettingsService, keeps them in the adview table,
 * copies them into AdConfig fields and then opens Start. Each case writes a JSON row file into a
 * temporary folder and serves it, or serves nothing. launch() overwrites AdConfig.admobBanner
 * right after creating the screen, so a matching value seen later can only come from this launch's
 * answer or its stored row. await() drives the main looper in real time until a condition holds or
 * ten seconds pass.
 */
package com.caltanix.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import app.ads.AdConfig;

import adsettings.AdSettingsService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * At most one service runs at a time. It is stopped after each test and before each relaunch.
     */
    private AdSettingsService service;

    @After
    public void stopService() {
        if (service != null) {
            service.stop();
        }
    }

    /** Serves the given row text for this package, or answers nothing when it is null. */
    private Splash launch(String row) throws IOException {
        // The previous service is stopped first. When row is null no new one is started, so the
        // request gets no answer.
        if (service != null) {
            service.stop();
            service = null;
        }
        if (row != null) {
            File data = folder.newFolder();
            // The file is named for the app's package. An empty folder answers for no package of
            // ours, as the last case of the fallback test shows.
            Files.write(new File(data, "com.caltanix.typingmaster.json").toPath(), row.getBytes(StandardCharsets.UTF_8));
            service = new AdSettingsService(data);
        }
        // create() runs onCreate without running the main looper, so no answer is delivered before this mark
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        AdConfig.admobBanner = "changed";
        return splash;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop turns a timeout into a failure instead of a silent pass.
        assertTrue(done.getAsBoolean());
    }

    private static long rows(Splash splash) {
        // Counts the rows of adview through the screen's own helper.
        return DatabaseUtils.queryNumEntries(splash.databaseHelper.getReadableDatabase(), "adview");
    }

    private static String row() throws IOException {
        // Reads the bundled row from AdSettingsService.DATA, so tests can alter its text and serve
        // the variant.
        return new String(Files.readAllBytes(new File(AdSettingsService.DATA, "com.caltanix.typingmaster.json").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void settingsAreSavedAndStartOpensAfterFourSeconds() throws Exception {
        service = new AdSettingsService(AdSettingsService.DATA);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        await(() -> "test-unit-admob-banner".equals(AdConfig.admobBanner));
        assertEquals(1, rows(splash));
        assertEquals("https://example.org/typing-promo", AdConfig.fbReward);
        assertEquals("yes", AdConfig.showAds);
        assertNotNull(splash.preferenceHelper);
        // Start opens only once four seconds of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Start.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badOrMissingAnswersFallBackToStoredRows() throws Exception {
        String good = row();
        String partial = good + ",{\"admob_banner\":\"partial\"}";
        // the complete first entry is saved, the second lacks keys: the saved row is loaded back
        Splash splash = launch(partial);
        await(() -> "test-unit-admob-banner".equals(AdConfig.admobBanner));
        assertEquals(1, rows(splash));
        // Unparseable text and no answer at all both leave the row saved by the first launch,
        // which is loaded back into AdConfig.
        for (String answer : new String[]{"not json", null}) {
            splash = launch(answer);
            await(() -> "test-unit-admob-banner".equals(AdConfig.admobBanner));
            assertEquals(1, rows(splash));
        }
        // an answer for no package of ours clears the rows and keeps the fields
        service = new AdSettingsService(folder.newFolder());
        Splash other = Robolectric.buildActivity(Splash.class).setup().get();
        await(() -> rows(other) == 0);
        assertNull(other.preferenceHelper);
    }

    @Test
    public void onlyShowAdsYesAsksForAnAppOpenAd() throws Exception {
        // Only the letter case changes. show_ads is stored as given, yet preferenceHelper stays
        // null, so only the exact value "yes" leads on to it.
        Splash splash = launch(row().replace("\"show_ads\": \"yes\"", "\"show_ads\": \"Yes\""));
        await(() -> "test-unit-admob-banner".equals(AdConfig.admobBanner));
        assertEquals("Yes", AdConfig.showAds);
        assertNull(splash.preferenceHelper);
    }

    @Test
    public void backCancelsTheLaunchOfStart() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onBackPressed();
        // Five seconds is past the four-second delay, so an empty queue means back cancelled the
        // pending launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
