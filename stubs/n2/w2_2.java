// Stands in for the Google Mobile Ads SDK's native ad loader (obfuscated name n2.w2_2); b is the listener that hears its outcome.
package n2;

public class w2_2 {
    public m3_2 b;

    public w2_2(x2_2 fallback) {
    }
}
