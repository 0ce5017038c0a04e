// Stand-in for Google's Mobile Ads SDK, which no registry here serves. There is no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner. A loaded one shows a plain house ad: one solid colour block. */
public class AdView extends View {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** An empty ad unit id is an invalid request, as for the real service. */
    public void loadAd(AdRequest adRequest) {
        // The listener is called before loadAd returns, while the SDK loads in the background.
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        setBackgroundColor(Color.rgb(0x1f, 0x4e, 0x9c));
        adListener.onAdLoaded();
    }
}
