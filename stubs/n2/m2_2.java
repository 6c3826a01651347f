// Stands in for the Google Mobile Ads SDK's initialisation-status listener (obfuscated name n2.m2_2).
package n2;

public class m2_2 {
    public m2_2(n2_2 initializer) {
    }
}
