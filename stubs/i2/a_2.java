// Stands in for the Google Mobile Ads SDK's app-open ad (obfuscated name i2.a_2) and its load callback (a_2.a_3): loads fill only when g2.e_2.fill is set.
package i2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.u_2;

import g2.e_2;
import g2.j_2;

public class a_2 {
    public u_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, a_3 loadCallback) {
        load(new a_2(), loadCallback);
    }

    /** Answers the load on the main looper: the given ad when g2.e_2.fill is set, else "no fill". */
    protected static void load(a_2 ad, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.fill) {
                loadCallback.k(ad);
            } else {
                loadCallback.g(new j_2("No fill."));
            }
        });
    }

    public void b(u_2 callback) {
        this.callback = callback;
    }

    /** Reports shown at once and dismissed afterwards on the main looper. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.l();
            new Handler(Looper.getMainLooper()).post(callback::f);
        }
    }

    public abstract static class a_3 {
        public abstract void k(Object ad);

        public abstract void g(j_2 error);
    }
}
