/*
 * Handles a dialog button in VideoCreatingActivity by opening the photo chooser and then closing
 * the dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

public class VideoCreatingDialogClick implements View.OnClickListener {
    public final VideoCreatingActivity activity;
    public final Dialog dialog;

    public VideoCreatingDialogClick(VideoCreatingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // firstEmptyIndex is read when the click happens, so the chooser targets whichever slot
        // the activity marks as first empty at that moment.
        activity.openPhotoChooser(activity.firstEmptyIndex);
        dialog.dismiss();
    }
}
