// Stands in for the Google Mobile Ads SDK's native-ad-loaded listener wrapper (obfuscated name m3.q30).
package m3;

public class q30 {
    public q30(u2.b_2.c_2 listener) {
    }
}
