/*
 * Robolectric tests for the video creating screen, run against a template unpacked from the stub
 * zip and a MediaStore provider backed by a camera folder on external storage. Each test gets a
 * fresh screen from open(); photos are copied into that folder and reach a slot by walking the
 * picker and cropper screens, with their results handed back to the screen by hand. The main test
 * makes a video from two photos, decodes it with JCodec and checks by colour that the frames
 * follow the slot order. The others cover the empty-slot dialog and the back dialog's stay and
 * leave paths.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import app.model.GalleryImage;
import app.model.VideoDetails;
import app.ui.PlayerActivity;
import app.util.AppUtils;
import lornetix.videomake.rmagicallysn.ackvideo.R;
import lornetix.videomake.rmagicallysn.ackvideo.TestSupport;
import stub.host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideoCreatingActivityTest {
    /**
     * Screen under test, rebuilt before each test.
     */
    VideoCreatingActivity screen;

    @Before
    public void open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String base = "http://localhost:8765/files/";
        // The screen reads its template from this static selected video; its zip and preview URLs
        // point at the stub server.
        PlayerActivity.selectedVideo = new VideoDetails("1", "Love Frames", "love_frames", base + "t1.png", base + "preview1.mp4",
                540, 960, base + "t1.zip", "306", 256, 144, 4, 2);
        // Unpacks the stub zip where a finished download would leave it, so the screen finds the
        // template without downloading.
        AppUtils.unzip("stubs/data/files/t1.zip", AppUtils.getTemplatesFolder(RuntimeEnvironment.getApplication()) + "t1.zip" + File.separator);
        MediaStoreProvider.folder = new File(Environment.getExternalStorageDirectory(), "Camera");
        MediaStoreProvider.folder.mkdirs();
        // Registers the stub provider under the "media" authority, so the picker's media queries
        // are answered from the camera folder.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        screen = Robolectric.buildActivity(VideoCreatingActivity.class).setup().get();
    }

    static File photo(String name) throws Exception {
        // Copies a stub image into the camera folder so the provider lists it.
        File file = new File(MediaStoreProvider.folder, name);
        Files.copy(Paths.get("stubs/data/files", name), file.toPath());
        return file;
    }

    void fill(int slot, File photo) throws Exception {
        ((ViewGroup) screen.findViewById(R.id.rv_images)).getChildAt(slot).performClick();
        // A slot tap starts the picker for a result, which Robolectric records instead of running.
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PhotoChooseActivity chooser = (PhotoChooseActivity) TestSupport.start(pick.intent);
        // The picker first shows a single cell; tapping it reveals the two photos.
        TestSupport.waitFor(() -> chooser.gridView.getChildCount() == 1);
        chooser.gridView.getChildAt(0).performClick();
        TestSupport.waitFor(() -> chooser.gridView.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Matches on file path rather than grid position to pick the wanted photo.
            if (((GalleryImage) chooser.imageGridAdapter.getItem(i)).path.equals(photo.getPath())) chooser.gridView.getChildAt(i).performClick();
        }
        chooser.doneButton.performClick();
        // The picker's code and data are handed back by hand; the screen then starts the cropper,
        // which is completed the same way.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Activity cropper = TestSupport.start(crop.intent);
        cropper.findViewById(R.id.imgDone).performClick();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Clears the recorded starts so the next fill and the create step see only their own
        // intents.
        shadowOf(screen).clearNextStartedActivities();
    }

    @Test
    public void filledSlotsMakeVideoOfThePhotos() throws Exception {
        File red = photo("t1.png"), blue = photo("t3.png");
        // Gives the blue photo a modification time five seconds later than the red one.
        blue.setLastModified(red.lastModified() + 5000);
        fill(0, red);
        fill(1, blue);
        screen.findViewById(R.id.bt_create).performClick();
        Intent[] next = new Intent[1];
        // The save screen is started only when encoding ends, so the test polls for it.
        TestSupport.waitFor(() -> (next[0] = shadowOf(screen).peekNextStartedActivity()) != null);
        assertEquals(SaveVideoActivity.class.getName(), next[0].getComponent().getClassName());
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(next[0].getStringExtra("saved_file_path"))));
        for (int plane : new int[]{2, 1}) {
            Picture p = grab.getNativeFrame();
            // The chroma planes are half size in both directions, so row height/4 and column w/2
            // hit their centre: a 144x256 frame gives a 72-wide plane and index 64*72+36 = 4644.
            int w = p.getPlaneWidth(1), centre = p.getHeight() / 4 * w + w / 2;
            assertEquals(144, p.getWidth());
            // The first frame needs Cr (plane 2) above Cb (plane 1) by more than 60 and the second
            // the reverse, so the red slot plays before the blue one.
            assertTrue(p.getPlaneData(plane)[centre] - p.getPlaneData(3 - plane)[centre] > 60);
        }
        // No third frame, so each filled slot yields exactly one frame.
        assertNull(grab.getNativeFrame());
        SaveVideoActivity saved = (SaveVideoActivity) TestSupport.start(next[0]);
        assertTrue(saved.videoPath.startsWith(AppUtils.getCreationsFolder(saved)) && new File(saved.videoPath).length() > 0);
    }

    @Test
    public void emptySlotDialogOpensPickerAndBackOffersLeaveOrStay() throws Exception {
        VideoCreatingActivity.selectedPosition = 0;
        // Fakes a crop result that fills slot 0 only, leaving slot 1 empty.
        screen.onActivityResult(VideoCreatingActivity.CROP_PHOTO, Activity.RESULT_OK, new Intent().putExtra("cropUrl", photo("t1.png").getPath()));
        // Create with an empty slot shows a dialog instead of starting progress.
        screen.findViewById(R.id.bt_create).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // OK opens the picker for the empty slot, moving selectedPosition to 1.
        dialog.findViewById(R.id.bt_dialog_ok).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, VideoCreatingActivity.selectedPosition);
        assertFalse(dialog.isShowing());
        // The back icon and onBackPressed both show the go-back dialog, which pauses the player
        // while open.
        screen.findViewById(R.id.ib_icon_back).performClick();
        assertTrue(screen.goBackDialog.isShowing());
        assertFalse(screen.player.playWhenReady);
        screen.goBackDialog.findViewById(R.id.bt_stay).performClick();
        assertFalse(screen.goBackDialog.isShowing() || screen.isFinishing());
        assertTrue(screen.player.playWhenReady);
        screen.onBackPressed();
        // Leave finishes the screen and releases the player.
        screen.goBackDialog.findViewById(R.id.bt_leave).performClick();
        assertTrue(screen.isFinishing() && screen.player.released);
    }

    @Test
    public void leaveWithoutAPlayerStillCloses() {
        screen.onBackPressed();
        // With no player, leave must still finish the screen.
        screen.player = null;
        screen.goBackDialog.findViewById(R.id.bt_leave).performClick();
        assertTrue(screen.isFinishing());
    }
}
