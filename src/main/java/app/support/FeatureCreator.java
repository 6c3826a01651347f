/*
 * Rebuilds a VersionedFeature from a parcel in the SafeParcel layout: an object header bounding
 * the payload, then tagged fields in any order.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a VersionedFeature written by its writeToParcel; unknown fields are skipped.
 */
public final class FeatureCreator implements Parcelable.Creator<VersionedFeature> {
    @Override
    public final VersionedFeature createFromParcel(Parcel parcel) {
        // Absent fields keep these defaults: a null name, legacy version 0 and version -1.
        String name = null;
        int legacyVersion = 0;
        long version = -1L;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If a field id repeats, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: name = SafeParcelReader.createString(parcel, header); break;
                case 2: legacyVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: version = SafeParcelReader.readLong(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws a parse error unless reading stopped exactly at the payload end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionedFeature(name, legacyVersion, version);
    }

    @Override
    public final VersionedFeature[] newArray(int size) {
        return new VersionedFeature[size];
    }
}
