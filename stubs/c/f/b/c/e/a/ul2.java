// Stand-in for AdMob's AdLoader builder and loader (shrunk name c.f.b.c.e.a.ul2): z0 sets the AdListener,
// m5 the native listener, k4 builds, d1 loads; every load ends in "no fill" on the main thread.
package c.f.b.c.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.f.b.c.a.c_2;

public class ul2 {
    public c_2 listener;

    public void z0(ck2 adListener) throws RemoteException {
        listener = adListener.a;
    }

    public void m5(p5 nativeListener) throws RemoteException {
    }

    public ul2 k4() throws RemoteException {
        return this;
    }

    public void d1(rn2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new c_2.NoFill(listener));
    }
}
