/*
 * Handles events of an ad that SecondAdLoadCallback stored in googleAd; l only logs.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

public final class SecondAdDismissCallback extends androidx.fragment.app.u_2 {
    public final SecondAdLoadCallback owner;

    public SecondAdDismissCallback(final SecondAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void f() {
        // Each dismissal requests another ad through SecondAdLoadCallback, so googleAd is refilled
        // after every use, and then the stored intent, if any, is started.
        InterstitialAdManager.reloadAd(this.owner.manager);

        final Intent pendingIntent = this.owner.manager.pendingIntent;
        if (pendingIntent != null) {
            this.owner.manager.context.startActivity(pendingIntent);
        }
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void l() {
        Log.d("TAG", "The ad was shown.");
    }
}
