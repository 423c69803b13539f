/*
 * Plays a remote video stream in a PlayerView and shows a local camera preview in a container
 * below it, with buttons for the speaker, a mute icon, switching cameras and ending. onCreate
 * builds an ExoPlayer from a URL made of a string resource plus the "Random" intent extra, then
 * opens a camera and places a CameraPreview for it. onPause stops the player and sets wasPaused,
 * and onResume then releases that player and builds a new one from the same URL. The speaker
 * button alternates the music stream volume by the parity of counter, and the camera button
 * releases the open camera and opens one facing the other way. Ending the call and going back both
 * stop the player and finish, and onDestroy stops and releases it.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.CameraPreview;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.BasePlayer;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import lornetix.videomake.rmagicallysn.ackvideo.R;

public class VideoChatActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Loaded from a string resource; the stream URI is this prefix joined directly to the "Random"
     * extra, with no separator added.
     */
    public String videoUrlPrefix;
    public String randomId;
    public PlayerView playerView;

    public AudioManager audiomanager;
    public Context context;
    /**
     * Flipped by the iv_audio button, which swaps that button's icon on each click.
     */
    public Boolean isMute;
    public LinearLayout previewContainer;
    public int counter = 0;
    /**
     * The camera in use, replaced on each camera switch; it is null after a switch that found no
     * camera of the other facing.
     */
    public Camera currentCamera;

    public ImageView audioMute,speaker,camera,endCall;

    public ExoPlayer player;
    /**
     * Holds the camera opened in onCreate; camera switches replace only currentCamera.
     */
    public Camera openedCamera;
    /**
     * Starts true to match onCreate opening camera 1 when two cameras exist, and tells the switch
     * which facing to search for.
     */
    public boolean isFrontCamera = true;
    public boolean wasPaused = false;

    public CameraPreview cameraPreview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);

        context = this;

        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        randomId = getIntent().getStringExtra("Random");

        videoUrlPrefix = getResources().getString(R.string.videocall);
        audioMute=findViewById(R.id.iv_audio);
        audioMute.setOnClickListener(this);

        speaker=findViewById(R.id.iv_speaker);
        speaker.setOnClickListener(this);

        endCall=findViewById(R.id.iv_end);
        endCall.setOnClickListener(this);

        camera =findViewById(R.id.iv_camera);
        camera.setOnClickListener(this);

        playerView = findViewById(R.id.videoview);
        previewContainer = findViewById(R.id.cPreview);
        previewContainer.setOnClickListener(this);

        isMute = false;
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Flags of 0 set the music stream volume without showing the system volume UI.
        audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
        // After this, counter is 1, so the speaker button's first click takes the odd branch and
        // mutes; every click increments it, so the two branches alternate.
        counter++;

        // The intent extra is appended as is, so a missing extra yields the prefix followed by the
        // text "null".
        Uri mp4VideoUri = Uri.parse(videoUrlPrefix + randomId);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The user agent is built from this activity and the name "Player"; no transfer listener
        // is passed.
        DefaultHttpDataSourceFactory dataSource = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "Player"), null);
        ExtractorMediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, dataSource, extractorsFactory, null, null);
        // Both flags are false, so playback keeps its position and state rather than resetting
        // them.
        player.prepare(videoSource, false, false);
        player.setPlayWhenReady(true);

        playerView.hideController();
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        playerView.setPlayer(player);
        playerView.requestFocus();

        // Camera 1 is the front camera where there are two; a single camera is camera 0.
        openedCamera = Camera.open(Camera.getNumberOfCameras() > 1 ? 1 : 0);
        currentCamera = openedCamera;

        // Rotates the camera preview by 90 degrees before it is attached to the CameraPreview.
        currentCamera.setDisplayOrientation(90);
        cameraPreview = new CameraPreview(this, currentCamera);
        previewContainer.addView(cameraPreview);
    }

    @Override
    public void onBackPressed() {
        ((BasePlayer) player).stop(false);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BasePlayer) player).stop(false);
        // After release the player can no longer be used, so nothing may touch it once the
        // activity is destroyed.
        player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause sets wasPaused, so the player is rebuilt only on resumes that follow a pause,
        // never on the first resume after onCreate.
        if (wasPaused) {

            // The extra is read again from the intent, giving the same URI that onCreate built
            // from randomId.
            Uri mp4VideoUri = Uri.parse(videoUrlPrefix + getIntent().getStringExtra("Random"));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // The player stopped in onPause is released before its replacement is built.
            player.release();
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultHttpDataSourceFactory dataSource = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "Player"),null);
            ExtractorMediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, dataSource, extractorsFactory, null, null);
            player.prepare(videoSource, false, false);
            player.setPlayWhenReady(true);

            playerView.hideController();
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            playerView.setPlayer(player);
            playerView.requestFocus();
            player.setPlayWhenReady(true);

            // currentCamera is null here only after a camera switch released a camera and then
            // found none of the other facing; camera 1 is reopened and handed to the existing
            // preview.
            if (currentCamera == null) {
                currentCamera = Camera.open(1);
                currentCamera.setDisplayOrientation(90);
                cameraPreview.restartPreview(currentCamera);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before stopping so that the next onResume rebuilds the player.
        wasPaused = true;
        ((BasePlayer) player).stop(false);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; each button was registered with this listener
        // in onCreate.
        switch (view.getId()) {
            case R.id.iv_speaker:
                // An odd counter sets the music stream volume to 0, and an even one sets it back
                // to 100.
                if (counter % 2 == 1) {
                    audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    counter++;
                    speaker.setImageResource(R.drawable.speacker_off);
                } else {
                    audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
                    counter++;
                    speaker.setImageResource(R.drawable.speacker);
                }
                break;
            case R.id.iv_audio:
                if (isMute == false) {
                    isMute = true;
                    audioMute.setImageResource(R.drawable.audio_mute);
                } else {
                    isMute = false;
                    audioMute.setImageResource(R.drawable.audio);
                }
                break;
            case R.id.iv_end:
                // Ending the call takes the same path as the back button: stop the player and
                // finish.
                onBackPressed();
                break;
            case R.id.iv_camera:
                // With fewer than two cameras the click returns at once and the open camera stays
                // as it is.
                if (Camera.getNumberOfCameras() >= 2) {
                    if (currentCamera != null){
                        // The preview is stopped, its callback cleared and the camera released, so
                        // the device is free before another camera is opened.
                        currentCamera.stopPreview();
                        currentCamera.setPreviewCallback(null);
                        currentCamera.release();
                        currentCamera = null;
                    }

                } else {
                    return;
                }
                // index of the camera to switch to, -1 if none was found
                int cameraId = -1;
                // isFrontCamera records which side is open now, so the search looks for the opposite
                // facing and flips the flag only when a match is found.
                if (isFrontCamera == true) {
                    // Example: on a device with a back camera at index 0 and a front camera at
                    // index 1, the first click finds index 0, sets cameraId to 0 and isFrontCamera
                    // to false.
                    int cameraCount = 0;
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    cameraCount = Camera.getNumberOfCameras();
                    for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                        Camera.getCameraInfo(camIdx, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            isFrontCamera = false;
                            cameraId = camIdx;
                            break;
                        }
                    }

                } else {
                    int cameraCount = 0;
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    cameraCount = Camera.getNumberOfCameras();
                    for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                        Camera.getCameraInfo(camIdx, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            isFrontCamera = true;
                            cameraId = camIdx;
                            break;
                        }
                    }


                }
                // With no match the method returns, leaving currentCamera null and the preview
                // without a camera until onResume reopens camera 1.
                if (cameraId < 0) {
                    return;
                }
                currentCamera = Camera.open(cameraId);
                currentCamera.setDisplayOrientation(90);
                // The existing CameraPreview stays in previewContainer and is handed the newly opened
                // camera.
                cameraPreview.restartPreview(currentCamera);
                break;
            // Clicks on the preview container are registered in onCreate but take no action here.
            case R.id.cPreview:

                break;
        }

    }
}
