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
        // Order runs dismiss, showPreview, the player calls, then finish, so the activity closes
        // last.
        activity.showPreview();
        activity.player.T(false);
        if (activity.player != null) {
            activity.player.c0(false);
            activity.player.e();
        }
        activity.finish();
    }
}
