// Stand-in for ExoPlayer's ExoPlayerFactory (shrunk name c.f.b.a.a.b_2): e makes a new player.
package c.f.b.a.a;

import android.content.Context;

import c.f.b.b.k1.j_2;
import c.f.b.b.x0;

public class b_2 {
    public static x0 e(Context context, j_2 trackSelector) {
        return new x0();
    }
}
