package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

/**
 * Holds up to three interstitial ads tried in order. secondAd is created only after firstAd fails
 * to load, and thirdAd only after secondAd fails. googleAd is filled separately by
 * FirstAdLoadCallback or SecondAdLoadCallback.
 */
public final class InterstitialAdManager {
    public final Context context;
    public q2.a_2 googleAd;
    public com.kaopiz.kprogresshud.e_2 progressHud;
    public InterstitialAd firstAd;
    public InterstitialAd secondAd;

    public InterstitialAd thirdAd;
    public Intent pendingIntent;


    public InterstitialAdManager(final Context context) {
        this.context = context;
        firstAd = new InterstitialAd(context, app.ads.AdConfig.fbInter);
        firstAd.loadAd(firstAd.buildLoadAdConfig()
                .withAdListener(new FirstInterstitialListener(this, context))
                .build());

        // This starts alongside firstAd, so both sources load in parallel.
        q2.a_2.a(context, app.ads.AdConfig.admobInter, new g2.e_2(new g2.e_2.a_2()), new FirstAdLoadCallback(this, context));

    }

    public static void reloadAd(final InterstitialAdManager manager) {
        q2.a_2.a(manager.context, app.ads.AdConfig.admobInter, new g2.e_2(new g2.e_2.a_2()), new SecondAdLoadCallback(manager));
    }

    /**
     * Stores the intent so the dismiss callbacks can start it once the ad closes. Tries firstAd,
     * secondAd, thirdAd, then googleAd, each shown after a one-second delay. With nothing
     * ready, the intent starts at once.
     */
    public final void showAdAndLaunch(final Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pendingIntent = intent;
        final Activity activity = (Activity) context;
        (progressHud = new com.kaopiz.kprogresshud.e_2(context)).b();
        // Set the HUD label, updating the label view if it already exists
        final com.kaopiz.kprogresshud.e_2.a_2 hudDialog = progressHud.a;
        hudDialog.n = "Loading Ad..";
        final TextView labelView = hudDialog.l;
        if (labelView != null) {
            labelView.setText("Loading Ad..");
            hudDialog.l.setVisibility(View.VISIBLE);
        }
        progressHud.f = 100;
        // Show the HUD unless it is already showing
        final Dialog dialog = progressHud.a;
        if (!(dialog != null && dialog.isShowing())) {
            progressHud.g = false;
            progressHud.a.show();
        }
        if (firstAd != null && firstAd.isAdLoaded()) {
            new Handler().postDelayed(() -> {
                progressHud.a();
                firstAd.show();
            }, 1000);
            return;
        }


        if (secondAd != null && secondAd.isAdLoaded()) {
            new Handler().postDelayed(() -> {
                progressHud.a();
                secondAd.show();
            }, 1000);
            return;
        }

        if (thirdAd != null && thirdAd.isAdLoaded()) {
            new Handler().postDelayed(() -> {
                progressHud.a();
                thirdAd.show();
            }, 1000);
            return;
        }


        if (googleAd == null) {
            progressHud.a();
            this.context.startActivity(intent);
            return;
        }
        new Handler().postDelayed(() -> {
            progressHud.a();
            googleAd.d(activity);
        }, 1000);
    }
}
