// Stands in for the Google Mobile Ads SDK's interstitial load callback (obfuscated name q2.b_2): k loaded, g failed.
package q2;

public abstract class b_2 {
    public abstract void k(Object ad);

    public abstract void g(g2.j_2 error);
}
