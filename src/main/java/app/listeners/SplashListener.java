package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caltanix.typingmaster.Splash;

/**
 * With no answer from the settings service, the stored ad settings are loaded as for bad JSON.
 */
public final class SplashListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashListener(final Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        splash.loadAdViews();
    }
}
