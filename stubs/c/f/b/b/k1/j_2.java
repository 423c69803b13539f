// Stand-in for ExoPlayer's TrackSelector (shrunk name c.f.b.b.k1.j_2).
package c.f.b.b.k1;

public abstract class j_2 {
}
