// Stand-in for ExoPlayer's DefaultDataSourceFactory (shrunk name c.f.b.b.m1.q).
package c.f.b.b.m1;

import android.content.Context;

public class q {
    public q(Context context, String userAgent) {
    }
}
