// Stands in for the Google mediation API's banner ad callback.
package mediation;

public interface BannerAdCallback {
    void reportAdClicked();

    void onAdOpened();

    void onAdLeftApplication();

    void reportAdImpression();
}
