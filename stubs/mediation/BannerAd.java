// Stands in for the Google mediation API's banner ad.
package mediation;

import android.view.View;

public interface BannerAd {
    View getAdContainer();
}
