// Stands in for the Google Mobile Ads SDK's feature flags (obfuscated name m3.br): every flag reads false.
package m3;

import android.content.Context;

public class br {
    public static final br S7 = new br();

    public static void c(Context context) {
    }

    public Object a(br flag) {
        return Boolean.FALSE;
    }
}
