// Stand-in for AdMob's internal logging helper: logs an ad failure with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
