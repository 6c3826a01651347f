// Stands in for the Google Mobile Ads SDK's thread-choice flags (obfuscated name m3.ks): both read false.
package m3;

public class ks {
    public static final ks a = new ks();
    public static final ks b = new ks();

    public Object e() {
        return Boolean.FALSE;
    }
}
