// Stand-in for ExoPlayer's SimpleExoPlayer (shrunk name c.f.b.b.x0): renders nothing; keeps playWhenReady,
// repeat mode, position and the prepared Uri, and after prepare tells the listeners BUFFERING then READY.
package c.f.b.b;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class x0 extends s implements b0 {
    public final c0 c_4 = new c0();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean playWhenReady;
    public boolean released;
    public int state = 1;
    public int repeatMode;
    public int window;
    public long position;
    public Uri uri;

    public void T(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void a(c.f.b.b.i1.s source, boolean resetPosition, boolean resetState) {
        uri = ((c.f.b.b.i1.p) source).uri;
        if (resetPosition) {
            window = 0;
            position = 0;
        }
        state = 2;
        handler.post(new Prepared());
    }

    public void f0(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void l() {
    }

    public void Y(int window, long position) {
        this.window = window;
        this.position = position;
    }

    public void c0(boolean reset) {
        state = 1;
        if (reset) {
            uri = null;
            position = 0;
        }
    }

    public void e() {
        c0(false);
        released = true;
    }

    public void tell() {
        for (s.a_2 holder : c_4.h) {
            holder.a.f(playWhenReady, state);
        }
    }

    public class Prepared implements Runnable {
        public void run() {
            if (state != 2) return;
            tell();
            state = 3;
            tell();
        }
    }
}
