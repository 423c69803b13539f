/*
 * Sends the close event of a CategoryWiseActivity interstitial to showAdThenPlay.
 * CategoryWiseRunnable calls that same method when it shows no ad.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryWiseActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener whose onAdClosed moves on with showAdThenPlay; onAdLoaded does nothing.
 */
public class CategoryWiseAdListener extends AdListener {
    public final CategoryWiseActivity activity;

    public CategoryWiseAdListener(CategoryWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.showAdThenPlay();
    }

    @Override
    public void onAdLoaded() {

    }
}
