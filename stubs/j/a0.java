// Stand-in for retrofit's Response (shrunk name j.a0): a() is true on 2xx, b holds the body.
package j;

public class a0<T> {
    public final retrofit2.Response<T> response;
    public final T b;

    public a0(retrofit2.Response<T> response) {
        this.response = response;
        this.b = response.body();
    }

    public boolean a() {
        return response.isSuccessful();
    }
}
