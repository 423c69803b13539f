/*
 * Opens the queue URL from Startactivity's appConfig in a Chrome custom tab on click, and does
 * nothing when that URL is empty. The VIEW intent is built by hand with the custom-tabs session
 * and instant-apps extras, then wrapped in a CustomTabsIntent whose package is set to Chrome.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Startactivity;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import androidx.browser.customtabs.CustomTabsIntent;

public class StartActivityLinkClick implements View.OnClickListener {
    public final Startactivity activity;

    public StartActivityLinkClick(Startactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.appConfig.getQueueUrl().equalsIgnoreCase("")) {
            // Open the link in a Chrome custom tab
            Intent intent = new Intent("android.intent.action.VIEW");
            Bundle bundle = new Bundle();
            // The session key is present even though its binder is null, and that presence is what
            // makes Chrome treat the intent as a custom tab.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
            // This pins the launch to Chrome with no fallback browser, so launchUrl throws
            // ActivityNotFoundException on a device without Chrome.
            customTabsIntent.intent.setPackage("com.android.chrome");
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.black));
            // The URL comes from appConfig again at launch, so a value changed after the check
            // would be the one opened.
            customTabsIntent.launchUrl(activity, Uri.parse(activity.appConfig.getQueueUrl()));
        }
    }
}
