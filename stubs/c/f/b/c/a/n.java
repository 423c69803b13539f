// Stand-in for AdMob InterstitialAd (shrunk name c.f.b.c.a.n): every load ends in "no fill", so it is never loaded or shown.
package c.f.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class n {
    public String unitId;
    public c_2 listener;

    public n(Context context) {
    }

    public void e(String unitId) {
        this.unitId = unitId;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void c(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new c_2.NoFill(listener));
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public void g() {
    }
}
