// Stand-in for the shrunk ad helper base f.a.a.b_2 (base of VideoCreatingBannerAd); nothing is called on it.
package f.a.a;

public class b_2 {
}
