// Stand-in for ExoPlayer's ExoPlaybackException (shrunk name c.f.b.b.a0).
package c.f.b.b;

public class a0 extends Exception {
}
