package app.ui.handlers;

import android.util.Log;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ChatRoomAdListener extends AdListener {
    public final ChatRoomActivity activity;

    public ChatRoomAdListener(ChatRoomActivity chatRoomActivity) {
        activity = chatRoomActivity;
    }

    /**
     * A failed load only logs error.message under the "chat room" tag; onAdClosed continues with openVideoChat.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("chat room", "onCreate: " + error.message);
    }

    @Override
    public void onAdClosed() {
        activity.openVideoChat();
    }

}
