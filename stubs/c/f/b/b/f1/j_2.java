// Stand-in for ExoPlayer's ExtractorsFactory (shrunk name c.f.b.b.f1.j_2).
package c.f.b.b.f1;

public interface j_2 {
}
