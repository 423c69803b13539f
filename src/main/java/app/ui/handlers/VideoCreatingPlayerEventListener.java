package app.ui.handlers;

import android.util.Log;

import c.f.b.b.r0;
import c.f.b.b.y0;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

/**
 * Player listener that mostly logs under "PlayerABC"; K, e and t hand their arguments to q0
 * unchanged.
 */
public class VideoCreatingPlayerEventListener implements r0.a_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingPlayerEventListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void B(c.f.b.b.i1.c0 trackGroups, c.f.b.b.k1.h_2 trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void K(boolean isLoading) {
        c.f.b.b.q0.a(this, isLoading);
    }

    @Override
    public void E(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    @Override
    public void G(c.f.b.b.o0 playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    @Override
    public void e(int repeatMode) {
        c.f.b.b.q0.d(this, repeatMode);
    }


    @Override
    public void t(y0 timeline, int reason) {
        c.f.b.b.q0.j(this, timeline, reason);
    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        // Only Error is caught here; its message is logged and the callback returns normally.
        try {
            // State changes can arrive after player has been cleared; then nothing is done.
            if (activity.player == null) {
                return;
            }
            // Playback ended: rewind to the start and pause
            if (playbackState == 4) {
                // These two calls run only for state 4; every other state and the playWhenReady
                // value are ignored.
                activity.player.Y(0, 0L);
                activity.player.T(false);
            }
        } catch (Error e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    @Override
    public void g(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    @Override
    public void p(c.f.b.b.a0 error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    @Override
    public void c() {
        Log.d("PlayerABC", "onSeekProcessed");
    }


    @Override
    public void o(int repeatMode) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    @Override
    public void n(y0 timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void h(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }
}
