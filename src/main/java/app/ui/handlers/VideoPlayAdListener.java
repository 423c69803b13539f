package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

public class VideoPlayAdListener extends c.f.b.c.a.c_2 {
    public final VideoPlayActivity activity;

    public VideoPlayAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p() {
        activity.openCreatingActivity();
    }

    @Override
    public void s(int arg0) {

    }

    @Override
    public void A() {

    }

}
