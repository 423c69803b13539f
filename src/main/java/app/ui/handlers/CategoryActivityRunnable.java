package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryActivity;

public class CategoryActivityRunnable implements Runnable {
    public final CategoryActivity activity;

    public CategoryActivityRunnable(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismiss adsPrefs before choosing a path so it is closed either way.
        activity.adsPrefs.dismiss();
        // Modes "0" and "1" qualify here, checked against getInterstitialId; every other case
        // calls navigateToNext directly.
        if (activity.appConfig.getAdMode().equalsIgnoreCase("0") || activity.appConfig.getAdMode().equalsIgnoreCase("1")) {
            if (!activity.appConfig.getInterstitialId().equalsIgnoreCase("") && activity.adView != null && activity.adView.a()) {
                activity.adView.g();
            } else {
                activity.navigateToNext();
            }
        } else {
            activity.navigateToNext();
        }
    }
}
