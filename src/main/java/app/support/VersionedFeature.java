/*
 * Describes a named feature with a version and writes it as a SafeParcel object. A version of -1
 * means unset, and getVersion then uses legacyVersion. equals, hashCode and toString all go
 * through getVersion, so two features with the same name and effective version compare equal even
 * if their raw fields differ.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class VersionedFeature extends AbstractSafeParcelable
{
    /**
     * Android looks up this field to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<VersionedFeature> CREATOR = new FeatureCreator();

    @Deprecated
    public final int legacyVersion;

    public final String name;
    public final long version;

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof VersionedFeature) {
            VersionedFeature feature = (VersionedFeature) other;
            // Names match when both are equal or both are null.
            if (name != null && name.equals(feature.name) || this.name == null && feature.name == null) {
                long version = this.getVersion();
                long otherVersion = feature.getVersion();
                if (version == otherVersion)
                    result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{name, getVersion()});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", name);
        helper.add("version", getVersion());
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 2 holds the raw legacy value and field 3 the effective version. With a null name,
        // passing false leaves field 1 out instead of writing a null marker.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeInt(parcel, 2, legacyVersion);
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public VersionedFeature(String name, int legacyVersion, long version)
    {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public VersionedFeature(String name)
    {
        this.name = name;
        // Single-argument features get version 1 and a legacy value of -1, so getVersion returns
        // 1.
        version = 1L;
        legacyVersion = -1;
    }

    // Falls back to the legacy version when no version is set
    public final long getVersion() {
        long l = this.version;
        // Example: VersionedFeature("x", 5, -1L) reports version 5, while ("x", 5, 7L) reports 7.
        if (l == -1L)
            l = this.legacyVersion;
        return l;
    }
}
