/*
 * Ad listener for the fallback request; its error callback c ignores the error.
 */
package app.listeners;

public final class NoOpAdListener extends g2.c_2 {
    public NoOpAdListener() {
    }

    public final void c(g2.j_2 error) {
    }
}
