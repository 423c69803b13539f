// Stand-in for OkHttp's OkHttpClient (shrunk name g.z) and its Builder b_2: plain holders.
package g;

public class z {
    public z(b_2 builder) {
    }

    public static class b_2 {
    }
}
