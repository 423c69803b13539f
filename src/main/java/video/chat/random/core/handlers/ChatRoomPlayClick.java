package video.chat.random.core.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;

/**
 * Opens the queue link in a Chrome custom tab, as the other link clicks do.
 */
public class ChatRoomPlayClick implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public ChatRoomPlayClick(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        b.d.a.c_2 customTabsIntent = new b.d.a.c_2(intent, null);
        customTabsIntent.a.setPackage("com.android.chrome");
        customTabsIntent.a(activity, Uri.parse(activity.config.getQueueUrl()));
    }
}
