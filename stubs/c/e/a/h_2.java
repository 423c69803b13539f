// Stand-in for the download queue's network stack over an OkHttp client (shrunk name c.e.a.h_2): a plain holder.
package c.e.a;

public class h_2 {
    public final g.z client;

    public h_2(g.z client) {
        this.client = client;
    }
}
