// Stands in for the Audience Network SDK's InterstitialAd: loads fill only when AdSettings.fill is set.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context and the placement id are ignored here, whereas the SDK requests an ad for that
     * placement over the network.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AdSettings.fill;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports displayed at once and dismissed afterwards on the main looper. */
    public boolean show() {
        loaded = false;
        listener.onInterstitialDisplayed(this);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
