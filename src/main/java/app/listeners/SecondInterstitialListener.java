/*
 * Listens to secondAd, which exists only after firstAd failed to load. A load error creates
 * thirdAd with fbInter2 and hands its events to InterstitialAdHandler. A dismissal reloads
 * secondAd and starts the intent stored by showAdAndLaunch. The other events only log.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class SecondInterstitialListener implements InterstitialAdListener {
    public final Context context;
    public final InterstitialAdManager manager;

    public SecondInterstitialListener(final InterstitialAdManager manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onError(final Ad ad, final AdError errorMessage) {
        Log.e("ContentValues", "Interstitial ad failed to load: " + errorMessage.getErrorMessage());
        // thirdAd is created only here, so showAdAndLaunch skips it until both earlier ads have
        // failed to load.
        manager.thirdAd = new InterstitialAd(context, app.ads.AdConfig.fbInter2);
        manager.thirdAd.loadAd(manager.thirdAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdHandler(manager))
                .build());
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public final void onAdClicked(final Ad ad) {
        Log.d("ContentValues", "Interstitial ad clicked!");
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
        Log.d("ContentValues", "Interstitial ad impression logged!");
    }

    @Override
    public final void onInterstitialDisplayed(final Ad ad) {
        Log.e("ContentValues", "Interstitial ad displayed.");
    }

    @Override
    public final void onInterstitialDismissed(final Ad ad) {
        Log.e("ContentValues", "Interstitial ad dismissed.");
        // Reloads the same ad object so secondAd can be shown again by a later showAdAndLaunch.
        manager.secondAd.loadAd();
        final Intent pendingIntent = manager.pendingIntent;
        // pendingIntent stays null until showAdAndLaunch sets it, so a dismissal before that
        // starts nothing.
        if (pendingIntent != null) {
            manager.context.startActivity(pendingIntent);
        }
    }

}
