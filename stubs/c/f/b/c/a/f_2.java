// Stand-in for AdMob AdRequest (shrunk name c.f.b.c.a.f_2) and its Builder a_2, whose field a holds the test devices.
package c.f.b.c.a;

import c.f.b.c.e.a.qn2;
import c.f.b.c.e.a.rn2;

public class f_2 {
    public final rn2 a;

    public f_2(a_2 builder) {
        a = new rn2(builder.a);
    }

    public static class a_2 {
        public final qn2 a = new qn2();
    }
}
