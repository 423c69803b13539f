// Stand-in for ExoPlayer's PlaybackParameters (shrunk name c.f.b.b.o0).
package c.f.b.b;

public class o0 {
}
