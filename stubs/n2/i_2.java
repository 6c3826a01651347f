// Stands in for the Google Mobile Ads SDK's ad-loader-builder task (obfuscated name n2.i_2).
package n2;

import android.content.Context;

import m3.v00;

public class i_2 {
    public i_2(l_2 client, Context context, String adUnitId, v00 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new e0_2();
    }
}
