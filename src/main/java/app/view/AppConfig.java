/*
 * Read-only view of the app's private SharedPreferences file, which is named after the package.
 * Each getter reads one string key and returns "" when the key is missing.
 */
package app.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app settings that SplashResponseListener stores from the config server; "" when unset.
 */
public class AppConfig {
    public SharedPreferences prefs;

    public AppConfig(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getIsNative() {
        return prefs.getString("is_native", "");
    }

    public String getNativeId() {
        return prefs.getString("native_id", "");
    }

    public String getDisplayAdType() {
        // ChatItemViewClickListener compares this to "0" and "1"; an unset "" takes its path that
        // opens the chat at once.
        return prefs.getString("display_ad_type", "");
    }

    public String getGfs2() {
        return prefs.getString("gfs_2", "");
    }

    public String getInterstitialAd() {
        return prefs.getString("interstitial_ad", "");
    }

    public String getIsBanner() {
        return prefs.getString("is_banner", "");
    }

    public String getBannerAd() {
        return prefs.getString("banner_ad", "");
    }

    public String getQueueUrl() {
        // Read from key queurl, spelled as stored.
        return prefs.getString("queurl", "");
    }

    public String getExtraInterstitialAd() {
        // Read from key gfs_3, not from a key named after the method.
        return prefs.getString("gfs_3", "");
    }
}
