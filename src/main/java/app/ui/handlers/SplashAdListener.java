package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

/**
 * Both a failure to show and a dismissal open the dashboard; being shown does nothing.
 */
public class SplashAdListener extends FullScreenContentCallback {

    public final SplashAppOpenLoadCallback loader;

    public SplashAdListener(SplashAppOpenLoadCallback splashInterstitialLoader){
        this.loader = splashInterstitialLoader;
    }


    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SplashActivity splashActivity = this.loader.activity;
        splashActivity.openDashboard();
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
        SplashActivity splashActivity = this.loader.activity;
        splashActivity.openDashboard();
    }
}
