/*
 * Connects interstitial ad events to a Dashboard_activity. After the viewer closes the ad,
 * openContiActivity runs, the same call DashboardRunnable makes when no ad is shown.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Dashboard_activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener whose onAdClosed opens ContiActivity; onAdFailedToLoad and onAdLoaded do nothing.
 */
public class DashboardAdListener extends AdListener {
    public final Dashboard_activity activity;

    public DashboardAdListener(Dashboard_activity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onAdFailedToLoad(int error) {

    }

    @Override
    public void onAdClosed() {
        activity.openContiActivity();
    }

    @Override
    public void onAdLoaded() {

    }

}
