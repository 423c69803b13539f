// Stand-in for AdMob's request builder internals (shrunk name c.f.b.c.e.a.qn2): d holds the test devices.
package c.f.b.c.e.a;

import java.util.ArrayList;
import java.util.List;

public class qn2 {
    public final List<String> d = new ArrayList<>();
}
