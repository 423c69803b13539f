package app.ui.handlers;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

public class VideoCreatingExitClick implements View.OnClickListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingExitClick(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBackDialog.dismiss();
        // Order runs dismiss, showPreview and the player calls (only with a player), then finish,
        // so the activity closes last.
        if (activity.player != null) {
            activity.showPreview();
            activity.player.setPlayWhenReady(false);
            activity.player.stop(false);
            activity.player.release();
        }
        activity.finish();
    }
}
