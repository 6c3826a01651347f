/*
 * Builds DetailRecord through create, start and resume, then checks that its adMobView11 container
 * holds an Audience Network AdView as its first child.
 */
package app.listeners;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.caltanix.typingmaster.DetailRecord;
import com.caltanix.typingmaster.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    @Test
    public void recordScreenHoldsTheBanner() {
        DetailRecord detail = Robolectric.buildActivity(DetailRecord.class).setup().get();
        ViewGroup container = detail.findViewById(R.id.adMobView11);
        // The banner is already in place after setup, without any further calls.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
