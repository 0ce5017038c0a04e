/*
 * Shows the game by building a RelativeLayout around a full-size WebView. The WebView loads the
 * bundled index.html with JavaScript enabled and an AmazingWrapper exposed under that same name.
 * onCreate then schedules the reminder through LocalNotification. Current holds the most recently
 * created instance, and executeJavaScriptCommand lets other code call back into the page.
 */
package zenranex.amazingklondikesolitaire;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * The app's start. Shows the game page in a WebView and hands it AmazingWrapper as its bridge.
 */
public class MainActivity extends Activity {

    public static MainActivity Current;
    /**
     * The screen's root; the WebView is child 0, and a banner, when shown, is added after it as
     * child 1.
     */
    RelativeLayout RelativeLayout;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Current = this;

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AmazingWrapper(this), "AmazingWrapper");
        webView.loadUrl("file:///android_asset/index.html");

        RelativeLayout = new RelativeLayout(this);
        RelativeLayout.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setContentView(RelativeLayout);

        LocalNotification.build(this);
    }

    /** Calls the page's global JavaScript function named command. */
    public void executeJavaScriptCommand(final String command)
    {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so bridge code on
        // another thread can still reach the WebView.
        runOnUiThread(new Runnable() {
            public void run() {
                // The name is called with no arguments, so "videoready" runs videoready(); the
                // null callback drops any return value.
                webView.evaluateJavascript(command + "()", null);
            }
        });
    }
}
