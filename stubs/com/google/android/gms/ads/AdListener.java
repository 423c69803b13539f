// Stand-in for AdMob AdListener: closed, loaded, failed to load.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int code) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Tells a listener that no ad came (AdMob's code 3, "no fill"). */
    public static class NoFill implements Runnable {
        public final AdListener listener;

        public NoFill(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onAdFailedToLoad(3);
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }
}
