/*
 * Handles the JSON reply to the splash-screen configuration request. When "Success" is "True" in
 * any letter case, it copies ad and link settings into the activity's shared preferences and then
 * chooses how to leave the splash screen. The stored is_full value picks the path: "0" loads an
 * interstitial and checks it after 6 seconds, "2" with a non-empty video_ad loads an app-open ad,
 * and any other value opens the dashboard at once. Several paths open the dashboard only while the
 * activity's navigated flag is false.
 */
package app.ui.handlers;

import android.os.Handler;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashResponseListener implements JSONObjectRequestListener {

    public final SplashActivity activity;

    public SplashResponseListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    public void onResponse(JSONObject response) {
        try {
            // For any other Success value the method saves nothing and opens no screen, and the
            // loading dialog is left open. A missing Success key throws and reaches the outer
            // catch.
            if (response.getString("Success").equalsIgnoreCase("True")) {
                // Each key is committed on its own. getString throws JSONException for a missing
                // key, so keys read before it stay saved, and the outer catch opens the
                // dashboard.
                String is_full = response.getString("is_full");
                this.activity.appConfig.prefs.edit().putString("is_full", is_full).commit();

                String is_native = response.getString("is_native");
                this.activity.appConfig.prefs.edit().putString("is_native", is_native).commit();

                String is_banner = response.getString("is_banner");
                this.activity.appConfig.prefs.edit().putString("is_banner", is_banner).commit();

                String display_ad_type = response.getString("display_ad_type");
                this.activity.appConfig.prefs.edit().putString("display_ad_type", display_ad_type).commit();

                String interstitial_ad = response.getString("interstitial_ad");
                this.activity.appConfig.prefs.edit().putString("interstitial_ad", interstitial_ad).commit();

                String native_id = response.getString("native_id");
                this.activity.appConfig.prefs.edit().putString("native_id", native_id).commit();

                String banner_ad = response.getString("banner_ad");
                this.activity.appConfig.prefs.edit().putString("banner_ad", banner_ad).commit();

                String fb_inr = response.getString("fb_inr");
                this.activity.appConfig.prefs.edit().putString("fb_inr", fb_inr).commit();

                String fb_ntv = response.getString("fb_ntv");
                this.activity.appConfig.prefs.edit().putString("fb_ntv", fb_ntv).commit();

                String fb_bnr = response.getString("fb_bnr");
                this.activity.appConfig.prefs.edit().putString("fb_bnr", fb_bnr).commit();

                String video_ad = response.getString("video_ad");
                this.activity.appConfig.prefs.edit().putString("video_ad", video_ad).commit();

                String q_link = response.getString("q_link");
                // q_link, q_small_img and q_large_img are stored under the keys queurl, qgame and
                // queimg2, so code that reads them back must use those stored names.
                this.activity.appConfig.prefs.edit().putString("queurl", q_link).commit();

                String q_small_img = response.getString("q_small_img");
                this.activity.appConfig.prefs.edit().putString("qgame", q_small_img).commit();

                String q_large_img = response.getString("q_large_img");
                this.activity.appConfig.prefs.edit().putString("queimg2", q_large_img).commit();

                String gfs_2 = response.getString("gfs_2");
                this.activity.appConfig.prefs.edit().putString("gfs_2", gfs_2).commit();

                String gfs_3 = response.getString("gfs_3");
                this.activity.appConfig.prefs.edit().putString("gfs_3", gfs_3).commit();

                String gfs_4 = response.getString("gfs_4");
                this.activity.appConfig.prefs.edit().putString("gfs_4", gfs_4).commit();

                String afs_2 = response.getString("afs_2");
                this.activity.appConfig.prefs.edit().putString("afs_2", afs_2).commit();

                String afs_3 = response.getString("afs_3");
                this.activity.appConfig.prefs.edit().putString("afs_3", afs_3).commit();

                String afs_4 = response.getString("afs_4");
                this.activity.appConfig.prefs.edit().putString("afs_4", afs_4).commit();

                String app_id = response.getString("app_id");
                this.activity.appConfig.prefs.edit().putString("app_id", app_id).commit();

                JSONArray dataArray = response.getJSONArray("data");
                // The data array is stored as its JSON text, so any reader must parse the string
                // back into a JSONArray.
                this.activity.appConfig.prefs.edit().putString("data", String.valueOf(dataArray)).commit();

                // Read back from preferences rather than from the local video_ad variable;
                // commit() writes synchronously, so both hold the same value here.
                SplashActivity.appOpenAdUnitId = this.activity.appConfig.prefs.getString("video_ad", "");

                // For is_full "0", this starts loading the interstitial. After 6000 ms (6 s) it
                // closes the dialog and shows the ad if isLoaded() is true; otherwise it opens the
                // dashboard.
                if (this.activity.appConfig.prefs.getString("is_full", "").equalsIgnoreCase("0")) {
                    SplashActivity.loadAd(this.activity);
                    // The no-argument Handler binds to the calling thread's Looper, which is where
                    // the delayed Runnable later runs. On a thread without a Looper the
                    // constructor throws, and the outer catch opens the dashboard.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The dialog is dismissed first, so it closes on every path through
                            // this Runnable, whether or not an ad is shown.
                            SplashResponseListener.this.activity.loadingDialog.dismiss();
                            // When appConfig.getInterstitialAd() is empty, the interstitial object
                            // is never checked and only the navigated flag decides whether the
                            // dashboard opens.
                            if (activity.appConfig.getInterstitialAd().equalsIgnoreCase("")) {
                                if (!activity.navigated) {
                                    activity.openDashboard();
                                    return;
                                }
                                return;
                            }
                            if (activity.interstitialAd == null) {
                                if (!activity.navigated) {
                                    activity.openDashboard();
                                }
                            } else if (activity.interstitialAd.isLoaded()) {
                                // Once the ad is shown, this Runnable opens nothing, and leaving
                                // the splash screen depends on the ad's listener.
                                activity.interstitialAd.show();
                            } else if (!activity.navigated) {
                                activity.openDashboard();
                            }
                        }
                    }, 6000);
                } else if (!this.activity.appConfig.prefs.getString("is_full", "").equalsIgnoreCase("2") || SplashActivity.appOpenAdUnitId.equalsIgnoreCase("")) {
                    this.activity.openDashboard();
                } else {
                    Objects.requireNonNull(this.activity);
                    try {
                        // For is_full "2" with a video_ad value, the load result reaches
                        // SplashAppOpenLoadCallback, which opens the dashboard on failure.
                        this.activity.appOpenLoadCallback = new SplashAppOpenLoadCallback(this.activity);
                        AppOpenAd.load(this.activity.context, SplashActivity.appOpenAdUnitId, new AdRequest(new AdRequest.Builder()), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.activity.appOpenLoadCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!this.activity.navigated) {
                this.activity.openDashboard();
            }
        }
    }

    /**
     * A request failure dismisses the loading dialog and shows a short toast but opens no screen,
     * unlike the catch in onResponse.
     */
    public void onError(ANError error) {
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity.context, "Something Wrong", Toast.LENGTH_SHORT).show();

    }
}
