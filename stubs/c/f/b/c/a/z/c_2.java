// Stand-in for AdMob OnInitializationCompleteListener (shrunk name c.f.b.c.a.z.c_2).
package c.f.b.c.a.z;

public interface c_2 {
    void a(b_2 status);
}
