// Stand-in for ExoPlayer's ExoPlayer interface (shrunk name c.f.b.b.b0): prepare, playWhenReady and release.
package c.f.b.b;

public interface b0 {
    void a(c.f.b.b.i1.s source, boolean resetPosition, boolean resetState);

    void T(boolean playWhenReady);

    void e();
}
