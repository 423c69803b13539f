// Stand-in for AndroidX ContextCompat (shrunk name b.i.c.a_2): a(Context, permission) checks the permission
// through the context; field a is its lock object.
package b.i.c;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
