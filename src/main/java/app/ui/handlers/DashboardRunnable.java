package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Dashboard_activity;

public class DashboardRunnable implements Runnable {
    public final Dashboard_activity activity;

    public DashboardRunnable(Dashboard_activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // loadingDialog is dismissed first so it closes on every path.
        activity.loadingDialog.dismiss();
        // Only mode "0" with a non-empty interstitial id, a non-null interstitialAd and a true isLoaded()
        // calls show(); otherwise ContiActivity opens directly.
        if (activity.settings.getDisplayAdType().equalsIgnoreCase("0")) {
            if (!activity.settings.getGfs2().equalsIgnoreCase("") && activity.interstitialAd != null
                    && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.openContiActivity();
            }
        } else {
            activity.openContiActivity();
        }
    }
}
