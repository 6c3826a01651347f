// Stands in for the Audience Network SDK's NativeAdBase.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    protected boolean loaded;

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here, whereas the SDK answers true once a loaded ad expires.
     */
    public boolean isAdInvalidated() {
        return false;
    }
}
