// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.ck2): wraps an AdListener.
package c.f.b.c.e.a;

import c.f.b.c.a.c_2;

public class ck2 {
    public final c_2 a;

    public ck2(c_2 listener) {
        a = listener;
    }
}
