// Stand-in for ExoPlayer's DefaultExtractorsFactory (shrunk name c.f.b.b.f1.f_2).
package c.f.b.b.f1;

public class f_2 implements j_2 {
}
