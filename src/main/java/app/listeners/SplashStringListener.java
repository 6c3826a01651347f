package app.listeners;

import com.android.volley.Response;
import com.caltanix.typingmaster.Splash;

/**
 * Only keeps the Splash passed in; AdConfigRequest handles the answer itself.
 */
public final class SplashStringListener implements Response.Listener<String> {
    public final Splash splash;

    public SplashStringListener(final Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onResponse(String response) {
    }
}
