/*
 * Runs after the delay that ChatItemClickListener schedules: it closes that listener's progress
 * dialog, then opens the row selected in the adapter. For ad type "0" or "1" it hands the row
 * string to the ChatRoomActivity behind the adapter's context. For any other type it starts
 * VideoChatActivity with the row under the "Random" extra.
 */
package app.adapter;

import android.content.Intent;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoChatActivity;

import app.ui.ProgressDialogHelper;
import app.view.AppConfig;

public class ChatDelayedJoin implements Runnable {
    public final ChatRoomAdapter adapter;
    public final ProgressDialogHelper dialog;
    public final AppConfig config;

    public ChatDelayedJoin(ChatRoomAdapter adapter, ProgressDialogHelper dialog, AppConfig config) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.config = config;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (config.getDisplayAdType().equalsIgnoreCase("0")
                || config.getDisplayAdType().equalsIgnoreCase("1")) {

            ((ChatRoomActivity) adapter.context).onVideoSelected(""
                    + adapter.items.get(adapter.selectedPosition));

        } else {
            Intent intent = new Intent(adapter.context, VideoChatActivity.class);
            intent.putExtra("Random", adapter.items.get(adapter.selectedPosition));
            adapter.context.startActivity(intent);
        }
    }
}
