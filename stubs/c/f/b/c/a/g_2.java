// Stand-in for AdMob AdSize (shrunk name c.f.b.c.a.g_2): f is the 320x50 banner.
package c.f.b.c.a;

public class g_2 {
    public static final g_2 f = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
