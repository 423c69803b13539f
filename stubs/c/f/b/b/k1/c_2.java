// Stand-in for ExoPlayer's DefaultTrackSelector (shrunk name c.f.b.b.k1.c_2).
package c.f.b.b.k1;

public class c_2 extends j_2 {
    public c_2(a_2.d_2 trackSelectionFactory) {
    }
}
