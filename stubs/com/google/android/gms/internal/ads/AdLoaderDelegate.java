// Stand-in for AdMob's AdLoader builder and loader: setAdListener sets the AdListener,
// setUnifiedNativeAdListener the native listener, build builds, loadAd loads; every load ends in "no fill" on
// the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class AdLoaderDelegate {
    public AdListener listener;

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        listener = adListener.listener;
    }

    public void setUnifiedNativeAdListener(UnifiedNativeAdListenerWrapper nativeListener) throws RemoteException {
    }

    public AdLoaderDelegate build() throws RemoteException {
        return this;
    }

    public void loadAd(AdRequestParams request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new AdListener.NoFill(listener));
    }
}
