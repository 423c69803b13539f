/*
 * Click handler that first dismisses the given dialog and then finishes the MyCreationActivity it
 * was built with, so one tap closes both.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.MyCreationActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final MyCreationActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(MyCreationActivity myCreationActivity, Dialog dialog){
        this.activity = myCreationActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
