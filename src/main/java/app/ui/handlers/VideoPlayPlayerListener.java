/*
 * Player event listener for the video-play screen. It shows a progress loader while the player
 * buffers and hides it once the player is ready. When playback ends it rewinds the player and
 * shows the play icon instead of pause, as SaveVideoPlayerListener does. The player,
 * progressLoader, pauseIcon and playIcon fields are all read directly from the VideoPlayActivity
 * it was built with.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

/**
 * Player callbacks for VideoPlayActivity. Only onPlayerStateChanged changes anything; the rest log or keep
 * the defaults.
 */
public class VideoPlayPlayerListener implements Player.EventListener{

    /**
     * Activity whose player is null-checked on every state event and whose loader and icon views
     * the state handler changes.
     */
    public final VideoPlayActivity activity;

    public VideoPlayPlayerListener(VideoPlayActivity videoPlayActivity){
        this.activity = videoPlayActivity;
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    /**
     * Delegates to the interface default, so pausing or resuming does not touch the loader or
     * icons here.
     */
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }

    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    /**
     * Acts only while the activity's player is non-null: STATE_BUFFERING shows the progress
     * loader and STATE_READY hides it.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            // STATE_IDLE matches no branch, so after a stop or failure the loader keeps whatever
            // visibility it last had.
            if (this.activity.player != null) {
                if (playbackState == Player.STATE_BUFFERING) {
                    // Buffering can recur mid-playback after a seek or a stall, so the loader may
                    // show again any number of times; each later STATE_READY hides it again.
                    this.activity.progressLoader.setVisibility(View.VISIBLE);
                } else if (playbackState == Player.STATE_READY) {
                    this.activity.progressLoader.setVisibility(View.GONE);
                } else if (playbackState == Player.STATE_ENDED) {
                    // Seeking to window 0 at position 0 ms and then clearing play-when-ready
                    // leaves the player paused at the start; progressLoader is not changed in this
                    // branch.
                    this.activity.player.seekTo(0, 0);
                    this.activity.player.setPlayWhenReady(false);
                    if (this.activity.player != null) {
                        this.activity.pauseIcon.setVisibility(View.GONE);
                        this.activity.playIcon.setVisibility(View.VISIBLE);
                        this.activity.player.setPlayWhenReady(false);
                    }
                }
            }
        } catch (Error e) {
            // Only java.lang.Error and its subclasses are caught; RuntimeExceptions from the
            // player or the views are not.
            Log.e("ERROR", e.getMessage());
        }
    }

    public void onLoadingChanged(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    public void onPositionDiscontinuity(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    public void onRepeatModeChanged(int repeatMode) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    /**
     * Errors are only logged; the loader and icons stay in whatever state the last handled event
     * left them.
     */
    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    /**
     * Unlike the three-argument overload above, which logs, this overload keeps the interface
     * default.
     */
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }
}
