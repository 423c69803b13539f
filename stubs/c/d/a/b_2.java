// Stand-in for Glide (shrunk name c.d.a.b_2): d/e give the request manager for a context or an activity.
package c.d.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public static i_2 d(Context context) {
        return new i_2(context);
    }

    public static i_2 e(Activity activity) {
        return new i_2(activity);
    }
}
