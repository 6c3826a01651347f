/*
 * Connects a Facebook banner to the mediation layer. The object is the SDK's ad listener: a failed
 * load is converted, logged and reported to the loader, and a successful load hands this banner to
 * the loader, which returns the callback for later events. Clicks and impressions go to that
 * callback only after onAdLoaded has stored it; events that arrive earlier are dropped.
 * getAdContainer returns whatever view has been stored in the public adContainer field.
 */
package app.ads.facebook;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import errors.MediationError;
import mediation.AdConfiguration;
import mediation.BannerAd;
import mediation.BannerAdCallback;
import mediation.LoadCallback;

/**
 * Facebook banner ad and its ad listener
 */
public final class FacebookBannerAd implements BannerAd, AdListener {

    public final LoadCallback<BannerAd, BannerAdCallback> adLoader;
    public FrameLayout adContainer;
    public AdView adView;
    public BannerAdCallback adCallback;

    @Override
    public View getAdContainer() {
        return adContainer;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Turns the SDK error into the mediation error type so the loader gets the same form as
        // other adapters, and logs its message under the adapter's tag.
        MediationError adError = FacebookMediationAdapter.getAdError(error);
        Log.w(FacebookMediationAdapter.TAG, adError.message);
        adLoader.onFailure(adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The callback returned for a successful load is kept and receives every later click and
        // impression.
        adCallback = adLoader.onSuccess(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A single SDK click is reported as three events in this order: click, ad opened, then
        // left application.
        if (adCallback != null) {
            adCallback.reportAdClicked();
            adCallback.onAdOpened();
            adCallback.onAdLeftApplication();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (adCallback != null) {
            adCallback.reportAdImpression();
        }
    }

    /**
     * Only the load callback is stored; the configuration argument is not kept.
     */
    public FacebookBannerAd(AdConfiguration adConfiguration,
                            LoadCallback<BannerAd, BannerAdCallback> adLoadCallback) {
        this.adLoader = adLoadCallback;
    }
}
