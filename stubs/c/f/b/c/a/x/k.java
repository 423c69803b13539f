// Stand-in for AdMob UnifiedNativeAd (shrunk name c.f.b.c.a.x.k) and its loaded listener a_2.
package c.f.b.c.a.x;

public abstract class k {
    public interface a_2 {
        void m(k ad);
    }
}
