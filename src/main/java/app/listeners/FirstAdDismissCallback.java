/*
 * Handles events of the ad that FirstAdLoadCallback stored in googleAd: f asks for a replacement
 * through InterstitialAdManager.reloadAd, then starts the intent saved by showAdAndLaunch if one
 * is set; l only logs.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

public final class FirstAdDismissCallback extends androidx.fragment.app.u_2 {
    public final FirstAdLoadCallback owner;

    public FirstAdDismissCallback(final FirstAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void f() {
        InterstitialAdManager.reloadAd(this.owner.manager);
        final FirstAdLoadCallback owner = this.owner;
        final Intent pendingIntent = owner.manager.pendingIntent;
        if (pendingIntent != null) {
            this.owner.context.startActivity(pendingIntent);
        }
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void l() {
        Log.d("TAG", "The ad was shown.");
    }
}
