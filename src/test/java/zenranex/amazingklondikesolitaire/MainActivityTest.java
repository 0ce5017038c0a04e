/*
 * Drives MainActivity through the same AmazingWrapper object the page receives, calling it the way
 * the page would. recordCommands swaps in a WebView that only records scripts, so the page
 * callbacks sent through executeJavaScriptCommand can be compared as strings. onBridge runs the
 * calls on a worker thread and then drains the main looper. Any call that posts UI work needs
 * idle() before its effects can be asserted.
 */
package zenranex.amazingklondikesolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private AmazingWrapper page;
    private final List<String> commands = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The object found under the bridge name is the one onCreate passed to
        // addJavascriptInterface.
        page = (AmazingWrapper) shadowOf(activity.webView).getJavascriptInterface("AmazingWrapper");
    }

    /** Records the page's function calls in place of the WebView that would run them. */
    private void recordCommands() {
        // Replacing only the field is enough, because executeJavaScriptCommand reads webView when
        // its Runnable runs. The old WebView stays in the layout, so child indices are unchanged.
        activity.webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                commands.add(script);
            }
        };
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the bridge from another thread, as the WebView does, then runs what it posted. */
    private void onBridge(Runnable calls) throws InterruptedException {
        Thread bridge = new Thread(calls);
        bridge.start();
        // join ensures everything the calls posted is queued before idle drains the main looper.
        bridge.join();
        idle();
    }

    @Test
    public void startShowsTheGamePageWithTheBridgeAndSetsTheReminder() {
        assertSame(activity, MainActivity.Current);
        assertSame(activity.webView, activity.RelativeLayout.getChildAt(0));
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertNotNull(page);
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Any scheduled alarm proves that onCreate reached LocalNotification.build; the alarm's
        // timing is tested in LocalNotificationTest.
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void showToastShowsADialog() {
        page.ShowToast("Hello");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Amazing Wrapper Dialog", dialog.getTitle());
        assertEquals("Hello", dialog.getMessage());
    }

    @Test
    public void bannerShowsAtThePagesPlaceAndHides() throws InterruptedException {
        recordCommands();
        onBridge(() -> {
            page.intializeAds("app", "banner", "video");
            // Left and top become margins and width and height become the layout size, so the
            // banner covers the page's rectangle of 300 by 50 at 10, 20.
            page.showBannerAd(10, 20, 300, 50);
        });
        RelativeLayout layout = activity.RelativeLayout;
        assertEquals(2, layout.getChildCount());
        AdView banner = (AdView) layout.getChildAt(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 300, 50),
            Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));

        page.hideBanner();
        idle();
        assertEquals(1, layout.getChildCount());
        // Loading, showing and hiding a working banner sends the page nothing.
        assertTrue(commands.isEmpty());

        // An empty banner id makes the banner load fail, and the page hears this as a single
        // bannererror().
        page.intializeAds("app", "", "video");
        idle();
        page.showBannerAd(0, 0, 300, 50);
        idle();
        assertEquals(Arrays.asList("bannererror()"), commands);
    }

    @Test
    public void videoLoadsShowsAndReportsErrors() throws InterruptedException {
        recordCommands();
        onBridge(() -> {
            page.intializeAds("app", "banner", "video");
            page.showVideo();
        });
        page.loadVideo();
        idle();
        page.showVideo();
        idle();
        // The first entry comes from showVideo on the bridge thread. The whole list, in order,
        // must match what the page is told.
        assertEquals(Arrays.asList("videoerror()", "videoready()",
            "videoopened()", "videoready()", "videoclosed()", "videoready()"), commands);

        commands.clear();
        page.intializeAds("app", "banner", "");
        idle();
        page.loadVideo();
        idle();
        page.showVideo();
        idle();
        // With an empty video id the page gets only videoerror() calls, two for this sequence.
        assertEquals(Arrays.asList("videoerror()", "videoerror()"), commands);
    }

    @Test
    public void closeGameFinishesTheActivity() {
        page.closeGame();
        // isFinishing becomes true once finish has been called.
        assertTrue(activity.isFinishing());
    }
}
