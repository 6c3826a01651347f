/*
 * Tracks which activity was last started or resumed. Each time the app's process reaches ON_START,
 * it either passes the held ad object a callback and that activity, or calls loadAd. The choice
 * depends on AdConfig.openAdMode, the static adShowing flag and the ad's age. loadAd passes
 * AdConfig.admobOpen, a request and a callback to a_2.a, and the callback's k stores the delivered
 * object and the load time. isAdAvailable then accepts that object until it ages out.
 */
package com.caltanix.typingmaster;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdConfig;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.listeners.OpenAdFragment;

import g2.e_2;

import i2.a_2;

import java.util.Date;

public class Openad implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static and only read in this class; while true, onStart skips showing and calls loadAd
     * instead.
     */
    public static boolean adShowing = false;

    public final Myapp myApplication;
    /**
     * Set on every started or resumed activity and cleared when any activity is destroyed, so it
     * can be null when onStart runs.
     */
    public Activity currentActivity;
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    /**
     * Epoch milliseconds of the last delivery, 0 until the first one.
     */
    public long loadTimeMs = 0;

    public Openad(Myapp app) {
        this.myApplication = app;

        AdConfig.context = app;

        // The activity callbacks keep currentActivity up to date, and the process observer brings
        // ON_START to onStart when the app comes to the foreground.
        myApplication.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public final void loadAd() {
        // No ad is requested while AdConfig.openAdMode is 2, and none is requested while an unexpired one is
        // already held.
        if (AdConfig.openAdMode == 2) {
            return;
        }

        if (isAdAvailable()) {
            return;
        }

        // A new callback per request: only k changes state, and g leaves any held object
        // untouched.
        loadCallback = new a_2.a_3() {
            @Override
            public final void k(Object ad) {
                Openad.this.appOpenAd = (a_2) ad;
                Openad.this.loadTimeMs = (new Date()).getTime();
            }

            @Override
            public final void g(g2.j_2 loadAdError) {

            }
        };

        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 request = new e_2(requestBuilder);

        a_2.a(myApplication, AdConfig.admobOpen, request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // An ad is shown or loaded on start only when AdConfig.openAdMode is 1.
        if (AdConfig.openAdMode == 1) {
            if (!adShowing && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                OpenAdFragment adCallback = new OpenAdFragment(this);
                this.appOpenAd.b(adCallback);
                this.appOpenAd.c(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                // Also reached while adShowing is true, so a load is attempted then as well;
                // loadAd returns at once if an unexpired object is already held.
                loadAd();
            }

            Log.d("AppOpenManager", "onStart");
        }
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        // An ad loaded at time t counts until t plus 14400000 ms. Before any load appOpenAd is
        // null, so the result is false whatever loadTimeMs holds.
        boolean dateDifference = (new Date()).getTime() - loadTimeMs < 14400000L;
        return appOpenAd != null && dateDifference;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
