// Stand-in for ExoPlayer's AdaptiveTrackSelection (shrunk name c.f.b.b.k1.a_2), only for its Factory d_2.
package c.f.b.b.k1;

public class a_2 {
    public static class d_2 {
        public d_2() {
        }

        public d_2(c.f.b.b.m1.f_2 bandwidthMeter) {
        }
    }
}
