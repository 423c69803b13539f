/*
 * Hides pauseIcon in VideoPlayActivity with View.GONE, which also frees its layout space. It
 * changes a view, so it must run on the UI thread.
 */
package app.ui.handlers;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

public class VideoPlayHideAdRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public VideoPlayHideAdRunnable(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void run() {
        activity.pauseIcon.setVisibility(View.GONE);
    }
}
