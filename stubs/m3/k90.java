// Stands in for the Google Mobile Ads SDK's logger (obfuscated name m3.k90).
package m3;

import android.util.Log;

public class k90 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void h(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
