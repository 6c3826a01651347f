/*
 * Carries the activity into the fallback native-ad request and declares no methods of its own.
 */
package app.listeners;

import android.app.Activity;

public final class NativeAdActivityCallback implements u2.b_2.c_2 {
    public final Activity activity;

    public NativeAdActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
