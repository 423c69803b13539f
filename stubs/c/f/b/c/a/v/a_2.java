// Stand-in for AdMob AppOpenAd (shrunk name c.f.b.c.a.v.a_2) and its load callback a_3: every load ends in "no fill".
package c.f.b.c.a.v;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.f.b.c.a.f_2;
import c.f.b.c.a.m;
import c.f.b.c.a.o;

public abstract class a_2 {
    public static void a(Context context, String unitId, f_2 request, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(new NoFill(callback));
    }

    public void b(Activity activity, m callback) {
    }

    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(o error) {
        }
    }

    public static class NoFill implements Runnable {
        public final a_3 callback;

        public NoFill(a_3 callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.a(new o(3, "No fill."));
        }
    }
}
