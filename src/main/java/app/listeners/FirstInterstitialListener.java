/*
 * Listens to firstAd, the first ad InterstitialAdManager loads. A load error starts the next ad in
 * the chain, secondAd, with SecondInterstitialListener. A dismissal reloads firstAd and starts the
 * intent stored by showAdAndLaunch. The other events only log.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FirstInterstitialListener implements InterstitialAdListener {
    public final Context context;
    public final InterstitialAdManager manager;

    public FirstInterstitialListener(final InterstitialAdManager manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onError(final Ad ad, final AdError errorMessage) {
        Log.e("ContentValues", "Interstitial ad failed to load: " + errorMessage.getErrorMessage());
        // secondAd is created only here, so it stays null, and showAdAndLaunch skips it, until
        // firstAd has failed to load.
        manager.secondAd = new InterstitialAd(context, app.ads.AdConfig.fbInter1);
        manager.secondAd.loadAd(manager.secondAd.buildLoadAdConfig()
                .withAdListener(new SecondInterstitialListener(manager, context))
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
        // Reloads the same ad object so firstAd can be shown again by a later showAdAndLaunch.
        manager.firstAd.loadAd();
        final Intent pendingIntent = manager.pendingIntent;
        // pendingIntent is null until showAdAndLaunch has run; when set, it already carries
        // FLAG_ACTIVITY_NEW_TASK.
        if (pendingIntent != null) {
            manager.context.startActivity(pendingIntent);
        }
    }

}
