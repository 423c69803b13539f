package app.ui.handlers;

import android.os.Handler;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

/**
 * f_2 implementation that ignores its constructor argument and both listener calls, and returns
 * null from a().
 */
public class VideoCreatingNullSource implements c.f.b.b.m1.f_2 {
    public VideoCreatingNullSource(VideoCreatingActivity activity) {
    }

    @Override
    public c.f.b.b.m1.c0 a() {
        return null;
    }

    @Override
    public void f(Handler eventHandler, c.f.b.b.m1.f_2.a_2 eventListener) {

    }

    @Override
    public void b(c.f.b.b.m1.f_2.a_2 eventListener) {

    }
}
