/*
 * Cancel button handler for the download dialog of VideoPlayActivity; it clears the activity's
 * download flag and then cancels the dialog.
 */
package app.ui.handlers;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

public class VideoPlayCancelClick implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayCancelClick(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadActive = false;
        // cancel(), unlike dismiss(), also fires the dialog's cancel listener, and the dialog is
        // then dismissed as well.
        activity.downloadDialog.cancel();
    }
}
