/*
 * Handles a dialog button in ChatRoomActivity by closing the dialog and then ending the activity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;

public class ChatRoomDialogClick implements View.OnClickListener {
    public final ChatRoomActivity activity;
    public final Dialog dialog;

    public ChatRoomDialogClick(ChatRoomActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so that it is not left attached to the finishing
        // activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
