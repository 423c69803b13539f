/*
 * Timer task that resets the fetch state of the chat room ad adapter. A TimerTask runs on the
 * timer's own thread, so the work is posted to the UI thread. There the shared ChatRoomState is
 * locked while pending is cleared and count is reset, so other code holding the same lock sees
 * both updates together.
 */
package app.ui.handlers;

import app.ui.chat.ChatRoomState;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;

import java.util.TimerTask;

public class ChatRoomRefreshTask extends TimerTask {
    public final ChatRoomActivity activity;

    public ChatRoomRefreshTask(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatRoomState fetchState = activity.adRecyclerAdapter.fetchState;
                // The lock is the ChatRoomState object itself, so any other reader or writer must
                // synchronize on that same instance.
                synchronized (fetchState) {
                    fetchState.pending.clear();
                    // count takes the buffer size, e.g. 12 buffered ads give a count of 12.
                    fetchState.count = fetchState.buffer.size();
                }
            }
        });
    }
}
