package app.ui.handlers;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

public class VideoCreatingDismissClick implements View.OnClickListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingDismissClick(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // player must already be non-null here, since setPlayWhenReady(true) is called on it without a check.
        activity.goBackDialog.dismiss();
        activity.player.setPlayWhenReady(true);
    }
}
