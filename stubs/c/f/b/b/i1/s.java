// Stand-in for ExoPlayer's MediaSource (shrunk name c.f.b.b.i1.s).
package c.f.b.b.i1;

public interface s {
}
