/*
 * Handles the outcome of an app-open ad load started by SplashResponseListener. A load failure is
 * logged under the "AdmobBeta" tag and opens the dashboard at once. A loaded ad is shown over the
 * splash activity.
 */
package app.ui.handlers;

import android.util.Log;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;

    public SplashAppOpenLoadCallback(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.e("AdmobBeta", "Error- " + loadError.toString());
        this.activity.openDashboard();
    }

    /**
     * ad must be an AppOpenAd. Later callbacks go to a new SplashAdListener.
     */
    public void onAdLoaded(Object ad) {
        ((AppOpenAd) ad).show(this.activity, new SplashAdListener(this));
    }
}
