// Stand-in for the download queue's dispatcher (shrunk name c.e.a.e_2): a the queued requests, b the
// cache worker, c the network workers, a() stops them. A plain holder: nothing is ever queued.
package c.e.a;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final Set<d_2> a = new HashSet<>();
    public Object b;
    public Object[] c;

    public e_2(int workers) {
        c = new Object[workers];
    }

    public void a() {
    }
}
