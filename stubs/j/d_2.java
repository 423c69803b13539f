// Stand-in for retrofit's Call (shrunk name j.d_2): z(callback) enqueues the served retrofit call and
// answers on the main thread.
package j;

import android.os.Handler;
import android.os.Looper;

public class d_2<T> {
    public final retrofit2.Call<T> call;

    public d_2(retrofit2.Call<T> call) {
        this.call = call;
    }

    public void z(final f_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> c, retrofit2.Response<T> response) {
                main.post(() -> callback.a(d_2.this, new a0<>(response)));
            }

            @Override
            public void onFailure(retrofit2.Call<T> c, Throwable t) {
                main.post(() -> callback.b(d_2.this, t));
            }
        });
    }
}
