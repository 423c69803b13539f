// Stand-in for ExoPlayer's ExtractorMediaSource (shrunk name c.f.b.b.i1.p): keeps the Uri to play.
package c.f.b.b.i1;

import android.net.Uri;
import android.os.Handler;

public class p implements s {
    public final Uri uri;

    public p(Uri uri, Object dataSourceFactory, c.f.b.b.f1.j_2 extractorsFactory, Handler handler, Object listener) {
        this.uri = uri;
    }
}
