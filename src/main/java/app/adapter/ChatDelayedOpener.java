/*
 * Runnable that first dismisses the shared progress dialog and then opens the entry at
 * item.position in item.items, with the route chosen by the configured display ad type.
 */
package app.adapter;

import android.content.Intent;

import app.ui.ProgressDialogHelper;
import app.view.AppConfig;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoChatActivity;

public class ChatDelayedOpener implements Runnable {

    public final ChatItemView item;
    public final ProgressDialogHelper dialog;
    public final AppConfig config;

    public ChatDelayedOpener(ChatItemView item, ProgressDialogHelper dialog, AppConfig config) {
        this.item = item;
        this.dialog = dialog;
        this.config = config;
    }


    @Override
    public void run() {
        dialog.dismiss();

        // Ad types other than "0" or "1" (case ignored) start VideoChatActivity with the entry as
        // the "Random" extra. "0" or "1" passes the entry as text to the hosting ChatRoomActivity,
        // so item.context must be that activity.
        if(!config.getDisplayAdType().equalsIgnoreCase("0") && !config.getDisplayAdType().equalsIgnoreCase("1"))
        {
            Intent i=new Intent(item.context,VideoChatActivity.class);
            i.putExtra("Random",item.items.get(item.position));
            item.context.startActivity(i);
        }
        else
        {
            ((ChatRoomActivity)item.context).onVideoSelected(""+ item.items.get(item.position));
        }
    }
}
