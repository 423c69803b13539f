// Stand-in for AdMob's built request internals (shrunk name c.f.b.c.e.a.rn2): keeps the builder's test devices.
package c.f.b.c.e.a;

import java.util.List;

public class rn2 {
    public final List<String> d;

    public rn2(qn2 builder) {
        d = builder.d;
    }
}
