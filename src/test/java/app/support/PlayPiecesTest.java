/*
 * Round-trips small Play services pieces. It covers VersionedFeature through its CREATOR and
 * ConnectionResult through a hand-written parcel with an extra field. It also covers
 * SignatureCertificate equality by bytes and the onCreateDialog of the two alert dialog fragments.
 */
package app.support;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayPiecesTest {
    private static Parcel rewound(Parcel p) {
        // Writing leaves the position at the end, so reading must start again from 0.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void featureReadsBackThroughCreator() {
        // The second feature uses -1, which is also FeatureCreator's default for an absent
        // version.
        for (VersionedFeature f : new VersionedFeature[] {new VersionedFeature("a", 3, 7L), new VersionedFeature("b", 5, -1L)}) {
            Parcel p = Parcel.obtain();
            f.writeToParcel(p, 0);
            VersionedFeature back = VersionedFeature.CREATOR.createFromParcel(rewound(p));
            assertEquals(f, back);
            assertEquals(f.name, back.name);
            // Compares the original's getVersion with the copy's version field.
            assertEquals(f.getVersion(), back.version);
        }
    }

    @Test
    public void connectionResultReadsFieldsSkippingUnknown() {
        PendingIntent pi = PendingIntent.getActivity(Robolectric.buildActivity(FragmentActivity.class).get(), 0, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        Parcel p = Parcel.obtain();
        // beginObjectHeader returns the header position, and finishObjectHeader later writes the
        // payload size there.
        int h = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 2);
        SafeParcelWriter.writeInt(p, 2, 16);
        SafeParcelWriter.writeParcelable(p, 3, pi, 0, false);
        // Field id 9 is unknown to the creator and sits between known fields, so the read must
        // skip it and still find field 4.
        SafeParcelWriter.writeString(p, 9, "unknown", false);
        SafeParcelWriter.writeString(p, 4, "msg", false);
        SafeParcelWriter.finishObjectHeader(p, h);
        ConnectionResult r = (ConnectionResult) new ConnectionResultCreator().createFromParcel(rewound(p));
        assertEquals(2, r.versionCode);
        assertEquals(16, r.statusCode);
        assertEquals(pi, r.pendingIntent);
        assertEquals("msg", r.message);
    }

    private static SignatureCertificate cert(byte[] b) {
        // The subclass returns the given array from getBytes, so equality and hashing rest on
        // those bytes.
        return new SignatureCertificate(b) {
            @Override
            public byte[] getBytes() {
                return b;
            }
        };
    }

    @Test
    public void certificatesCompareByBytes() {
        byte[] bytes = SignatureCertificate.getBytesIso88591("0123456789012345678901234");
        byte[] other = bytes.clone();
        // other differs from bytes only at index 24.
        other[24] = 'x';
        // Equal contents in separate arrays give equal certificates and equal hash codes.
        assertEquals(cert(bytes), cert(bytes.clone()));
        assertEquals(cert(bytes).hashCode(), cert(bytes.clone()).hashCode());
        assertNotEquals(cert(bytes), cert(other));
        try {
            // A 24-byte array is rejected by the constructor with IllegalArgumentException.
            cert(new byte[24]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void dialogFragmentsReturnGivenElseOneBlankAlert() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog given = new Dialog(activity);
        AlertDialogFragment a = new AlertDialogFragment();
        a.dialog = given;
        // A dialog set on either fragment is returned unchanged.
        assertSame(given, a.onCreateDialog(null));
        SupportAlertDialogFragment s = new SupportAlertDialogFragment();
        s.dialog = given;
        assertSame(given, s.onCreateDialog(null));

        a = new AlertDialogFragment();
        activity.getFragmentManager().beginTransaction().add(a, "a").commitNow();
        // Without one, an attached fragment builds an AlertDialog once, returns that same dialog
        // on the next call, and has showsDialog off.
        Dialog blank = a.onCreateDialog(null);
        assertTrue(blank instanceof AlertDialog);
        assertSame(blank, a.onCreateDialog(null));
        assertFalse(a.getShowsDialog());
        s = new SupportAlertDialogFragment();
        activity.getSupportFragmentManager().beginTransaction().add(s, "s").commitNow();
        blank = s.onCreateDialog(null);
        assertTrue(blank instanceof AlertDialog);
        assertSame(blank, s.onCreateDialog(null));
        assertFalse(s.getShowsDialog());
    }
}
