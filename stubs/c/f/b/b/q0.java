// Stand-in for the default bodies of ExoPlayer's Player.EventListener (shrunk name c.f.b.b.q0): they do nothing.
package c.f.b.b;

public class q0 {
    public static void a(r0.a_2 listener, boolean isPlaying) {
    }

    public static void d(r0.a_2 listener, int repeatMode) {
    }

    public static void j(r0.a_2 listener, y0 timeline, int reason) {
    }
}
