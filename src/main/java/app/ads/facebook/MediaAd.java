/*
 * A bare holder whose adCallback stays null until a caller assigns it.
 */
package app.ads.facebook;

import mediation.MediaAdCallback;

/**
 * Holds the callback that hears the end of the ad's video.
 */
public class MediaAd {
    public MediaAdCallback adCallback;
}
