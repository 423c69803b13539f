/*
 * Continues a Startactivity with navigateToSelected once its interstitial closes.
 * StartActivityRunnable uses the same call when no ad is shown, so both paths end alike.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Startactivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener whose onAdClosed continues with navigateToSelected; onAdFailedToLoad and onAdLoaded do nothing.
 */
public class StartActivityAdListener extends AdListener {
    public final Startactivity activity;

    public StartActivityAdListener(Startactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.navigateToSelected();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }
}
