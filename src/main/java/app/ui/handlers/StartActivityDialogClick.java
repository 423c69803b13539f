/*
 * Handles a dialog button on Startactivity by closing the dialog and opening ContiActivity.
 * Startactivity itself is not finished, so it stays on the back stack.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ContiActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.Startactivity;

public class StartActivityDialogClick implements View.OnClickListener {
    public final Startactivity activity;
    public final Dialog dialog;

    public StartActivityDialogClick(Startactivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The intent carries no extras, so ContiActivity starts without any data from this screen.
        Intent intent = new Intent(activity, ContiActivity.class);
        activity.startActivity(intent);
    }
}
