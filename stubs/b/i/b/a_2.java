// Stand-in for AndroidX ActivityCompat (shrunk name b.i.b.a_2): d requests the permissions from the activity.
package b.i.b;

import android.app.Activity;

public class a_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
