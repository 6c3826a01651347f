/*
 * Video callback that logs mute, pause, play and start events under the MyApp tag; method a has an
 * empty body.
 */
package app.listeners;

import android.util.Log;

public final class VideoLogListener extends g2.o_2.a_2 {
    public VideoLogListener() {
    }

    public final void a() {
    }

    public final void b() {
        Log.d("MyApp", "Video Muted");
    }

    public final void c() {
        Log.d("MyApp", "Video Paused");
    }

    public final void d() {
        Log.d("MyApp", "Video Played");
    }

    public final void e() {
        Log.d("MyApp", "Video Started");
    }
}
