// Stand-in for AndroidX AppCompat AlertController; b_2 stands in for its AlertParams (shrunk names):
// a context, f message, g/h positive text/listener, i/j negative text/listener.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        public CharSequence f, g, i;
        public DialogInterface.OnClickListener h, j;

        public b_2(Context context) {
            a = context;
        }
    }
}
