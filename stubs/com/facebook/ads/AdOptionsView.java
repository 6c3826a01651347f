// Stands in for the Audience Network SDK's AdOptionsView (an empty row here).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Ignores both ad arguments and draws nothing, whereas the SDK's view shows the AdChoices icon
     * for that ad.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
