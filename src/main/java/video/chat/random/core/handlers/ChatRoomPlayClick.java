/*
 * Opens the URL from the activity's config in a custom tab pinned to the Chrome package.
 */
package video.chat.random.core.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ChatRoomActivity;

import androidx.browser.customtabs.CustomTabsIntent;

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
        // A session extra holding a null binder is what marks the view intent as a custom-tab
        // request without a bound session.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, Uri.parse(activity.config.getQueueUrl()));
    }
}
