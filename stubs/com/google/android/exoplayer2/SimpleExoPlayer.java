// Stand-in for ExoPlayer's SimpleExoPlayer: renders nothing; keeps playWhenReady,
// repeat mode, position and the prepared Uri, and after prepare tells the listeners BUFFERING then READY.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer extends BasePlayer implements ExoPlayer {
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean playWhenReady;
    public boolean released;
    public int state = STATE_IDLE;
    public int repeatMode;
    public int window;
    public long position;
    public Uri uri;

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Accepts only an ExtractorMediaSource and reports READY without loading anything; the real
     * player takes any MediaSource and is ready once media is buffered.
     */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        uri = ((ExtractorMediaSource) source).uri;
        if (resetPosition) {
            window = 0;
            position = 0;
        }
        state = STATE_BUFFERING;
        handler.post(new Prepared());
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void verifyApplicationThread() {
    }

    public void seekTo(int window, long position) {
        this.window = window;
        this.position = position;
    }

    /**
     * Listeners hear nothing of the switch to IDLE, unlike the real player, which reports the
     * state change.
     */
    public void stop(boolean reset) {
        state = STATE_IDLE;
        if (reset) {
            uri = null;
            position = 0;
        }
    }

    public void release() {
        stop(false);
        released = true;
    }

    public void tell() {
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public class Prepared implements Runnable {
        public void run() {
            if (state != STATE_BUFFERING) return;
            tell();
            state = STATE_READY;
            tell();
        }
    }
}
