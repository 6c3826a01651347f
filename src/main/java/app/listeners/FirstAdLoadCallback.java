package app.listeners;

import android.content.Context;
import android.util.Log;

public final class FirstAdLoadCallback extends q2.b_2 {
    public final Context context;
    public final InterstitialAdManager manager;

    public FirstAdLoadCallback(final InterstitialAdManager manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * On failure, googleAd is cleared so showAdAndLaunch skips it, and one reload is tried
     * through SecondAdLoadCallback.
     */
    @Override
    public final void g(final g2.j_2 loadAdError) {
        Log.i("ContentValues", loadAdError.b);
        this.manager.googleAd = null;
        InterstitialAdManager.reloadAd(this.manager);
    }

    /**
     * The loaded ad becomes googleAd and gets the callback that reloads and launches on
     * dismissal.
     */
    @Override
    public final void k(final Object ad) {
        this.manager.googleAd = (q2.a_2) ad;
        Log.i("ContentValues", "onAdLoaded");
        this.manager.googleAd.b(new FirstAdDismissCallback(this));
    }
}
