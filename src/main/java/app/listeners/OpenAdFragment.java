/*
 * Callback for an Openad app-open ad that tracks whether the ad is showing through the static
 * Openad.adShowing flag.
 */
package app.listeners;

import com.caltanix.typingmaster.Openad;

public final class OpenAdFragment extends androidx.fragment.app.u_2 {
    public final Openad ad;

    public OpenAdFragment(Openad openad) {
        this.ad = openad;
    }

    /**
     * Clears the held ad and the showing flag, then requests a new ad so another one is ready.
     */
    public final void f() {
        Openad openad = this.ad;
        openad.appOpenAd = null;
        Openad.adShowing = false;
        openad.loadAd();
    }

    public final void j(g2.a_2 error) {
        error.toString();
    }

    public final void l() {
        Openad.adShowing = true;
    }
}
