/*
 * Continues a ContiActivity with openStartActivity once its interstitial closes.
 * ContiActivityRunnable takes the same step when it shows no ad.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ContiActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener whose onAdClosed moves on with openStartActivity; onAdLoaded does nothing.
 */
public class ContiAdListener extends AdListener {
    public final ContiActivity activity;

    public ContiAdListener(ContiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openStartActivity();
    }

    @Override
    public void onAdLoaded() {

    }
}
