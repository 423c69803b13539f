/*
 * Player event listener for the save-video screen. When playback ends it rewinds the player to the
 * start and swaps the pause icon for the play icon. The player and both icons are read from the
 * SaveVideoActivity it was built with, and the player field is null-checked on each state event,
 * so events that arrive after the player is cleared do nothing.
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

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

/**
 * Player callbacks for SaveVideoActivity. Only onPlayerStateChanged changes anything; the rest log or keep
 * the defaults.
 */
public class SaveVideoPlayerListener implements Player.EventListener{

    /**
     * Activity whose player, pauseIcon and playIcon fields onPlayerStateChanged reads and changes.
     */
    public final SaveVideoActivity activity;

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    public SaveVideoPlayerListener(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    /**
     * Delegates to the interface default, so a change in playing state leaves both icons as they
     * are; the icons change only on STATE_ENDED.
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

    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            // States other than STATE_ENDED are ignored here, and nothing happens while the player is null.
            if (this.activity.player != null && playbackState == Player.STATE_ENDED) {
                // Applies seekTo(0, 0) and setPlayWhenReady(false), then shows play instead of pause so
                // the buttons match the stopped player.
                this.activity.player.seekTo(0, 0);
                // Clearing play-when-ready after seekTo(0, 0), which is window 0 at position 0 ms,
                // keeps the rewound player paused at the start instead of replaying.
                this.activity.player.setPlayWhenReady(false);
                if (this.activity.player != null) {
                    this.activity.pauseIcon.setVisibility(View.GONE);
                    this.activity.playIcon.setVisibility(View.VISIBLE);
                    this.activity.player.setPlayWhenReady(false);
                }
            }
        } catch (Error e) {
            // Only java.lang.Error and its subclasses are caught here; RuntimeExceptions thrown by
            // the player or the views are not caught.
            Log.e("ERROR", e.getMessage());
        }
    }

    public void onLoadingChanged(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    public void onPositionDiscontinuity(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    /**
     * The three-argument overload with a manifest only logs, while the two-argument overload at
     * the end delegates to the interface default.
     */
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    public void onRepeatModeChanged(int repeatMode) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    /**
     * Playback errors are only logged, and the icons and player position are left as they were.
     */
    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }
}
