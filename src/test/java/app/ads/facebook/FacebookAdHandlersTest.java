/*
 * Checks two handlers. FacebookBannerAd must report Audience Network events to the callback its
 * load callback returns. VideoCompletionListener must forward completion to a MediaAd's callback
 * only once one is set.
 */
package app.ads.facebook;

import static org.junit.Assert.assertEquals;

import com.facebook.ads.AdError;

import errors.MediationError;
import mediation.AdConfiguration;
import mediation.BannerAd;
import mediation.BannerAdCallback;
import mediation.LoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdHandlersTest {
    @Test
    public void bannerReportsToItsLoadCallback() {
        List<String> events = new ArrayList<>();
        BannerAdCallback callback = new BannerAdCallback() {
            public void reportAdClicked() { events.add("clicked"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdLeftApplication() { events.add("left"); }
            public void reportAdImpression() { events.add("impression"); }
        };
        FacebookBannerAd banner = new FacebookBannerAd(new AdConfiguration(), new LoadCallback<BannerAd, BannerAdCallback>() {
            public BannerAdCallback onSuccess(BannerAd ad) { events.add("loaded"); return callback; }
            public void onFailure(MediationError error) { events.add(error.code + " " + error.message); }
        });
        // Before onAdLoaded no BannerAdCallback exists yet, so this click records nothing.
        banner.onAdClicked(null);
        banner.onAdLoaded(null);
        // After loading, one click reports clicked, opened and left, in that order.
        banner.onAdClicked(null);
        banner.onLoggingImpression(null);
        // The error reaches the load callback's onFailure with its code and message.
        banner.onError(null, new AdError(1001, "No fill"));
        assertEquals(Arrays.asList("loaded", "clicked", "opened", "left", "impression", "1001 No fill"), events);
    }

    @Test
    public void videoCompletionReachesTheMediaAdCallback() {
        MediaAd ad = new MediaAd();
        VideoCompletionListener listener = new VideoCompletionListener(ad);
        // With adCallback still null, completion neither counts nor throws.
        listener.onComplete(null);
        int[] completed = {0};
        ad.adCallback = () -> completed[0]++;
        // onPlay records nothing; only the later onComplete raises the counter to 1.
        listener.onPlay(null);
        listener.onComplete(null);
        assertEquals(1, completed[0]);
    }
}
