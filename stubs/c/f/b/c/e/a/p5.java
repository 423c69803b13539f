// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.p5): wraps a native ad loaded listener.
package c.f.b.c.e.a;

import c.f.b.c.a.x.k;

public class p5 {
    public final k.a_2 a;

    public p5(k.a_2 listener) {
        a = listener;
    }
}
