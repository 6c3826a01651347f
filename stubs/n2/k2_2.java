// Stands in for the Google Mobile Ads SDK's background initialisation task (obfuscated name n2.k2_2).
package n2;

import android.content.Context;

public class k2_2 implements Runnable {
    public final n2_2 initializer;
    public final Context context;

    public k2_2(n2_2 initializer, Context context, l2.b_2 listener) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.d(context);
    }
}
