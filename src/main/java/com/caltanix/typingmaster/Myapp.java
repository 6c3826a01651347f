/*
 * Runs when the application process starts. It hands a fresh InitializationListener to the object
 * from n2_2.b(). Only if this call begins initialization does it run the startup steps, under a
 * second lock. Those steps log a RemoteException instead of failing, then pick one of two
 * executors or the calling thread by two pairs of flag checks. Finally an Openad is created for
 * this application.
 */
package com.caltanix.typingmaster;

import android.app.Application;
import android.os.RemoteException;

import m3.b90;
import m3.br;
import m3.k90;
import m3.ks;
import m3.v00;

import n2.j2_2;
import n2.k2_2;
import n2.m2_2;
import n2.n2_2;
import n2.o_2;

public class Myapp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        InitializationListener initializationListener = new InitializationListener();
        n2_2 initializer = n2_2.b();

        // Only the first caller starts initialization; later callers are queued or answered directly.
        boolean startInitialization = false;
        synchronized (initializer.a) {
            if (initializer.c) {
                initializer.b.add(initializationListener);
            } else if (initializer.d) {
                initializer.a();
            } else {
                initializer.c = true;
                initializer.b.add(initializationListener);
                startInitialization = true;
            }
        }

        if (startInitialization) {
            synchronized (initializer.e) {
                // A RemoteException from these calls is logged, and the steps after the catch
                // still run.
                try {
                    initializer.e(this);
                    initializer.f.R0(new m2_2(initializer));
                    initializer.f.x0(new v00());
                } catch (RemoteException e) {
                    k90.h("MobileAdsSettingManager initialization failed", e);
                }
                br.c(this);
                // Both checks of a branch must pass; if neither pair holds, the work runs on the
                // calling thread, as the log text says.
                if ((Boolean) ks.a.e() && (Boolean) o_2.d.c.a(br.S7)) {
                    k90.b("Initializing on bg thread");
                    b90.a.execute(new j2_2(initializer, this, initializationListener));
                } else if ((Boolean) ks.b.e() && (Boolean) o_2.d.c.a(br.S7)) {
                    b90.b.execute(new k2_2(initializer, this, initializationListener));
                } else {
                    k90.b("Initializing on calling thread");
                    initializer.d(this);
                }
            }
        }

        // Created on every launch, whichever path was taken above; its constructor registers it
        // for lifecycle callbacks, so no reference is kept here.
        new Openad(this);
    }
}
