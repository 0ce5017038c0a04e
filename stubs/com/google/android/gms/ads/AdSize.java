// Stand-in for Google's Mobile Ads SDK, which no registry here serves. There is no ad network.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * This has no width or height, unlike the SDK's 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
