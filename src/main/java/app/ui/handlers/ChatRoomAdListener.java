package app.ui.handlers;

import android.util.Log;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;

public class ChatRoomAdListener extends c.f.b.c.a.c_2 {
    public final ChatRoomActivity activity;

    public ChatRoomAdListener(ChatRoomActivity chatRoomActivity) {
        activity = chatRoomActivity;
    }

    /**
     * v only logs error.b under the "chat room" tag; p() continues with openVideoChat.
     */
    @Override
    public void v(c.f.b.c.a.o error) {
        Log.e("chat room", "onCreate: " + error.b);
    }

    @Override
    public void p() {
        activity.openVideoChat();
    }

}
