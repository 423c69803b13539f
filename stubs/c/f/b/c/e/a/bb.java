// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.bb): the adapter creator a native loader is built with.
package c.f.b.c.e.a;

public class bb {
}
