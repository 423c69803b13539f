// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.jk2): a prepares a request for sending.
package c.f.b.c.e.a;

import android.content.Context;

public class jk2 {
    public static rn2 a(Context context, rn2 request) {
        return request;
    }
}
