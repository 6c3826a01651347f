package com.caltanix.typingmaster;

import androidx.lifecycle.d_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p_2;

import java.util.Map;

/**
 * Forwards only ON_START to Openad.onStart.
 */
public class Openad_LifecycleAdapter implements d_2 {

    public final Openad openad;

    public Openad_LifecycleAdapter(Openad openad) {
        this.openad = openad;
    }

    @Override
    public final void a(g_2.b_2 event,
                    boolean onAny,
                    p_2 logger) {
        boolean hasLogger = logger != null;
        // Catch-all dispatches are ignored; only the event-specific call goes through.
        if (onAny) {
            return;
        }
        if (event == g_2.b_2.ON_START) {
            if (hasLogger) {
                // The logger records which methods were already called for this event.
                Map calledMethods = (Map) logger.i;
                Integer previous = (Integer) calledMethods.get("onStart");
                int mask = previous != null ? previous : 0;
                // Bit 1 marks onStart as already called, so a second dispatch through the same
                // logger returns early. Without a logger, every ON_START reaches onStart.
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            openad.onStart();
        }

    }
}
