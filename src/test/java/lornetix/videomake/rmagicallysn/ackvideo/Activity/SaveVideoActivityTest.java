/*
 * Tests the save screen started with a freshly made video. Setup copies a clip to creating.mp4 and
 * opens the screen with its path, after which the creations folder holds exactly one file and the
 * source is gone. The tests check the saved name and bytes, the player URI, sharing through a
 * FileProvider content URI inside a chooser, the toast when the messaging app is absent, player
 * replacement when opened from the creations list, and deletion behind a confirm dialog.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoActivityTest {
    static final String CLIP = "stubs/data/files/preview1.mp4";
    SaveVideoActivity screen;
    File saved;

    @Before
    public void open() throws Exception {
        File made = new File(RuntimeEnvironment.getApplication().getFilesDir(), "creating.mp4");
        Files.copy(Paths.get(CLIP), made.toPath());
        screen = Robolectric.buildActivity(SaveVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveVideoActivity.class)
                .putExtra("saved_file_path", made.getPath())).setup().get();
        File[] folder = new File(AppUtils.getCreationsFolder(screen)).listFiles();
        assertEquals(1, folder.length);
        saved = folder[0];
        // One file in the folder, the source gone and, as the first test checks, identical bytes
        // mean the screen moves the video rather than copying it.
        assertFalse(made.exists());
    }

    @Test
    public void savesToCreationsAndSharesThroughFileProvider() throws Exception {
        assertEquals("Video Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.getName().matches("Video_\\d+\\.mp4"));
        assertArrayEquals(Files.readAllBytes(Paths.get(CLIP)), Files.readAllBytes(saved.toPath()));
        assertEquals(saved.getPath(), screen.player.uri.toString());
        screen.moreButton.performClick();
        // The share intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("lornetix.videomake.rmagicallysn.ackvideo.Provider", uri.getAuthority());
        // Reading through the content resolver shows the provider serves the saved file's bytes.
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
        // With the target app not installed, the button shows a toast and starts nothing.
        screen.whatsappButton.performClick();
        assertEquals("Not Install This App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        SaveVideoActivity fromList = Robolectric.buildActivity(SaveVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaveVideoActivity.class).putExtra("saved_file_path", saved.getPath()).putExtra("creation", true)).setup().get();
        SimpleExoPlayer first = fromList.player;
        fromList.moreButton.performClick();
        assertTrue(first.released);
        assertEquals(fromList.copiedVideoPath, fromList.player.uri.toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheVideo() {
        screen.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure You Want To Delete This Video ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idled so the dialog's dismissal has run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(saved.exists());
        assertFalse(dialog.isShowing() || screen.isFinishing());
        screen.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        // Confirming deletes the file, starts Startactivity and finishes the screen.
        assertEquals(Startactivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
