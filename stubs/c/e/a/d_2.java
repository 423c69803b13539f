// Stand-in for a download queue request (shrunk name c.e.a.d_2): b is its cancelled flag.
package c.e.a;

public class d_2 {
    public boolean b;
}
