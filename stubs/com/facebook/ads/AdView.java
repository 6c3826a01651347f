// Stands in for the Audience Network SDK's banner AdView (an empty view here; with no listener a load reports nothing).
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    /**
     * The placement id and the size are ignored here; the SDK uses them to choose and size the
     * banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
