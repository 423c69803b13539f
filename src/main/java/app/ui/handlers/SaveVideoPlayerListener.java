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

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

/**
 * Player callbacks for SaveVideoActivity. Only f changes anything; the rest log or forward to q0.
 */
public class SaveVideoPlayerListener implements r0.a_2{

    public final SaveVideoActivity activity;

    public void B(c0 trackGroups, h_2 trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    public SaveVideoPlayerListener(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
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

    public void f(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            x0 player = this.activity.player;
            // States other than 4 are ignored here, and nothing happens while the player is null.
            if (player != null && i == 4) {
                SaveVideoActivity saveVideoActivity = this.activity;
                // Applies Y(0, 0) and T(false), then shows play instead of pause (0 is
                // View.VISIBLE, 8 is View.GONE) so the buttons match the stopped player.
                saveVideoActivity.player.Y(0, 0);
                this.activity.player.T(false);
                SaveVideoActivity saveVideoActivity2 = this.activity;
                if (saveVideoActivity2.player != null) {
                    saveVideoActivity2.pauseIcon.setVisibility(8);
                    saveVideoActivity2.playIcon.setVisibility(0);
                    saveVideoActivity2.player.T(false);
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

    public void n(y0 timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    public void o(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    public void p(a0 error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    public void t(y0 timeline, int i) {
        q0.j(this, timeline, i);
    }
}
