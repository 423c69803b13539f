// Stand-in for AndroidX CustomTabsIntent: intent is the intent; launchUrl(Context, Uri)
// sets the Uri as its data and starts it with the start bundle.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startBundle) {
        this.intent = intent;
        startAnimationBundle = startBundle;
    }

    public void launchUrl(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent, startAnimationBundle);
    }
}
