/*
 * Subclass of f.a.a.b_2 that only keeps, in a final field, the VideoCreatingActivity passed to its
 * constructor.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

public class VideoCreatingBannerAd extends f.a.a.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingBannerAd(VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

}
