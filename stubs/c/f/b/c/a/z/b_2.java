// Stand-in for AdMob InitializationStatus (shrunk name c.f.b.c.a.z.b_2).
package c.f.b.c.a.z;

public class b_2 {
}
