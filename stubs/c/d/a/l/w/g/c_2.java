// Stand-in for Glide's GifDrawable (shrunk name c.d.a.l.w.g.c_2), only as the class handed to i(Class).
package c.d.a.l.w.g;

public class c_2 {
}
