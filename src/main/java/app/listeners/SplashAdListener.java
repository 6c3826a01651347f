/*
 * Load callback passed by Splash. On success the delivered object is cast to i2.a_2 and handed the
 * splash through c; on failure, field b of the error is logged under tag SplashAd.
 */
package app.listeners;

import android.util.Log;

import com.caltanix.typingmaster.Splash;

/**
 * App-open load callback of the splash: a loaded ad is shown over the splash, a failure is logged.
 */
public final class SplashAdListener extends i2.a_2.a_3 {
    public final Splash splash;

    public SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void k(Object ad) {
        ((i2.a_2) ad).c(splash);
    }

    @Override
    public final void g(g2.j_2 loadAdError) {
        Log.d("SplashAd", loadAdError.b);
    }
}
