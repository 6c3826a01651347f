/*
 * Receives the result of InterstitialAdManager.reloadAd and stores a loaded ad in googleAd with
 * SecondAdDismissCallback attached.
 */
package app.listeners;

import android.util.Log;

public final class SecondAdLoadCallback extends q2.b_2 {
    public final InterstitialAdManager manager;

    public SecondAdLoadCallback(final InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void g(final g2.j_2 loadAdError) {
        Log.i("ContentValues", loadAdError.b);
        // No further retry here: after this failure googleAd stays null until another load
        // succeeds.
        this.manager.googleAd = null;
    }

    @Override
    public final void k(final Object ad) {
        this.manager.googleAd = (q2.a_2) ad;
        Log.i("ContentValues", "onAdLoaded");
        this.manager.googleAd.b(new SecondAdDismissCallback(this));
    }
}
