/*
 * Watches a Facebook MediaView and forwards only the end of the video to the owning ad's callback;
 * every other media event is ignored. The callback is read from the parent each time the video
 * completes, so it may be set after this listener is created; while it is null, completion is
 * dropped.
 */
package app.ads.facebook;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import mediation.MediaAdCallback;

/**
 * Reports the end of the media view's video to the ad's callback
 */
public final class VideoCompletionListener implements MediaViewListener {

    public final MediaAd parent;

    public VideoCompletionListener(MediaAd parent) {
        this.parent = parent;
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {}

    @Override
    public void onPause(MediaView mediaView) {}

    @Override
    public void onPlay(MediaView mediaView) {}

    @Override
    public void onComplete(MediaView mediaView) {
        // Read at completion time rather than in the constructor, so the current value of the
        // parent's field is used.
        MediaAdCallback adCallback = parent.adCallback;
        if (adCallback != null) {
            adCallback.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {}

    @Override
    public void onExitFullscreen(MediaView mediaView) {}

    @Override
    public void onFullscreenBackground(MediaView mediaView) {}

    @Override
    public void onFullscreenForeground(MediaView mediaView) {}
}
