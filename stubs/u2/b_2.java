// Stands in for the Google Mobile Ads SDK's native ad (obfuscated name u2.b_2) and its loaded listener (b_2.c_2).
package u2;

public abstract class b_2 {
    public interface c_2 {
    }
}
