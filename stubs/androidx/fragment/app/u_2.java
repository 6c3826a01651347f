// Stands in for the Google Mobile Ads SDK's full-screen content callback (obfuscated name androidx.fragment.app.u_2): f dismissed, l shown, j failed.
package androidx.fragment.app;

public abstract class u_2 {
    public void f() {
    }

    public void j(g2.a_2 error) {
    }

    public void l() {
    }
}
