// Stand-in for AdMob FullScreenContentCallback (shrunk name c.f.b.c.a.m): a dismissed, b failed to show, c shown.
package c.f.b.c.a;

public class m {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
