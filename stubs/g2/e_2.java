// Stands in for the Google Mobile Ads SDK's ad request and its builder (obfuscated names g2.e_2, e_2.a_2); fill is the test switch.
package g2;

public class e_2 {
    /** Set by a test to make every Google ad load fill; otherwise loads answer "no fill". */
    public static boolean fill;

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
