// Stands in for the Google Mobile Ads SDK's other background initialisation task (obfuscated name n2.k2_2); it runs as j2_2 does.
package n2;

import android.content.Context;

public class k2_2 extends j2_2 {
    public k2_2(n2_2 initializer, Context context, l2.b_2 listener) {
        super(initializer, context, listener);
    }
}
