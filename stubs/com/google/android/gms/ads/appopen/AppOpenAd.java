// Stand-in for AdMob AppOpenAd and its AppOpenAdLoadCallback: every load ends in "no fill".
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Every load here posts onAdFailedToLoad, code 3, "No fill.", to the main thread, and show does
 * nothing, where AdMob fetches and shows ads.
 */
public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String unitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new NoFill(callback));
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public static class NoFill implements Runnable {
        public final AppOpenAdLoadCallback callback;

        public NoFill(AppOpenAdLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }
}
