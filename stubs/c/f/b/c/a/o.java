// Stand-in for AdMob LoadAdError (shrunk name c.f.b.c.a.o).
package c.f.b.c.a;

public class o extends a_2 {
    public o(int code, String message) {
        super(code, message);
    }
}
