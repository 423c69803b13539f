/*
 * Handles a tap on a chat room row by recording its position in the adapter and then opening that
 * room. Depending on the configured display ad type, the room opens at once or after a 2000 ms
 * progress dialog.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoChatActivity;

import app.ui.ProgressDialogHelper;
import app.view.AppConfig;

public class ChatItemClickListener implements View.OnClickListener {
    public final int position;
    public final ChatRoomAdapter adapter;

    public ChatItemClickListener(ChatRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Shared with ChatDelayedJoin, which reads selectedPosition only when it runs, so another
        // tap within the 2000 ms changes which row it opens.
        adapter.selectedPosition = position;

        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(adapter.context);
        AppConfig config = new AppConfig(adapter.context);
        if (config.getDisplayAdType().equalsIgnoreCase("0")
                || config.getDisplayAdType().equalsIgnoreCase("1")) {

            progressDialogHelper.show();

            Handler handler = new Handler();
            handler.postDelayed(new ChatDelayedJoin(adapter,progressDialogHelper,config), 2000);

        } else {
            Intent intent = new Intent(adapter.context, VideoChatActivity.class);
            intent.putExtra("Random", adapter.items.get(adapter.selectedPosition));
            adapter.context.startActivity(intent);
        }
    }
}
