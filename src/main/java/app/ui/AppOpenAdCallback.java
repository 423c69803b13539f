/*
 * Full-screen callbacks for an app-open ad that keep AppOpenManager's static isShowingAd flag in
 * step with the ad and request the next ad once the current one is dismissed.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import lornetix.videomake.rmagicallysn.ackvideo.Custom.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
