// Stand-in for Google Mobile Ads, which is not served here: an empty view that serves no ad,
// so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This does nothing, unlike the library, which requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
