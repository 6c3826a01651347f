/*
 * Compares certificate byte arrays through the zzy and zzz types. A subclass supplies the bytes
 * through getBytes, and the constructor records only their array hash. Equality checks that hash
 * first, then fetches the other side's bytes through an object wrapper and compares them.
 */
package app.support;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class SignatureCertificate extends zzy
{
    public static byte[] getBytesIso88591(String value)
    {
        try
        {
            return value.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support ISO-8859-1, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    public final int hash;

    public SignatureCertificate(byte[] bytes)
    {
        // Only 25-byte arrays are accepted; any other length throws IllegalArgumentException. The
        // array itself is not kept, so getBytes must return the same contents for hash and bytes
        // to agree.
        Preconditions.checkArgument(bytes.length == 25);
        hash = Arrays.hashCode(bytes);
    }

    @Override
    public final int zzc()
    {
        return this.hash;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other != null) {
            if (other instanceof zzz) {
                byte[] ownBytes;
                byte[] otherBytes;
                try {
                    zzz certificate = (zzz) other;
                    // A hash mismatch returns false without the remote byte fetch.
                    if (certificate.zzc() != hash) {
                        return false;
                    }

                    IObjectWrapper wrapper = certificate.zzd();
                    if (wrapper == null) {
                        return false;
                    }

                    otherBytes = (byte[]) ObjectWrapper.unwrap(wrapper);
                    ownBytes = this.getBytes();
                    return Arrays.equals(ownBytes, otherBytes);
                } catch (RemoteException e) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final IObjectWrapper zzd() {
        byte[] bytes = this.getBytes();
        return ObjectWrapper.wrap(bytes);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
