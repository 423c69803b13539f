// Stand-in for ExoPlayer's BandwidthMeter (shrunk name c.f.b.b.m1.f_2) with its EventListener a_2.
package c.f.b.b.m1;

import android.os.Handler;

public interface f_2 {
    c0 a();

    void f(Handler eventHandler, a_2 eventListener);

    void b(a_2 eventListener);

    interface a_2 {
    }
}
