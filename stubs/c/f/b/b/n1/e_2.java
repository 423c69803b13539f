// Stand-in for the shrunk helper c.f.b.b.n1.e_2: k is a null check, r starts the ads SDK (completes at once).
package c.f.b.b.n1;

import android.content.Context;

import c.f.b.c.a.z.b_2;
import c.f.b.c.a.z.c_2;

public class e_2 {
    public static void k(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void r(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
