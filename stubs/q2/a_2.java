// Stands in for the Google Mobile Ads SDK's interstitial ad (obfuscated name q2.a_2): it loads and shows as the app-open stand-in i2.a_2 does.
package q2;

import android.app.Activity;
import android.content.Context;

import g2.e_2;

public class a_2 extends i2.a_2 {
    /**
     * Context, ad unit id and request are ignored here, unlike the Google Mobile Ads interstitial
     * load, which uses them to request an ad.
     */
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        load(new a_2(), loadCallback);
    }

    public void d(Activity activity) {
        c(activity);
    }
}
