// Stands in for the Google Mobile Ads SDK's video controller (obfuscated name g2.o_2) and its video callbacks (o_2.a_2).
package g2;

public class o_2 {
    public abstract static class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }

        public void e() {
        }
    }
}
