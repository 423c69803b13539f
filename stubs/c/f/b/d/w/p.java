// Stand-in for Material's SnackbarManager (shrunk name c.f.b.d.w.p): a lock, a main-thread handler for timeouts,
// the current (c) and next (d) record; it shows the next snackbar and dismisses it after its duration.
package c.f.b.d.w;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class p {
    public static p instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), new Timeout());
    public c_2 c;
    public c_2 d;

    public static p b() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    public static class c_2 {
        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            b = duration;
            a = callback;
        }
    }

    public boolean c(b_2 callback) {
        return c != null && c.a == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Times out the record: -2 never, -1 short (1500 ms), 0 long (2750 ms), else its milliseconds. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
        }
    }

    public void shown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    public void dismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    public class Timeout implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            synchronized (a) {
                if (c == message.obj || d == message.obj) {
                    a((c_2) message.obj, 2);
                }
            }
            return true;
        }
    }
}
