package app.ui.handlers;

import android.util.Log;

import c.f.b.b.a0;
import c.f.b.b.o0;
import c.f.b.b.q0;
import c.f.b.b.r0;
import c.f.b.b.x0;
import c.f.b.b.y0;
import c.f.b.b.i1.c0;
import c.f.b.b.k1.h_2;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

/**
 * Player callbacks for VideoPlayActivity. Only f changes anything; the rest log or forward to q0.
 */
public class VideoPlayPlayerListener implements r0.a_2{

    public final VideoPlayActivity activity;

    public VideoPlayPlayerListener(VideoPlayActivity videoPlayActivity){
        this.activity = videoPlayActivity;
    }

    public void B(c0 trackGroups, h_2 trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    public void E(boolean z) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    public void G(o0 playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    public void K(boolean z) {
        q0.a(this, z);
    }

    public void c() {
        Log.d("PlayerABC", "onSeekProcessed");
    }

    public void e(int i) {
        q0.d(this, i);
    }

    /**
     * Acts only while the activity's player is non-null. 0 is View.VISIBLE and 8 is View.GONE:
     * state 2 shows the progress loader and state 3 hides it.
     */
    public void f(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            x0 player = this.activity.player;
            if (player != null) {
                if (i == 2) {
                    this.activity.progressLoader.setVisibility(0);
                } else if (i == 3) {
                    this.activity.progressLoader.setVisibility(8);
                } else if (i == 4) {
                    VideoPlayActivity videoPlayActivity = this.activity;
                    videoPlayActivity.player.Y(0, 0);
                    this.activity.player.T(false);
                    VideoPlayActivity videoPlayActivity2 = this.activity;
                    if (videoPlayActivity2.player != null) {
                        videoPlayActivity2.pauseIcon.setVisibility(8);
                        videoPlayActivity2.playIcon.setVisibility(0);
                        videoPlayActivity2.player.T(false);
                    }
                }
            }
        } catch (Error e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    public void g(boolean z) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    public void h(int i) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    public void n(y0 timeline, Object manifest, int i) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    public void o(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    public void p(a0 error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    public void t(y0 timeline, int reason) {
        q0.j(this, timeline, reason);
    }
}
