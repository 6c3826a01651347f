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
     * On failure, loadCallback is cleared so showAdAndLaunch skips it, and one reload is tried
     * through SecondAdLoadCallback.
     */
    @Override
    public final void g(final g2.j_2 loadAdError) {
        Log.i("ContentValues", loadAdError.b);
        this.manager.loadCallback = null;
        InterstitialAdManager.reloadAd(this.manager);
    }

    /**
     * The loaded ad becomes loadCallback and gets the callback that reloads and launches on
     * dismissal.
     */
    @Override
    public final void k(final Object ad) {
        this.manager.loadCallback = (q2.a_2) ad;
        Log.i("ContentValues", "onAdLoaded");
        this.manager.loadCallback.b(new FirstAdDismissCallback(this));
    }
}
