// Stand-in for AdMob AdLoader (shrunk name c.f.b.c.a.e_2): a the context, b the built loader.
package c.f.b.c.a;

import android.content.Context;

import c.f.b.c.e.a.ul2;

public class e_2 {
    public final Context a;
    public final ul2 b;

    public e_2(Context context, ul2 loader) {
        a = context;
        b = loader;
    }
}
