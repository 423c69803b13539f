/*
 * Exercises the chat-room list and the video-chat screen under Robolectric. The room list is built
 * either from the packaged allvideo.json or, through Room, from JSON given by the test. Each case
 * waits until rows are laid out or a toast appears, then checks titles, captions, the delayed
 * dialog and the started VideoChatActivity. The video-chat tests add shadow cameras, drive the
 * preview surface, the player and the speaker, mute, camera-switch and end-call buttons, and check
 * camera and player state after pause, resume and destroy.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.SimpleExoPlayer;
import lornetix.videomake.rmagicallysn.ackvideo.R;
import lornetix.videomake.rmagicallysn.ackvideo.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static final String[] CAPTIONS = {"Say hi to someone new", "Join the live room", "Meet new friends"};

    /** The chat-room screen with allvideo.json replaced by the given text (the host's asset). */
    public static class Room extends ChatRoomActivity {
        /**
         * Static so rooms can set it before Robolectric builds the activity; null makes getAssets
         * fall back to the real assets.
         */
        static String json;
        AssetManager assets;

        @Override
        public AssetManager getAssets() {
            if (json == null) return super.getAssets();
            try {
                // Built once per activity: the JSON is written as assets/allvideo.json into a
                // temporary zip, which a fresh AssetManager then loads through its reflectively
                // called addAssetPath.
                if (assets == null) {
                    File apk = File.createTempFile("assets", ".apk");
                    apk.deleteOnExit();
                    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
                        out.putNextEntry(new ZipEntry("assets/allvideo.json"));
                        out.write(json.getBytes());
                    }
                    assets = AssetManager.class.getConstructor().newInstance();
                    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
                }
                return assets;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private ChatRoomActivity rooms(String json) throws Exception {
        Room.json = json;
        Class<? extends ChatRoomActivity> c = json == null ? ChatRoomActivity.class : Room.class;
        ChatRoomActivity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
        // Polls until the list has rows or a toast was shown, the two outcomes of loading.
        TestSupport.waitFor(() -> a.recyclerView.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    private static String caption(View row) {
        // Every row carries the same title; only the caption in txt_other differs.
        assertEquals("Chat Room", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        return ((TextView) row.findViewById(R.id.txt_other)).getText().toString();
    }

    @Test
    public void roomsListedAndTapOpensVideoChat() throws Exception {
        TestSupport.splash();
        ChatRoomActivity a = rooms(null);
        // Each title is the file's base name, a slash and the full file name.
        assertEquals(Arrays.asList("chat1/chat1.mp4", "chat2/chat2.mp4"), a.titles);
        assertEquals(2, a.recyclerView.getChildCount());
        assertEquals(CAPTIONS[1], caption(a.recyclerView.getChildAt(1)));
        a.recyclerView.getChildAt(1).findViewById(R.id.rel_click).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Tapping a row first shows a dialog and starts nothing. After 2000 ms of main-looper time
        // the dialog is gone and VideoChatActivity is started with one of the titles as the Random
        // extra.
        assertNull(TestSupport.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = TestSupport.nextStarted();
        assertEquals(VideoChatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.titles.contains(next.getStringExtra("Random")));
    }

    @Test
    public void assetParsingAndCaptionCycling() throws Exception {
        TestSupport.splash();
        ChatRoomActivity a = rooms("{\"Randomvideocall\":[{\"Video_Name\":\"a.mp4\"},{\"Video_Name\":\"b\"},"
                + "{\"Video_Name\":\"c.x.mp4\"},{\"Video_Name\":\".mp4\"},{\"Video_Name\":\"d.mp4\"},{\"Video_Name\":\"e.mp4\"},"
                + "{\"Name\":\"f.mp4\"},{\"Video_Name\":\"g.mp4\"}]}");
        // The part of the name before its first dot becomes the folder: b has no dot and stays
        // b/b, c.x.mp4 gives c, and .mp4 gives an empty folder. The entry keyed Name ends the
        // list, so g.mp4 after it is not listed, yet no toast appears.
        assertEquals(Arrays.asList("a/a.mp4", "b/b", "c/c.x.mp4", "/.mp4", "d/d.mp4", "e/e.mp4"), a.titles);
        assertEquals(6, a.recyclerView.getChildCount());
        // Captions repeat through CAPTIONS by row index modulo 3.
        for (int i = 0; i < 6; i++) assertEquals(CAPTIONS[i % 3], caption(a.recyclerView.getChildAt(i)));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A missing Randomvideocall key, a first entry without Video_Name and text that is not
        // JSON each leave no title, no rows, the No Data Found toast and no showing dialog.
        for (String bad : new String[]{"{\"videos\":[{\"Video_Name\":\"a.mp4\"}]}", "{\"Randomvideocall\":[{\"Name\":\"a.mp4\"}]}", "not json"}) {
            // Reset so the toast checked below comes from this round only.
            ShadowToast.reset();
            a = rooms(bad);
            assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
            assertEquals(0, a.recyclerView.getChildCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    private static Camera.CameraInfo info(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    @Test
    public void videoChatPreviewPlayerAndButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT));
        VideoChatActivity a = Robolectric.buildActivity(VideoChatActivity.class,
                new Intent(app, VideoChatActivity.class).putExtra("Random", "chat1/chat1.mp4")).setup().get();

        // Camera 1 is the front-facing one added above, so the screen opens the front camera
        // first, with display orientation 90.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera front = a.currentCamera;
        assertEquals(90, shadowOf(front).getDisplayOrientation());
        assertSame(a.cameraPreview, a.previewContainer.getChildAt(0));
        SurfaceHolder holder = a.cameraPreview.getHolder();
        // The test fires surfaceCreated on each registered callback, and the preview then starts
        // on that holder.
        for (SurfaceHolder.Callback c : shadowOf(a.cameraPreview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(holder);
        assertTrue(shadowOf(front).isPreviewing());
        assertSame(holder, shadowOf(front).getPreviewDisplay());

        SimpleExoPlayer player = (SimpleExoPlayer) a.player;
        assertSame(player, a.playerView.player);
        // The stream URI is the videocall string resource followed by the Random extra.
        assertEquals(app.getString(R.string.videocall) + "chat1/chat1.mp4", player.uri.toString());
        // Idling the main looper lets the player reach playWhenReady and state 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.playWhenReady);
        assertEquals(3, player.state);

        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // The speaker button toggles music volume between 0 and the stream maximum and swaps the
        // icon.
        a.speaker.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.speacker_off, shadowOf(a.speaker.getDrawable()).getCreatedFromResId());
        a.speaker.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        a.audioMute.performClick();
        assertTrue(a.isMute);
        assertEquals(R.drawable.audio_mute, shadowOf(a.audioMute.getDrawable()).getCreatedFromResId());
        a.audioMute.performClick();
        assertFalse(a.isMute);

        // Switching releases the current camera and opens id 0, the back one; a second click
        // returns to id 1.
        a.camera.performClick();
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertFalse(a.isFrontCamera);
        a.camera.performClick();
        assertTrue(a.isFrontCamera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        a.endCall.performClick();
        // End call leaves the player at state 1 and finishes the activity.
        assertEquals(1, player.state);
        assertTrue(a.isFinishing());
    }

    @Test
    public void videoChatOnOneCameraAndResumeWithNoCameraOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VideoChatActivity.class).putExtra("Random", "chat1/chat1.mp4");
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_FRONT));
        // Releases the camera this first screen opened, since that screen is not taken further
        // through its lifecycle.
        Robolectric.buildActivity(VideoChatActivity.class, intent).setup().get().currentCamera.release();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // With two front cameras and no back one, the switch click below leaves currentCamera
        // null.
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT));
        ActivityController<VideoChatActivity> screen = Robolectric.buildActivity(VideoChatActivity.class, intent).setup();
        VideoChatActivity a = screen.get();
        a.camera.performClick();
        assertNull(a.currentCamera);
        SimpleExoPlayer first = (SimpleExoPlayer) a.player;
        // Pause and resume open a camera again (id 1) and replace the player, releasing the first;
        // destroy then releases the replacement.
        screen.pause().resume();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(90, shadowOf(a.currentCamera).getDisplayOrientation());
        assertTrue(first.released);
        screen.destroy();
        assertTrue(((SimpleExoPlayer) a.player).released);
    }
}
