/*
 * Robolectric tests that drive the app's entry screens against a local stub server: the splash
 * fetches settings into the package-named preferences, and the dashboard, continue, start-menu,
 * more-apps and thank-you screens read those settings to pick delays, queue links and ad reloads.
 * Most tests first run TestSupport.splash() so the settings exist, then build a screen, click its
 * views and read the next started intent. Delayed navigation only shows up after the paused main
 * looper is advanced past the screen's wait. Ad loading is observed by swapping a screen's
 * interstitial for a counting subclass.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.SharedCounters;
import app.ui.handlers.SplashResponseListener;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import lornetix.videomake.rmagicallysn.ackvideo.R;
import lornetix.videomake.rmagicallysn.ackvideo.TestSupport;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Both the preferences file name and the id expected in the rate and share store links.
     */
    static final String PKG = "lornetix.videomake.rmagicallysn.ackvideo";
    /**
     * Value the splash is expected to store under "queurl", and the URL the queue views open in
     * Chrome.
     */
    static final String QUEUE = "http://localhost:8765/files/queue.html";

    /**
     * Interstitial whose loadAd only counts calls, so reload rules can be checked without any ad
     * request.
     */
    static class CountingAd extends InterstitialAd {
        int loads;

        CountingAd(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
        }
    }

    /**
     * setup() runs the create, start and resume lifecycle before the activity is returned.
     */
    private static <T extends Activity> T up(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Runs every main-looper task due within the given time, which is how delayed navigation
     * posted by a screen fires.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent click(View view) {
        view.performClick();
        return later();
    }

    /**
     * Two seconds covers the screens' post-click wait under the stored settings; the result is
     * null if nothing was started.
     */
    private static Intent later() {
        idle(2000);
        return TestSupport.nextStarted();
    }

    /**
     * Compares only the target class name; a null intent fails here with a NullPointerException
     * rather than an assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PKG, 0);
    }

    /**
     * With no active network the splash shows its offline toast without fetching, so a test can
     * feed SplashResponseListener by hand.
     */
    private static SplashActivity offlineSplash() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return up(SplashActivity.class);
    }

    /**
     * Sends the splash's config request synchronously with a chosen pname and parses the stub
     * server's reply, giving the JSON the listener would normally receive.
     */
    private static JSONObject answer(SplashActivity splash, String pname) throws Exception {
        ANRequest.PostRequestBuilder<Object> request = new ANRequest.PostRequestBuilder<>(splash.getString(R.string.config_url));
        request.mBodyParameterMap.put("pname", pname);
        return new JSONObject(new ANRequest<>(request).post());
    }

    @Test
    public void splashStoresSettingsAndOpensDashboard() throws Exception {
        // With the stub settings the splash stores ad type "0", the queue URL and a two-entry data
        // array before opening the dashboard.
        assertOpens(Dashboard_activity.class, TestSupport.splash());
        assertEquals("0", prefs().getString("display_ad_type", null));
        assertEquals(QUEUE, prefs().getString("queurl", null));
        assertEquals(2, new JSONArray(prefs().getString("data", "")).length());
    }

    @Test
    public void splashOfflineUnknownPackageAndRequestError() throws Exception {
        SplashActivity splash = offlineSplash();
        assertEquals("Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Both an answer for an unknown package and a request error must leave preferences empty
        // and start nothing.
        new SplashResponseListener(splash).onResponse(answer(splash, "com.example.unknown"));
        new SplashResponseListener(splash).onError(new ANError(new Exception()));
        // Seven seconds outlasts the longest splash wait checked in this class, so any delayed
        // navigation would have fired by now.
        idle(7000);
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getAll().isEmpty());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void splashAdModesAndAMissingKeyStillOpenDashboard() throws Exception {
        SplashActivity splash = offlineSplash();
        // The same JSONObject is reused below; put and remove change it in place, so each later
        // case builds on the previous one.
        JSONObject settings = answer(splash, PKG).put("is_full", "0");
        new SplashResponseListener(splash).onResponse(settings);
        // With is_full "0" the dashboard is not started by 5.9 s but is by 6.1 s, bracketing a
        // six-second wait.
        idle(5900);
        assertNull(TestSupport.nextStarted());
        idle(200);
        assertOpens(Dashboard_activity.class, TestSupport.nextStarted());
        splash = offlineSplash();
        new SplashResponseListener(splash).onResponse(settings.put("is_full", "2"));
        // With is_full "2" a zero-length idle is enough, so navigation is posted without delay.
        idle(0);
        assertOpens(Dashboard_activity.class, TestSupport.nextStarted());
        splash = offlineSplash();
        // Without gfs_4 the dashboard is started during onResponse itself, with no looper idle,
        // and the splash finishes.
        settings.remove("gfs_4");
        new SplashResponseListener(splash).onResponse(settings);
        assertOpens(Dashboard_activity.class, TestSupport.nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dashboardAppsStartRateShareBack() throws Exception {
        Dashboard_activity d = (Dashboard_activity) TestSupport.start(TestSupport.splash());
        // The stub data holds two apps, so the list is complete once two rows are bound.
        TestSupport.waitFor(() -> d.recyclerView.getChildCount() == 2);
        ViewGroup app = (ViewGroup) d.recyclerView.getChildAt(0);
        assertEquals("Photo Frames", ((TextView) app.getChildAt(1)).getText().toString());
        app.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes", TestSupport.nextStarted().getDataString());
        // Start shows a dialog first and opens the continue screen only after the wait, at which
        // point the dialog is dismissed.
        d.start.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertOpens(ContiActivity.class, later());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        d.rate.performClick();
        assertEquals("market://details?id=" + PKG, TestSupport.nextStarted().getDataString());
        d.share.performClick();
        // Share goes through a chooser, so the real share intent is the chooser's EXTRA_INTENT.
        Intent shared = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PKG));
        d.onBackPressed();
        assertOpens(MoreActivity.class, TestSupport.nextStarted());
        assertTrue(d.isFinishing());
    }

    @Test
    public void continueQueueLogoStartAndBack() throws Exception {
        TestSupport.splash();
        ContiActivity c = up(ContiActivity.class);
        // The logo is shown here because settings hold a queue URL; the no-settings test below
        // expects it hidden.
        assertEquals(View.VISIBLE, c.logoImage.getVisibility());
        c.logoImage.performClick();
        Intent tab = TestSupport.nextStarted();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(QUEUE, tab.getDataString());
        assertOpens(Startactivity.class, click(c.continueButton));
        // Back returns to the dashboard but keeps this screen alive.
        c.onBackPressed();
        assertOpens(Dashboard_activity.class, TestSupport.nextStarted());
        assertFalse(c.isFinishing());
    }

    @Test
    public void startMenuButtonsAndBackDialog() throws Exception {
        TestSupport.splash();
        // Even with CAMERA granted the start screen records a permission request, and the test
        // checks it used request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Startactivity s = up(Startactivity.class);
        assertEquals(1, shadowOf(s).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, s.liveVideoButton.getVisibility());
        assertOpens(CategoryActivity.class, click(s.createButton));
        assertOpens(MyCreationActivity.class, click(s.myCreationButton));
        Intent tab = click(s.sideLayout);
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(QUEUE, tab.getDataString());
        assertOpens(ChatRoomActivity.class, click(s.liveVideoButton));
        // Back shows an exit dialog rather than leaving; its iii view opens the queue URL and its
        // close view dismisses it and opens the continue screen.
        s.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iii).performClick();
        assertEquals(QUEUE, TestSupport.nextStarted().getDataString());
        dialog.findViewById(R.id.close_img).performClick();
        assertFalse(dialog.isShowing());
        assertOpens(ContiActivity.class, TestSupport.nextStarted());
    }

    @Test
    public void withoutSettingsScreensGoOnAtOnceAndHideQueue() throws Exception {
        // No splash runs here, so preferences are empty and every screen navigates on click
        // without a looper idle.
        StubServer.start();
        Dashboard_activity d = up(Dashboard_activity.class);
        d.start.performClick();
        assertOpens(ContiActivity.class, TestSupport.nextStarted());
        // While activity checking is on, an intent with no matching activity fails to start, so
        // the market link raises the toast below; checking is turned off again so later starts are
        // not rejected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        d.rate.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ContiActivity c = up(ContiActivity.class);
        assertEquals(View.GONE, c.logoImage.getVisibility());
        c.continueButton.performClick();
        assertOpens(Startactivity.class, TestSupport.nextStarted());
        Startactivity s = up(Startactivity.class);
        assertEquals(View.GONE, s.sideLayout.getVisibility());
        assertEquals(View.GONE, s.liveVideoButton.getVisibility());
        s.createButton.performClick();
        assertOpens(CategoryActivity.class, TestSupport.nextStarted());
        s.onBackPressed();
        assertOpens(ContiActivity.class, TestSupport.nextStarted());
    }

    @Test
    public void everyThirdStartMenuNavigationReloadsAd() throws Exception {
        TestSupport.splash();
        Startactivity s = up(Startactivity.class);
        CountingAd ad = new CountingAd(s);
        s.interstitialAd = ad;
        for (int i = 1; i <= 9; i++) {
            // From the seventh click gfs_4 is "1" and reloads stop: loads go 0,0,1,1,1,2 over
            // clicks 1 to 6 and stay 2 through click 9, where i / 3 alone would give 3.
            if (i == 7) prefs().edit().putString("gfs_4", "1").commit();
            assertOpens(CategoryActivity.class, click(s.createButton));
            assertEquals(Math.min(i / 3, 2), ad.loads);
        }
    }

    @Test
    public void templateTapsCycleSharedCounterAndEveryThirdPlayReloadsAd() throws Exception {
        TestSupport.splash();
        CategoryWiseActivity c = (CategoryWiseActivity) TestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                CategoryWiseActivity.class).putExtra("cat_id", 1).putExtra("cat_name", "Love").putExtra("cat_image", ""));
        TestSupport.waitFor(() -> c.recyclerView.getChildCount() == 2);
        CountingAd ad = new CountingAd(c);
        c.interstitialAd = ad;
        // Starting the shared counter at 5 shows its wrap: the three taps leave it at 6, then 1,
        // then 2.
        SharedCounters.videoTapCount = 5;
        int[] counts = {6, 1, 2};
        for (int i = 0; i < 3; i++) {
            c.recyclerView.getChildAt(0).findViewById(R.id.iv_theme_image).performClick();
            assertEquals(counts[i], SharedCounters.videoTapCount);
            assertOpens(VideoPlayActivity.class, later());
            // i / 2 gives 0, 0, 1, so only the third tap in this run reloads the ad.
            assertEquals(i / 2, ad.loads);
        }
    }

    @Test
    public void moreAppsGridAndBackToThankYou() throws Exception {
        TestSupport.splash();
        MoreActivity m = up(MoreActivity.class);
        TestSupport.waitFor(() -> m.recyclerView.getChildCount() == 2);
        // Second cell of the two-app grid, checked by its title and store link.
        ViewGroup app = (ViewGroup) m.recyclerView.getChildAt(1);
        assertEquals("Slideshow Maker", ((TextView) app.getChildAt(1)).getText().toString());
        app.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.slideshow", TestSupport.nextStarted().getDataString());
        // Back leaves for the thank-you screen and finishes this one.
        m.onBackPressed();
        assertOpens(Thankyou_act.class, TestSupport.nextStarted());
        assertTrue(m.isFinishing());
    }

    @Test
    public void thankYouExitAndContinue() throws Exception {
        // With no stored native ad the ad template stays hidden.
        MoreActivity.nativeAd = null;
        Thankyou_act t = up(Thankyou_act.class);
        assertEquals(View.GONE, t.adTemplate.getVisibility());
        // Back does nothing visible on this screen; only continue or exit finishes it.
        t.onBackPressed();
        assertFalse(t.isFinishing());
        t.continueButton.performClick();
        assertOpens(Dashboard_activity.class, TestSupport.nextStarted());
        assertTrue(t.isFinishing());
        Thankyou_act exit = up(Thankyou_act.class);
        exit.exitButton.performClick();
        assertTrue(exit.isFinishing());
    }
}
