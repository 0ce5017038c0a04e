/*
 * Exposes the ad, dialog and exit calls to the page script. Each public method is marked as a
 * JavascriptInterface, so the WebView calls it on its own background thread. The wrapper keeps the
 * context and, once intializeAds has run, the banner and video helpers, and it forwards each call
 * to them on the UI thread of MainActivity.Current. intializeAds must be called first, because
 * until its posted runnable has run the banner and video fields are null and the other ad calls
 * would throw a NullPointerException.
 */
package zenranex.amazingklondikesolitaire;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.android.gms.ads.MobileAds;

public class AmazingWrapper {

        String appid = "YOUR_ADMOB_APP_ID";
        private Context context;
        private AmazingBanner amazingBanner;
        private AmazingVideo amazingVideo;

        public AmazingWrapper(Context c)
        {
            context = c;
        }

        @JavascriptInterface
        public void ShowToast(String msg)
        {
            // Shows msg in an alert dialog with a fixed title, built on the context given to the
            // constructor.
            AlertDialog adialog=new AlertDialog.Builder(context).create();
            adialog.setTitle("Amazing Wrapper Dialog");
            adialog.setMessage(msg);
            adialog.show();
        }

        @JavascriptInterface
        public void intializeAds(final String adappid, final String bannerid, final String videoid)
        {
            // appid is kept only for logging; the initialize call below uses the adappid parameter
            // directly.
            appid=adappid;
            Log.i("Ads", "Setup AppID: "+appid);

            // MobileAds is initialized before the ad objects are built. The other ad calls are
            // posted to the UI thread too, so they run after this runnable.
            MainActivity.Current.runOnUiThread(new Runnable() {
                public void run() {
                    // Initialize the Mobile Ads SDK.
                    MobileAds.initialize(context, adappid);

                    amazingBanner = new AmazingBanner(context, bannerid);
                    amazingVideo = new AmazingVideo(context, videoid);
                }
            });
        }

        @JavascriptInterface
        public void showBannerAd(int x, int y, int width, int height)
        {
            MainActivity.Current.runOnUiThread(new Runnable() {
                public void run() {
                    // The helper posts to the UI thread again, so the banner is placed on a later
                    // pass of the UI loop, not inside this runnable.
                    amazingBanner.showBanner(x, y, width, height);
                }
            });
        }

        @JavascriptInterface
        public void hideBanner()
        {
            MainActivity.Current.runOnUiThread(new Runnable() {
                public void run() {
                    amazingBanner.hideBanner();
                }
            });
        }

        @JavascriptInterface
        public void loadVideo()
        {
            MainActivity.Current.runOnUiThread(new Runnable() {
                public void run() {
                    amazingVideo.loadVideo();
                }
            });
        }

        @JavascriptInterface
        public void showVideo()
        {
            MainActivity.Current.runOnUiThread(new Runnable() {
                public void run() {
                    amazingVideo.showVideo();
                }
            });
        }

        @JavascriptInterface
        public void closeGame()
        {
            // finish is called straight from the script's thread, with no UI-thread post.
            MainActivity.Current.finish();
        }
}
