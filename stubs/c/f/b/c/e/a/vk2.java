// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.vk2): the ad size a native loader is built with.
package c.f.b.c.e.a;

public class vk2 {
}
