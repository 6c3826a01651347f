// Stands in for the Google Mobile Ads SDK's interstitial ad (obfuscated name q2.a_2): loads fill only when g2.e_2.fill is set.
package q2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.u_2;

import g2.e_2;
import g2.j_2;

public class a_2 {
    public u_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.fill) {
                loadCallback.k(new a_2());
            } else {
                loadCallback.g(new j_2("No fill."));
            }
        });
    }

    public void b(u_2 callback) {
        this.callback = callback;
    }

    /** Reports shown at once and dismissed afterwards on the main looper. */
    public void d(Activity activity) {
        callback.l();
        new Handler(Looper.getMainLooper()).post(callback::f);
    }
}
