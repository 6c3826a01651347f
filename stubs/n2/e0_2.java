// Stands in for the Google Mobile Ads SDK's native ad-loader builder (obfuscated name n2.e0_2).
package n2;

import android.os.RemoteException;

import m3.q30;

public class e0_2 {
    public m3_2 listener;

    public void K3(q30 nativeAdListener) throws RemoteException {
    }

    public void D2(m3_2 adListener) throws RemoteException {
        listener = adListener;
    }

    public w2_2 a() throws RemoteException {
        w2_2 loader = new w2_2(new x2_2());
        loader.b = listener;
        return loader;
    }
}
