// Stand-in for AdMob AdListener (shrunk name c.f.b.c.a.c_2): p closed, A loaded, s/v failed to load.
package c.f.b.c.a;

public class c_2 {
    public void A() {
    }

    public void p() {
    }

    public void s(int code) {
    }

    public void v(o error) {
    }

    /** Tells a listener that no ad came (AdMob's code 3, "no fill"). */
    public static class NoFill implements Runnable {
        public final c_2 listener;

        public NoFill(c_2 listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.s(3);
            listener.v(new o(3, "No fill."));
        }
    }
}
