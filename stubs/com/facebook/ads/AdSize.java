// Stands in for the Audience Network SDK's AdSize.
package com.facebook.ads;

public class AdSize {
    /**
     * Holds no height here, whereas the SDK's constant describes a banner 50 dp tall.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
