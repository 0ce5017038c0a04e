/*
 * Wraps one interstitial ad and relays its life cycle to the page script as short command strings
 * sent through MainActivity.Current. loadVideo fetches an ad, the script waits for "videoready",
 * and then it calls showVideo. After an ad opens or closes, the listener starts loading the next
 * one, so later shows usually need no further loadVideo call.
 */
package zenranex.amazingklondikesolitaire;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AmazingVideo{

    String videoID = "YOUR_VIDEO_AD_UNIT_ID";
    Context context;
    InterstitialAd interstitialAd;

    public AmazingVideo(Context cont, String adunitid)
    {
        this.context = cont;
        interstitialAd = new InterstitialAd(context);

        videoID = adunitid;
        interstitialAd.setAdUnitId(videoID);
        Log.i("Ads", "Setup Video: "+videoID);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                MainActivity.Current.executeJavaScriptCommand("videoready");
            }
            @Override
            public void onAdFailedToLoad(int i) {
                MainActivity.Current.executeJavaScriptCommand("videoerror");
            }
            @Override
            public void onAdOpened() {
                MainActivity.Current.executeJavaScriptCommand("videoopened");
                // Reloading as soon as the ad opens lets the next ad be fetched while this one is
                // still on screen.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            @Override
            public void onAdLeftApplication() {
                MainActivity.Current.executeJavaScriptCommand("leftapp");
            }
            @Override
            public void onAdClosed() {
                MainActivity.Current.executeJavaScriptCommand("videoclosed");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void loadVideo()
    {
        // The load request is posted to the UI thread because callers reach this method from other
        // threads.
        MainActivity.Current.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void showVideo()
    {
        MainActivity.Current.runOnUiThread(new Runnable() {
            public void run() {
                // Showing an ad that has not loaded is refused here and turned into the same
                // "videoerror" the script gets for a failed load, so the script can handle both
                // cases alike.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    MainActivity.Current.executeJavaScriptCommand("videoerror");
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }
}
