// Stand-in for ExoPlayer's BasePlayer (shrunk name c.f.b.b.s) with stop c0 and the listener holder a_2.
package c.f.b.b;

public abstract class s {
    public abstract void c0(boolean reset);

    public static class a_2 {
        public final r0.a_2 a;

        public a_2(r0.a_2 listener) {
            this.a = listener;
        }
    }
}
