// Stand-in for AdMob AdError (shrunk name c.f.b.c.a.a_2): code and message.
package c.f.b.c.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
