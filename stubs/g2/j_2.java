// Stands in for the Google Mobile Ads SDK's load error (obfuscated name g2.j_2); b is the message.
package g2;

public class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
