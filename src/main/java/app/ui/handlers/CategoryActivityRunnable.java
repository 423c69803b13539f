package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryActivity;

public class CategoryActivityRunnable implements Runnable {
    public final CategoryActivity activity;

    public CategoryActivityRunnable(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismiss progressDialog before choosing a path so it is closed either way.
        activity.progressDialog.dismiss();
        // Modes "0" and "1" qualify here, checked against getGfs2; every other case
        // calls openVideoWithAd directly.
        if (activity.appConfig.getDisplayAdType().equalsIgnoreCase("0") || activity.appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!activity.appConfig.getGfs2().equalsIgnoreCase("") && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.openVideoWithAd();
            }
        } else {
            activity.openVideoWithAd();
        }
    }
}
