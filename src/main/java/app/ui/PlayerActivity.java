package app.ui;

import android.content.Intent;

import app.model.VideoDetails;

import androidx.appcompat.app.AppCompatActivity;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

/**
 * Base of the screens that open a template: the chosen template stays in selectedVideo for
 * VideoPlayActivity and the screens after it.
 */
public class PlayerActivity extends AppCompatActivity {
    public static VideoDetails selectedVideo;

    public void openPlayer(VideoDetails video, String path) {
        selectedVideo = video;
        startActivity(new Intent(this, VideoPlayActivity.class).putExtra("saved_file_path", path));
    }
}
