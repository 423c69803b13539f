// Stand-in for ExoPlayer's TrackGroupArray (shrunk name c.f.b.b.i1.c0).
package c.f.b.b.i1;

public class c0 {
}
