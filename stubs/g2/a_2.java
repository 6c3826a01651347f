// Stands in for the Google Mobile Ads SDK's ad error (obfuscated name g2.a_2); b is the message.
package g2;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
