/*
 * ExoPlayer event listener for a VideoCreatingActivity. Most callbacks only write a debug line,
 * and onPlayerStateChanged is the one that changes the activity's player. When playback reaches
 * its end, it rewinds to the first window and pauses, so the next play starts from the beginning.
 * It reads activity.player on each event instead of keeping its own reference, and a null field
 * makes that event a no-op.
 */
package app.ui.handlers;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

/**
 * Player listener that mostly logs under "PlayerABC"; onIsPlayingChanged, onPlaybackSuppressionReasonChanged
 * and onTimelineChanged hand their arguments to the listener's defaults unchanged.
 */
public class VideoCreatingPlayerEventListener implements Player.EventListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingPlayerEventListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Forwarding to the interface's default method leaves the default handling of isPlaying
        // changes in place.
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // The two-argument overload defers to the interface default, while the three-argument
        // overload with a manifest below only logs.
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // This log is written for every state change, before the null check, so it also appears
        // when there is no player.
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            // Checking here keeps seekTo and setPlayWhenReady from running on a null player.
            if (activity.player == null) {
                return;
            }
            // Playback ended: rewind to the start and pause
            if (playbackState == Player.STATE_ENDED) {
                // These two calls run only for STATE_ENDED; every other state and the playWhenReady
                // value are ignored.
                activity.player.seekTo(0, 0L);
                // Pausing after the seek leaves the player paused at position zero, for example
                // showing the first frame of window 0 instead of playing again straight away.
                activity.player.setPlayWhenReady(false);
            }
        } catch (Error e) {
            // Only java.lang.Error is caught, so a RuntimeException from the player calls still
            // reaches the caller.
            Log.e("ERROR", e.getMessage());
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    @Override
    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    /**
     * This overload takes a manifest as well as the timeline and reason; it is a separate method
     * from the two-argument one above and only logs.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }
}
