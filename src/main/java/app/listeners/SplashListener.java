package app.listeners;

import com.caltanix.typingmaster.Splash;

/**
 * Only keeps the Splash passed in; this class declares no methods.
 */
public final class SplashListener implements a2.q_2.a_2 {
    public final Splash splash;

    public SplashListener(final Splash splash) {
        this.splash = splash;
    }
}
