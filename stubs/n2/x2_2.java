// Stands in for the Google Mobile Ads SDK's empty fallback loader (obfuscated name n2.x2_2).
package n2;

public class x2_2 {
}
