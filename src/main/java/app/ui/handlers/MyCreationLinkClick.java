/*
 * Opens the queue URL from MyCreationActivity's settings in a Chrome custom tab when the view is
 * clicked. It builds the VIEW intent by hand with the custom-tabs session and instant-apps extras,
 * wraps it in a CustomTabsIntent limited to Chrome and launches the URL. An empty URL makes the
 * click do nothing.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.MyCreationActivity;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import androidx.browser.customtabs.CustomTabsIntent;

public class MyCreationLinkClick implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationLinkClick(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.settings.getQueueUrl().equalsIgnoreCase("")) {
            // Open the link in a Chrome custom tab
            Intent intent = new Intent("android.intent.action.VIEW");
            Bundle bundle = new Bundle();
            // Putting the session key, even with a null binder, is what marks the intent as a
            // custom-tabs request.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
            // With the package fixed to Chrome, launchUrl cannot fall back to another browser, so
            // a device without Chrome gets an ActivityNotFoundException.
            customTabsIntent.intent.setPackage("com.android.chrome");
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.black));
            // The URL is read from settings again here, at click time, rather than held from
            // construction.
            customTabsIntent.launchUrl(activity, Uri.parse(activity.settings.getQueueUrl()));
        }
    }
}
