package app.listeners;

import com.caltanix.typingmaster.Splash;

/**
 * Only keeps the Splash passed in; this class declares no methods.
 */
public final class SplashStringListener implements a2.q_2.b_2<String> {
    public final Splash splash;

    public SplashStringListener(final Splash splash) {
        this.splash = splash;
    }
}
