// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (shrunk name c.f.b.b.m1.s).
package c.f.b.b.m1;

public class s {
    public s(String userAgent, c0 listener) {
    }
}
