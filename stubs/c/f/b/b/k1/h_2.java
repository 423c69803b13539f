// Stand-in for ExoPlayer's TrackSelectionArray (shrunk name c.f.b.b.k1.h_2).
package c.f.b.b.k1;

public class h_2 {
}
