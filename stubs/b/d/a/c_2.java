// Stand-in for AndroidX CustomTabsIntent (shrunk name b.d.a.c_2): field a is the intent; a(Context, Uri)
// sets the Uri as its data and starts it with the start bundle.
package b.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class c_2 {
    public final Intent a;
    public final Bundle b;

    public c_2(Intent intent, Bundle startBundle) {
        a = intent;
        b = startBundle;
    }

    public void a(Context context, Uri uri) {
        a.setData(uri);
        context.startActivity(a, b);
    }
}
