// Stands in for the Google Mobile Ads SDK's client holder (obfuscated name n2.n_2).
package n2;

public class n_2 {
    public static final n_2 f = new n_2();
    public final l_2 b = new l_2();
}
