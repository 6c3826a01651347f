// Stands in for the Google Mobile Ads SDK's native ad loader (obfuscated name g2.d_2): a load answers "no fill" to the ad listener.
package g2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final n2.w2_2 loader;

    public d_2(Context context, n2.w2_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!e_2.fill && loader.b != null) {
                m3.k90.b("Ad failed to load: No fill.");
                loader.b.a.c(new j_2("No fill."));
            }
        });
    }
}
