/*
 * Robolectric tests for the template screens: category lists, per-category templates, the preview
 * player, template download with unzip, and offline handling. Tests that need settings run the
 * splash once against the stub server and discard its started intent, then open screens through
 * TestSupport and wait on their loading flags or row counts. Failures are produced by pointing the
 * static ApiClient.client at a bad path or port, or by a one-shot local socket that sends a
 * cut-short reply. Because that client is static, it is cleared after every test.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static lornetix.videomake.rmagicallysn.ackvideo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.network.connectivity.NetworkMonitor;
import app.ui.PlayerActivity;
import app.util.AppUtils;
import lornetix.videomake.rmagicallysn.ackvideo.R;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateFlowTest {
    /**
     * Base URL of the stub server's files; expected image, preview and zip URLs are built from it.
     */
    static final String FILES = "http://localhost:8765/files/";

    @After
    public void resetClient() {
        // Clears any client a test replaced, so the next test does not inherit a failing one.
        ApiClient.client = null;
    }

    /** The splash run for its stored settings (TestSupport.splash re-reads the popped intent in waitFor's final check). */
    private static void settings() throws Exception {
        StubServer.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the splash has started its next screen, then pops that intent so later
        // nextStarted calls see only the test's own navigation.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads the text of the view with the given id inside the given bound row.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the screen's 2 s ad wait pass (display_ad_type "0"); returns the screen then started. */
    private static Intent tap(View view) {
        view.performClick();
        return after2s();
    }

    private static Intent after2s() {
        // Advances the main looper two seconds and pops the next started intent, null if none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStarted();
    }

    private static CategoryWiseActivity wise() throws Exception {
        // Category 1 is "Love" in the stub data; waiting on loading ensures its templates are
        // bound before rows are read.
        CategoryWiseActivity w = (CategoryWiseActivity) start(new Intent(RuntimeEnvironment.getApplication(), CategoryWiseActivity.class)
                .putExtra("cat_id", 1).putExtra("cat_name", "Love").putExtra("cat_image", FILES + "cat1.png"));
        waitFor(() -> !w.loading);
        return w;
    }

    private static VideoPlayActivity play() throws Exception {
        settings();
        // Tapping the first "Love" template sets PlayerActivity.selectedVideo and starts the
        // preview screen.
        VideoPlayActivity v = (VideoPlayActivity) start(tap(wise().recyclerView.getChildAt(0).findViewById(R.id.iv_theme_image)));
        // The preview is ready once a player exists and the loader is hidden.
        waitFor(() -> v.player != null && v.progressLoader.getVisibility() == View.GONE);
        return v;
    }

    @Test
    public void categoryScreenListsCategoriesAndTemplatesAndOpensThem() throws Exception {
        settings();
        CategoryActivity a = (CategoryActivity) start(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        // Stub data has 3 categories and 4 templates overall; both lists must be bound before rows
        // are read.
        waitFor(() -> a.categoryRecyclerView.getChildCount() == 3 && a.frameListView.getChildCount() == 4);
        assertEquals("Birthday", text(a.categoryRecyclerView, 1, R.id.categoryTxt));
        assertEquals("Festival Lights", text(a.frameListView, 3, R.id.tv_theme_name));
        assertEquals(View.VISIBLE, a.frameListView.getVisibility());
        assertEquals(View.GONE, a.progressContainer.getVisibility());
        // Row 1 is Birthday, so the intent carries cat_id 2 and the cat2.png image.
        Intent cat = tap(a.categoryRecyclerView.getChildAt(1));
        assertEquals(CategoryWiseActivity.class.getName(), cat.getComponent().getClassName());
        assertEquals(2, cat.getIntExtra("cat_id", 0));
        assertEquals("Birthday", cat.getStringExtra("cat_name"));
        assertEquals(FILES + "cat2.png", cat.getStringExtra("cat_image"));
        // Tapping a template stores its details in the static PlayerActivity.selectedVideo, which
        // the preview screen reads.
        Intent video = tap(a.frameListView.getChildAt(2).findViewById(R.id.iv_theme_image));
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Birthday Wishes", PlayerActivity.selectedVideo.displayName);
        assertEquals(FILES + "t3.zip", PlayerActivity.selectedVideo.path);
    }

    @Test
    public void categoryWiseScreenListsOnlyItsTemplates() throws Exception {
        settings();
        CategoryWiseActivity w = wise();
        assertEquals("Love", w.catText.getText().toString());
        assertEquals(2, w.recyclerView.getChildCount());
        assertEquals("Heart Story", text(w.recyclerView, 1, R.id.tv_theme_name));
        Intent video = tap(w.recyclerView.getChildAt(1).findViewById(R.id.iv_theme_image));
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(FILES + "preview2.mp4", PlayerActivity.selectedVideo.videoUrl);
    }

    @Test
    public void failedApiCallsReachTheirCallbacks() throws Exception {
        settings();
        // A client on a path the stub does not serve makes the calls fail; the screen must hide
        // its progress and show the error toast with an empty list.
        ApiClient.client = ApiClient.create("http://localhost:8765/missing/");
        CategoryActivity a = (CategoryActivity) start(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !a.loadingVideos);
        assertEquals("Something went wrong Please try again restart the app.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressContainer.getVisibility());
        assertEquals(0, a.frameListView.getChildCount());
        // A client aimed at port 1 on loopback drives the per-category screen down its failure
        // path, with the list left visible but empty.
        ApiClient.client = ApiClient.create("http://127.0.0.1:1/");
        ShadowToast.reset();
        CategoryWiseActivity w = wise();
        assertEquals(View.GONE, w.progressContainer.getVisibility());
        assertEquals(View.VISIBLE, w.recyclerView.getVisibility());
        assertEquals("Something went wrong Please try again restart the app.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, w.recyclerView.getChildCount());
        ShadowToast.reset();
        CategoryActivity down = (CategoryActivity) start(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        // The test waits for two toasts from the category screen before checking that progress is
        // hidden and the list visible.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, down.progressContainer.getVisibility());
        assertEquals(View.VISIBLE, down.frameListView.getVisibility());
    }

    @Test
    public void listsOpenedOfflineShowWhenOnlineAndHideWhileOffline() throws Exception {
        settings();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A fresh monitor is installed so only this test's screens register with it.
        NetworkMonitor.instance = new NetworkMonitor(app);
        // Both screens start with no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<CategoryActivity> home = Robolectric.buildActivity(CategoryActivity.class).setup();
        ActivityController<CategoryWiseActivity> wise = Robolectric.buildActivity(CategoryWiseActivity.class,
                new Intent(app, CategoryWiseActivity.class).putExtra("cat_id", 1)).setup();
        CategoryActivity a = home.get();
        CategoryWiseActivity w = wise.get();
        View[] lists = {a.frameListView, w.recyclerView}, offline = {a.noInternetLayout, w.noInternetLayout};
        // Cycles online, offline, online; each change is announced with a connectivity broadcast
        // for the monitor to pass on.
        for (boolean connected : new boolean[]{true, false, true}) {
            shadowOf(cm).setActiveNetworkInfo(connected ? online : null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Rows are expected in every round, so lists keep their data while offline and only
            // their visibility changes.
            waitFor(() -> a.frameListView.getChildCount() == 4 && w.recyclerView.getChildCount() == 2
                    && (w.recyclerView.getVisibility() == View.VISIBLE) == connected);
            for (int i = 0; i < 2; i++) {
                assertEquals(connected ? View.VISIBLE : View.GONE, lists[i].getVisibility());
                assertEquals(connected ? View.GONE : View.VISIBLE, offline[i].getVisibility());
            }
        }
        // Destroying both screens must remove their listeners from the monitor.
        home.destroy();
        wise.destroy();
        assertTrue(NetworkMonitor.instance.listeners.isEmpty());
    }

    @Test
    public void previewPlaysAndCreateDownloadsAndUnzipsTheTemplate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        VideoPlayActivity v = play();
        // The preview starts playing at once from the template's preview URL.
        assertTrue(v.player.playWhenReady);
        assertEquals(FILES + "preview1.mp4", v.player.uri.toString());
        // With storage permission, create shows the download dialog, which closes when download
        // and unzip are done.
        v.createButton.performClick();
        assertTrue(v.downloadDialog.isShowing());
        waitFor(() -> !v.downloadDialog.isShowing());
        // The last progress shown for the stub zip reads 31%.
        assertEquals("31%", v.downloadProgressText.getText().toString());
        assertEquals(VideoCreatingActivity.class.getName(), after2s().getComponent().getClassName());
        // The zip is unpacked into a folder named after the file inside the templates folder, and
        // no zip is left under VideoMaker.
        assertTrue(new File(AppUtils.getTemplatesFolder(v) + "t1.zip", "frame.png").length() > 0);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "VideoMaker/t1.zip").exists());
        // Once that folder exists, create skips the dialog and goes to the video creating screen
        // after the wait.
        assertEquals(VideoCreatingActivity.class.getName(), tap(v.createButton).getComponent().getClassName());
        assertFalse(v.downloadDialog.isShowing());
    }

    @Test
    public void downloadNeedsPermissionCancelsDropsAFailedOneAndClampsProgress() throws Exception {
        VideoPlayActivity v = play();
        // Without storage permission, create only shows the no-permission toast.
        v.createButton.performClick();
        assertEquals(v.getString(R.string.no_permission_text), ShadowToast.getTextOfLatestToast());
        assertFalse(v.downloadDialog.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        v.createButton.performClick();
        // Cancel clears downloadActive at once; the test then waits for the flag to come back
        // before checking that nothing was kept or started.
        v.downloadDialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(v.downloadActive);
        waitFor(() -> v.downloadActive);
        assertEquals("0 %", v.downloadProgressText.getText().toString());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "VideoMaker/t1.zip").exists());
        assertFalse(new File(AppUtils.getTemplatesFolder(v) + "t1.zip").exists());
        assertNull(nextStarted());
        // A one-connection loopback server on a free port stands in for the zip host.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    // The chunked reply announces a chunk longer than the 5000 bytes sent before
                    // the socket closes, so the download ends early and fails.
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2710\r\n" + "x".repeat(5000)).getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            // The template path is swapped only for this download and restored so the last case
            // fetches the real zip again.
            String zip = v.effect.path;
            v.effect.path = "http://localhost:" + server.getLocalPort() + "/t1.zip";
            v.createButton.performClick();
            waitFor(() -> !v.downloadDialog.isShowing());
            v.effect.path = zip;
        }
        // A failed download starts no screen and leaves neither the zip nor the unpacked folder.
        assertNull(after2s());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "VideoMaker/t1.zip").exists());
        assertFalse(new File(AppUtils.getTemplatesFolder(v) + "t1.zip").exists());
        // With effect.height set to 100, the shown progress and the bar both end at 100.
        v.effect.height = 100;
        v.createButton.performClick();
        waitFor(() -> !v.downloadDialog.isShowing());
        assertEquals("100%", v.downloadProgressText.getText().toString());
        assertEquals(100, v.downloadProgressBar.getProgress());
    }

    @Test
    public void unzipKeepsFoldersAndIgnoresABadZip() throws Exception {
        // Builds a zip with a directory entry, a nested file and an empty top-level file.
        File dir = Files.createTempDirectory("unzip").toFile(), zip = new File(dir, "t.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a/"));
            out.putNextEntry(new ZipEntry("a/b/c.txt"));
            out.write("abc".getBytes());
            out.putNextEntry(new ZipEntry("d.txt"));
        }
        // unzip must create the nested folders and write the empty entry as a file.
        AppUtils.unzip(zip.getPath(), dir + "/out/");
        assertEquals("abc", new String(Files.readAllBytes(new File(dir, "out/a/b/c.txt").toPath())));
        assertTrue(new File(dir, "out/d.txt").isFile());
        // A missing zip must not throw and must not create the target folder.
        AppUtils.unzip(new File(dir, "none.zip").getPath(), dir + "/none/");
        assertFalse(new File(dir, "none").exists());
    }
}
