// Stand-in for the download queue (shrunk name c.e.a.c_2) built from its builder a_2 (a context,
// b network stack, c worker count); its dispatcher d exists from construction.
package c.e.a;

import android.content.Context;

public class c_2 {
    public e_2 d;

    public c_2(a_2 builder) {
        d = new e_2(builder.c);
    }

    public static class a_2 {
        public Context a;
        public h_2 b;
        public int c;
    }
}
