// Stand-in for Play services' internal certificate interface (hash c(), bytes wrapped by h()).
package e3;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface c1_2 {
    int c() throws RemoteException;

    IObjectWrapper h() throws RemoteException;
}
