/*
 * Builds a 50-dp-high Audience Network banner from the stored placement value and adds it to a
 * container the caller supplies.
 */
package app.listeners;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Places an Audience Network banner for AdConfig.fbBanner in the given container and loads it.
 */
public final class BannerAdManager {
    public final Activity activity;
    public final RelativeLayout container;

    public BannerAdManager(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Each call adds another AdView, so two calls leave two banners; fbBanner is read at call
     * time.
     */
    public final void loadBanner() {
        AdView adView = new AdView(activity, app.ads.AdConfig.fbBanner, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
