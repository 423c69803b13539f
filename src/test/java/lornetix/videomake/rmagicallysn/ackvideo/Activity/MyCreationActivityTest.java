/*
 * Tests the creations list against real files. Each test starts with two copied clips in the
 * creations folder, opens the screen and idles the main looper so the list is filled, then drives
 * rows with synthesized touches and clicks. It checks opening a video in SaveVideoActivity,
 * long-press multi-selection with batch delete, single-row delete behind a confirm dialog, and
 * that only video files above 1024 bytes are listed.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    File folder, first, second;

    @Before
    public void files() throws Exception {
        // actionMode is static, so it is reset to keep one test's selection mode from leaking into
        // the next.
        MyCreationActivity.actionMode = null;
        folder = new File(AppUtils.getCreationsFolder(RuntimeEnvironment.getApplication()));
        first = new File(folder, "Video_1.mp4");
        second = new File(folder, "Video_2.mp4");
        Files.copy(Paths.get("stubs/data/files/preview1.mp4"), first.toPath());
        Files.copy(Paths.get("stubs/data/files/preview2.mp4"), second.toPath());
    }

    MyCreationActivity open() {
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Idled so pending main-thread work has run and the rows exist.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    View row(MyCreationActivity screen, int i) {
        // Idled again because earlier actions may have queued list updates.
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) screen.videoList).getChildAt(i);
    }

    void touch(MyCreationActivity screen, int i, long holdMs) {
        View row = row(screen, i);
        long t = SystemClock.uptimeMillis();
        // Touches land at the row's centre in the list's own coordinates, which dispatchTouchEvent
        // on the list expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        screen.videoList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock advanced between down and up decides the gesture: 0 gives a tap, while 1000 ms
        // passes the long-press timeout.
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        screen.videoList.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listsVideosAndTapOpensOne() {
        MyCreationActivity screen = open();
        assertEquals(2, screen.videoList.getChildCount());
        assertEquals(View.GONE, screen.noVideoLayout.getVisibility());
        touch(screen, 1, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the tapped row's path as stored in the static videoPaths.
        assertEquals(MyCreationActivity.videoPaths.get(1), open.getStringExtra("saved_file_path"));
        SaveVideoActivity player = Robolectric.buildActivity(SaveVideoActivity.class, open).setup().get();
        // Opening a listed video leaves both files in place.
        assertEquals(2, folder.list().length);
        player.backButton.performClick();
        assertTrue(player.isFinishing());
        // Back finishes the player screen without starting another.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void longPressSelectsThenDeletesSelected() {
        MyCreationActivity screen = open();
        touch(screen, 0, 1000);
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.iv_select).getVisibility());
        // Once selection mode is on, a plain tap adds row 1 to the selection instead of opening
        // it.
        touch(screen, 1, 0);
        assertEquals("2 Videos", MyCreationActivity.actionMode.getTitle().toString());
        // The delete action still asks through the bt_yes dialog before removing both files and
        // ending selection mode.
        screen.actionMenu.performIdentifierAction(R.id.action_delete, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertEquals("2 Video Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder.list().length);
        assertNull(MyCreationActivity.actionMode);
        assertEquals(0, screen.videoList.getChildCount());
    }

    @Test
    public void rowDeleteAsksFirst() {
        MyCreationActivity screen = open();
        // Read before any delete so the checks below follow this particular file.
        String path = MyCreationActivity.videoPaths.get(0);
        row(screen, 0).findViewById(R.id.dlt_vid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(new File(path).exists());
        row(screen, 0).findViewById(R.id.dlt_vid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertFalse(new File(path).exists());
        assertEquals(1, screen.videoList.getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listsOnlyVideoFilesOverOneKilobyte() throws Exception {
        first.delete();
        second.delete();
        // A file of exactly 1024 bytes is left out, as is a larger file that is not a video.
        Files.write(new File(folder, "small.mp4").toPath(), new byte[1024]);
        Files.write(new File(folder, "photo.png").toPath(), new byte[5000]);
        MyCreationActivity screen = open();
        assertEquals(View.VISIBLE, screen.noVideoLayout.getVisibility());
        assertEquals(View.GONE, screen.videoList.getVisibility());
        Files.write(new File(folder, "big.mp4").toPath(), new byte[1025]);
        // Calling the result callback directly makes the screen reload the folder; the 1025-byte
        // file is then listed alone and the empty view is hidden.
        screen.onActivityResult(12, Activity.RESULT_OK, null);
        assertEquals(1, screen.videoList.getChildCount());
        assertEquals(View.VISIBLE, screen.videoList.getVisibility());
        assertEquals(View.GONE, screen.noVideoLayout.getVisibility());
        assertEquals(new File(folder, "big.mp4").getPath(), MyCreationActivity.videoPaths.get(0));
    }
}
