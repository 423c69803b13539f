/*
 * Resumes a CategoryActivity once its interstitial ad closes. openVideoWithAd is also what
 * CategoryActivityRunnable calls when no ad is shown, so both paths end in the same step.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener whose onAdClosed moves on with openVideoWithAd; onAdLoaded and onAdFailedToLoad do nothing.
 */
public class CategoryAdListener extends AdListener {
    public final CategoryActivity activity;

    public CategoryAdListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openVideoWithAd();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
