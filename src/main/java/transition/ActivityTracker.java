/*
 * Static helpers that apply the platform fade-in and fade-out pair to both opening and closing;
 * each takes effect only when called right after startActivity or finish.
 */
package transition;

import android.app.Activity;

/**
 * The open and close transitions of a screen.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void trackOpen(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void trackClose(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
