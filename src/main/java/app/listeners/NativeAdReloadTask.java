/*
 * Runs after NativeAdManager's delay and shows the shared native ad again in the captured
 * activity, but only if that ad exists, has loaded and is not invalidated.
 */
package app.listeners;

import android.app.Activity;

import com.facebook.ads.NativeAdBase;

public final class NativeAdReloadTask implements Runnable {
    public final Activity activity;

    public NativeAdReloadTask(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        NativeAdBase nativeAd = NativeAdManager.nativeAd;
        if (nativeAd != null && nativeAd.isAdLoaded() && !NativeAdManager.nativeAd.isAdInvalidated()) {
            NativeAdManager.showNativeAd(NativeAdManager.nativeAd, this.activity);
        }
    }
}
