// Stands in for the Google Mobile Ads SDK's client singleton (obfuscated name n2.o_2): d.c reads the feature flags.
package n2;

import m3.br;

public class o_2 {
    public static final o_2 d = new o_2();
    public final br c = new br();
}
