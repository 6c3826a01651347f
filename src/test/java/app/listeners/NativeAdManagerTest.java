/*
 * Checks native ad binding in Start's fl_adplaceholder, and the fallback path when loading fails,
 * using the static fill flag.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltanix.typingmaster.R;
import com.caltanix.typingmaster.Start;
import com.facebook.ads.AdSettings;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    @After
    public void noFill() {
        AdSettings.fill = false;
    }

    @Test
    public void loadedAdIsBoundAndAnErrorAsksTheGoogleLoader() {
        AdSettings.fill = true;
        // Fill is on before setup, so the native load succeeds during startup.
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup placeholder = start.findViewById(R.id.fl_adplaceholder);
        // One inflated ad view, titled Advertiser by the filled ad, carrying one AdChoices view.
        assertEquals(1, placeholder.getChildCount());
        assertEquals("Advertiser", ((TextView) start.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(1, ((ViewGroup) start.findViewById(R.id.ad_choices_container)).getChildCount());
        // After 15 idle minutes the placeholder still holds one view with one AdChoices child, so
        // any reload replaces the view instead of stacking a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals(1, placeholder.getChildCount());
        assertEquals(1, ((ViewGroup) placeholder.getChildAt(0).findViewById(R.id.ad_choices_container)).getChildCount());

        AdSettings.fill = false;
        // With fill off, a direct load fails and both loggers record it: tag Ads with a period
        // after No fill, tag NativeAds without.
        NativeAdManager.loadNativeAd(start);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Ad failed to load: No fill.")));
        assertTrue(ShadowLog.getLogsForTag("NativeAds").stream().anyMatch(l -> l.msg.equals("Native ad failed to load: No fill")));
    }
}
