// Stand-in for retrofit's Callback (shrunk name j.f_2).
package j;

public interface f_2<T> {
    void a(d_2<T> call, a0<T> response);

    void b(d_2<T> call, Throwable t);
}
