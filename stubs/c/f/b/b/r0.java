// Stand-in for ExoPlayer's Player (shrunk name c.f.b.b.r0), only for its event listener a_2.
package c.f.b.b;

public interface r0 {
    interface a_2 {
        void B(c.f.b.b.i1.c0 trackGroups, c.f.b.b.k1.h_2 trackSelections);

        void K(boolean isPlaying);

        void E(boolean shuffleModeEnabled);

        void G(o0 playbackParameters);

        void e(int repeatMode);

        void t(y0 timeline, int reason);

        void f(boolean playWhenReady, int playbackState);

        void g(boolean isLoading);

        void p(a0 error);

        void c();

        void o(int repeatMode);

        void n(y0 timeline, Object manifest, int reason);

        void h(int reason);
    }
}
