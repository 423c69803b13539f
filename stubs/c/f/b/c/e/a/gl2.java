// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.gl2): j.b is the default vk2.
package c.f.b.c.e.a;

public class gl2 {
    public static final gl2 j = new gl2();

    public final vk2 b = new vk2();
}
