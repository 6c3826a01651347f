// Stands in for the Audience Network SDK's NativeAd: loads fill only when AdSettings.fill is set, with fixed texts.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AdSettings.fill;
            if (loaded) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void unregisterView() {
    }

    /**
     * Registers nothing, so clicks and impressions never reach the listener; the SDK makes these
     * views clickable and logs the impression.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Body";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
