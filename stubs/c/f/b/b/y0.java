// Stand-in for ExoPlayer's Timeline (shrunk name c.f.b.b.y0).
package c.f.b.b;

public class y0 {
}
