/*
 * Handles a tap on a chat list item: depending on the stored ad type, it opens VideoChatActivity
 * at once with the tapped entry, or shows a progress dialog and runs ChatDelayedOpener with the
 * item, dialog and settings after two seconds.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.ui.ProgressDialogHelper;
import app.view.AppConfig;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoChatActivity;

public class ChatItemViewClickListener implements View.OnClickListener {

    public final ChatItemView item;

    public ChatItemViewClickListener(ChatItemView item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        ProgressDialogHelper dialog=new ProgressDialogHelper(item.context);
        AppConfig config=new AppConfig(item.context);
        // Any value other than "0" or "1", compared ignoring case (e.g. "2"), skips the dialog and
        // the delay.
        if(!config.getDisplayAdType().equalsIgnoreCase("0") && !config.getDisplayAdType().equalsIgnoreCase("1"))
        {
            Intent i=new Intent(item.context, VideoChatActivity.class);
            i.putExtra("Random",item.items.get(item.position));
            item.context.startActivity(i);
        }
        else{
            dialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new ChatDelayedOpener(item, dialog, config), 2000);
        }
    }
}
