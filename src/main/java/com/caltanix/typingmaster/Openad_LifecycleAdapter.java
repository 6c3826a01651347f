package com.caltanix.typingmaster;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to Openad.onStart.
 */
public class Openad_LifecycleAdapter implements GeneratedAdapter {

    public final Openad openad;

    public Openad_LifecycleAdapter(Openad openad) {
        this.openad = openad;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                    boolean onAny,
                    MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all dispatches are ignored; only the event-specific call goes through.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger records which methods were already called for this event.
                // Bit 1 marks onStart as already called, so a second dispatch through the same
                // logger returns early. Without a logger, every ON_START reaches onStart.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            openad.onStart();
        }

    }
}
