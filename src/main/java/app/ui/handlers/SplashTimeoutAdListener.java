/*
 * Ad listener for the splash interstitial that opens the dashboard when the ad is closed, unless
 * the activity has already navigated. Load success and load failure are ignored.
 */
package app.ui.handlers;

import com.google.android.gms.ads.AdListener;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

public class SplashTimeoutAdListener extends AdListener {

    public final SplashActivity activity;

    public SplashTimeoutAdListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
        if (!this.activity.navigated) {
            this.activity.openDashboard();
        }
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
