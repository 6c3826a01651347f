// Stands in for the Google Mobile Ads SDK's ad listener (obfuscated name g2.c_2); c hears a failed load.
package g2;

public abstract class c_2 {
    public void c(j_2 error) {
    }
}
