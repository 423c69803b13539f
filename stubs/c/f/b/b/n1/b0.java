// Stand-in for ExoPlayer's Util (shrunk name c.f.b.b.n1.b0): p builds the user agent string.
package c.f.b.b.n1;

import android.content.Context;
import android.os.Build;

public class b0 {
    public static String p(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + context.getPackageName();
    }
}
