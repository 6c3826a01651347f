/*
 * Receives interstitial ad events from the Facebook Audience Network SDK on behalf of an
 * InterstitialAdManager. Most events are only logged. On dismissal it starts loading the host's
 * thirdAd again and then opens the host's pendingIntent, if one is set, through the host's
 * context.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdHandler implements InterstitialAdListener {
    /**
     * Supplies the ad to reload, the intent to open and the context that starts it.
     */
    public final InterstitialAdManager host;

    public InterstitialAdHandler(InterstitialAdManager host) {
        this.host = host;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("ContentValues", "Interstitial ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append("Interstitial ad failed to load: ");
        sb.append(adError.getErrorMessage());
        Log.e("ContentValues", sb.toString());
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad displayed.");
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad dismissed.");
        // Loading restarts on every dismissal, whether or not an intent follows.
        this.host.thirdAd.loadAd();
        Intent intent = this.host.pendingIntent;
        if (intent != null) {
            this.host.context.startActivity(intent);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("ContentValues", "Interstitial ad impression logged!");
    }
}
