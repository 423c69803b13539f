package app.ui.handlers;

import android.os.Handler;

import c.f.b.b.m1.c0;
import c.f.b.b.m1.f_2;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

/**
 * Every method is a no-op and the activity argument is ignored.
 */
public class VideoPlayMediaSourceStub implements f_2 {

    public VideoPlayMediaSourceStub(VideoPlayActivity videoPlayActivity){
    }

    @Override
    public c0 a() {
        return null;
    }

    @Override
    public void b(f_2.a_2 listener) {

    }

    @Override
    public void f(Handler handler, f_2.a_2 listener) {

    }
}
