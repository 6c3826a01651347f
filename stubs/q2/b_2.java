// Stands in for the Google Mobile Ads SDK's interstitial load callback (obfuscated name q2.b_2): k loaded, g failed, as i2.a_2.a_3.
package q2;

public abstract class b_2 extends i2.a_2.a_3 {
}
