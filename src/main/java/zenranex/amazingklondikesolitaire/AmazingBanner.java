/*
 * Places a fixed-size banner ad over the app's layout at pixel positions the caller gives, and
 * reports a failed load to the page script through MainActivity.Current. The constructor builds
 * and configures the AdView once. showBanner attaches it to MainActivity.Current.RelativeLayout
 * and requests an ad, and hideBanner detaches it. Both post their work to the UI thread, because
 * views may only be changed there.
 */
package zenranex.amazingklondikesolitaire;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AmazingBanner {

    String bannerID = "YOUR_BANNER_AD_UNIT_ID";
    Context context;
    AdView adView;

    public AmazingBanner(Context cont, String adunitid)
    {
        this.context = cont;

        // The one AdView is reused for every show, so hideBanner should run before showBanner is
        // called again, since a view can have only one parent.
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);

        bannerID = adunitid;
        adView.setAdUnitId(bannerID);
        Log.i("Ads", "Setup Banner: "+bannerID);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int i) {
                // Only failures are reported to the script; the other callbacks do nothing.
                MainActivity.Current.executeJavaScriptCommand("bannererror");
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
            }
        });

        // The screen height is read here only to be logged.
        DisplayMetrics metrics = new DisplayMetrics();
        MainActivity.Current.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        Log.d("Height", Integer.toString(height));
    }

    public void showBanner(final int x, final int y, final int width, final int height)
    {
        MainActivity.Current.runOnUiThread(new Runnable() {
            public void run() {
                // The width and height become the view's layout size, and the left and top margins
                // place its corner at (x, y). For example, x=0, y=1700 puts the banner at the left
                // edge, 1700 pixels down.
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, height);
                relativeParams.setMargins(x, y, 0, 0);
                MainActivity.Current.RelativeLayout.addView(adView, relativeParams);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });
    }

    public void hideBanner()
    {
        MainActivity.Current.runOnUiThread(new Runnable() {
            public void run() {
                MainActivity.Current.RelativeLayout.removeView(adView);
             }
        });
    }
}
