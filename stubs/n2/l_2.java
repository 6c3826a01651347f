// Stands in for the Google Mobile Ads SDK's ad client (obfuscated name n2.l_2).
package n2;

public class l_2 {
}
