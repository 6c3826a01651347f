// Stands in for the Google Mobile Ads SDK's ad-listener wrapper (obfuscated name n2.m3_2).
package n2;

public class m3_2 {
    public final g2.c_2 a;

    public m3_2(g2.c_2 listener) {
        this.a = listener;
    }
}
