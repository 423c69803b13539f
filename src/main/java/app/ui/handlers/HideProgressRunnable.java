package app.ui.handlers;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

public class HideProgressRunnable implements Runnable {

    public final SaveVideoActivity activity;

    public HideProgressRunnable(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
    }

    /**
     * Hides the pause button; GONE, so it also gives up its layout space.
     */
    public void run() {
        activity.pauseIcon.setVisibility(View.GONE);
    }
}
