// Stands in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated name m3.v00).
package m3;

public class v00 {
}
