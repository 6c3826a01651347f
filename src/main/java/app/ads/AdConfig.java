/*
 * Static, mutable ad settings shared across the whole app, so every screen reads the same fields.
 * Nothing here guards concurrent access, so values must be set before any code that builds ads
 * reads them. BannerAdManager, for one, reads fbBanner only at the moment it builds a banner.
 */
package app.ads;

import android.content.Context;

/**
 * Ad settings of the app: the values of the remote configuration, loaded at launch by Splash.
 * Each field holds the settings key of the same name.
 */
public final class AdConfig {
    /**
     * Fields start as empty strings rather than null. They follow the column order of table adview
     * in AdDatabaseHelper.
     */
    public static String admobBanner = "", admobInter = "", admobBanner1 = "", admobInter1 = "", admobIntervid = "", admobNative = "", admobReward = "", fbBanner = "";
    public static String fbInter = "", fbBanner1 = "", fbInter1 = "", fbReward = "", fbNative = "", fbNativebanner = "", webLink = "", startapp = "";
    public static String isupdate = "", console = "", loadersec = "", admobInter2 = "", admobInter3 = "", admobInter4 = "", admobBanner2 = "", admobBanner3 = "";
    public static String admobBanner4 = "", admobNative1 = "", admobNative2 = "", admobNative3 = "", admobNative4 = "", fbInter2 = "", fbInter3 = "", fbInter4 = "";
    public static String fbBanner2 = "", fbBanner3 = "", fbBanner4 = "", fbNative1 = "", fbNative2 = "", fbNative3 = "", fbNative4 = "", admobCount = "";
    public static String fbCount = "", showAds = "", admobOpen = "", admobIntervid1 = "", admobReward1 = "", fbIntervid1 = "", fbNativebanner1 = "", fbReward1 = "";
    public static String link = "";
    /** The application context. */
    public static Context context;
    /** 1 lets the app-open ad show or load on start; 2 stops loading. */
    public static int openAdMode;
}
