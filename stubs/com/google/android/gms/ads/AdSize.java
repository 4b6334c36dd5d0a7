// Stand-in for Google Mobile Ads, which is not served here: it serves no ad.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * This carries no size, unlike the library's 320 by 50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
