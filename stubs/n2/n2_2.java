// Stands in for the Google Mobile Ads SDK's initialiser (obfuscated name n2.n2_2): d() finishes at once and answers the queued listeners.
package n2;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import m3.v00;

public class n2_2 {
    public final Object a = new Object();
    public final ArrayList<l2.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public n2_2 f;

    private static final n2_2 INSTANCE = new n2_2();

    /** The one initialiser of the process. */
    public static n2_2 b() {
        return INSTANCE;
    }

    public void a() {
    }

    public void e(Context context) throws RemoteException {
        f = this;
    }

    public void R0(m2_2 listener) throws RemoteException {
    }

    public void x0(v00 adapterCreator) throws RemoteException {
    }

    public void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
            for (l2.b_2 listener : b) {
                listener.a();
            }
            b.clear();
        }
    }
}
