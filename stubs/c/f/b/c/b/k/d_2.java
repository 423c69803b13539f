// Stand-in for an AdMob logging helper (shrunk name c.f.b.c.b.k.d_2).
package c.f.b.c.b.k;

import android.util.Log;

public class d_2 {
    public static void c1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void Y0(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
