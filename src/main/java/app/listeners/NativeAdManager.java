/*
 * Loads a Facebook Audience Network native ad into shared static state and, once it loads,
 * inflates the connative layout into the activity's fl_adplaceholder and binds the ad's texts,
 * icon, media and call-to-action. loadNativeAd is the entry point: it replaces the static
 * nativeAd, and its listener calls showNativeAd only while the loaded ad is still that current
 * instance. If the load fails, the listener sends a request to a second network instead. Each call
 * also reschedules NativeAdReloadTask, which shows the current ad again later if it is loaded and
 * not invalidated.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.caltanix.typingmaster.R;

import java.util.ArrayList;
import java.util.Objects;

import m3.k90;
import m3.q30;
import m3.v00;

import n2.m3_2;
import n2.w2_2;
import n2.x2_2;

public final class NativeAdManager {
    /**
     * The inflated connative layout from the latest showNativeAd call.
     */
    public static LinearLayout adContainer;
    /**
     * The fl_adplaceholder view of the activity shown into last; it is looked up again on every
     * show.
     */
    public static NativeAdLayout adLayout;
    public static u2.b_2 adSettings;
    /**
     * The most recent ad created by loadNativeAd; the load callback and the reload task both read
     * it, so a load for an older request is ignored.
     */
    public static NativeAd nativeAd;
    /**
     * Bound to the main looper so the delayed reload runs on the UI thread, where views may be
     * changed.
     */
    public static final Handler reloadHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts a load and schedules NativeAdReloadTask on the main looper after 900000 ms (15 × 60 ×
     * 1000 = 15 minutes), in place of any reload that an earlier call left pending.
     */
    public static void loadNativeAd(Activity activity) {
        // The shared reference is overwritten before loading, so an older ad that is still pending
        // no longer passes the identity check in onAdLoaded.
        NativeAd nativeAd2 = new NativeAd(activity, app.ads.AdConfig.fbNative);
        nativeAd = nativeAd2;
        NativeAdListener listener = new NativeAdListener() {
            public final void onAdClicked(Ad ad) {
                Log.d("NativeAds", "Native ad clicked!");
            }

            // Only the current instance is shown: if loadNativeAd ran twice, a late load of the
            // first ad is dropped because that ad is no longer NativeAdManager.nativeAd.
            public final void onAdLoaded(Ad ad) {
                Log.d("NativeAds", "Native ad is loaded and ready to be displayed!");
                NativeAd nativeAd = NativeAdManager.nativeAd;
                if (nativeAd != null && nativeAd == ad) {
                    NativeAdManager.showNativeAd(nativeAd, activity);
                }
            }

            // Builds and starts a native request on the second network with the admobNative unit,
            // then logs the Facebook error.
            public final void onError(Ad ad, AdError adError) {
                // Falls back to a native ad from the second ad network
                String adUnitId = app.ads.AdConfig.admobNative;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
                n2.l_2 adClient = n2.n_2.f.b;
                v00 adapter = new v00();
                Objects.requireNonNull(adClient);
                // The cast to n2.e0_2 is needed because the listener and build calls that follow
                // are made on that type.
                n2.e0_2 builder = (n2.e0_2) new n2.i_2(adClient, activity, adUnitId, adapter).d(activity, false);
                NativeAdActivityCallback nativeAdActivityCallback = new NativeAdActivityCallback(activity);
                // Each setup step catches RemoteException on its own, so a failed listener
                // registration is logged and loading still goes on.
                try {
                    builder.K3(new q30(nativeAdActivityCallback));
                } catch (RemoteException e) {
                    k90.h("Failed to add google native ad listener", e);
                }
                try {
                    builder.D2(new m3_2(new NoOpAdListener()));
                } catch (RemoteException e2) {
                    k90.h("Failed to set AdListener.", e2);
                }
                g2.d_2 adLoader;
                // If building throws, the loader is made from a w2_2 that wraps a new x2_2, so
                // adLoader is always set before the request is sent.
                try {
                    adLoader = new g2.d_2(activity, builder.a());
                } catch (RemoteException e3) {
                    k90.e("Failed to build AdLoader.", e3);
                    x2_2 fallback = new x2_2();
                    adLoader = new g2.d_2(activity, new w2_2(fallback));
                }
                adLoader.a(new g2.e_2(new g2.e_2.a_2()));
                StringBuilder sb = new StringBuilder();
                sb.append("Native ad failed to load: ");
                sb.append(adError.getErrorMessage());
                Log.e("NativeAds", sb.toString());
            }

            public final void onLoggingImpression(Ad ad) {
                Log.d("NativeAds", "Native ad impression logged!");
            }

            public final void onMediaDownloaded(Ad ad) {
                Log.e("NativeAds", "Native ad finished downloading all assets.");
            }
        };
        // The listener travels with this load's config and captures this call's activity.
        nativeAd2.loadAd(nativeAd2.buildLoadAdConfig().withAdListener(listener).build());
        // The reload task is queued on every call, even if this load fails, and keeps the activity
        // referenced for the whole delay. A newer call drops the older task and its activity.
        reloadHandler.removeCallbacksAndMessages(null);
        reloadHandler.postDelayed(new NativeAdReloadTask(activity), 900000);
    }

    /**
     * Requires the activity to contain fl_adplaceholder. unregisterView first detaches the ad from
     * views registered by an earlier show, so the same ad can be registered again.
     */
    public static void showNativeAd(NativeAd nativeAd2, Activity activity) {
        nativeAd2.unregisterView();
        adLayout = (NativeAdLayout) activity.findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater = LayoutInflater.from(activity);
        adContainer = (LinearLayout) inflater.inflate(R.layout.connative, adLayout, false);
        // Replaces the ad view of an earlier show, so the choices icon goes into the new one.
        adLayout.removeAllViews();
        adLayout.addView(adContainer);
        LinearLayout adChoicesContainer = (LinearLayout) adContainer.findViewById(R.id.ad_choices_container);
        View adOptionsView = new AdOptionsView(activity, nativeAd2, adLayout);
        // Cleared so that repeated shows do not stack AdOptionsView icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = (MediaView) adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd2.getAdvertiserName());
        nativeAdBody.setText(nativeAd2.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd2.getAdSocialContext());
        // A missing call to action is INVISIBLE, so it still keeps its space.
        nativeAdCallToAction.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd2.getAdCallToAction());
        sponsoredLabel.setText(nativeAd2.getSponsoredTranslation());
        // Only the title and the call-to-action button are made clickable; the container, media
        // and icon views are passed to the ad as its rendering views.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(nativeAdTitle);
        arrayList.add(nativeAdCallToAction);
        nativeAd2.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, arrayList);
    }
}
