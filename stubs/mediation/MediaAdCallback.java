// Stands in for the Google mediation API's media ad callback.
package mediation;

public interface MediaAdCallback {
    void onVideoComplete();
}
