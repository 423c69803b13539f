// Stand-in for ExoPlayer's ExoPlayerImpl (shrunk name c.f.b.b.c0), only as SimpleExoPlayer's field c_4: its listener list h.
package c.f.b.b;

import java.util.concurrent.CopyOnWriteArrayList;

public class c0 {
    public final CopyOnWriteArrayList<s.a_2> h = new CopyOnWriteArrayList<>();
}
