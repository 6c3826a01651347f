// Stands in for the Google Mobile Ads SDK's initialisation listener (obfuscated name l2.b_2).
package l2;

public interface b_2 {
    void a();
}
