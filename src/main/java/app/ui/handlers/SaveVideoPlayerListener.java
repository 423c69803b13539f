package app.ui.handlers;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

/**
 * Player callbacks for SaveVideoActivity. Only onPlayerStateChanged changes anything; the rest log or keep
 * the defaults.
 */
public class SaveVideoPlayerListener implements Player.EventListener{

    public final SaveVideoActivity activity;

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    public SaveVideoPlayerListener(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
    }

    public void onShuffleModeEnabledChanged(boolean z) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    public void onIsPlayingChanged(boolean z) {
        Player.EventListener.super.onIsPlayingChanged(z);
    }

    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }

    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(i);
    }

    public void onPlayerStateChanged(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            SimpleExoPlayer player = this.activity.player;
            // States other than 4 are ignored here, and nothing happens while the player is null.
            if (player != null && i == 4) {
                SaveVideoActivity saveVideoActivity = this.activity;
                // Applies seekTo(0, 0) and setPlayWhenReady(false), then shows play instead of pause (0 is
                // View.VISIBLE, 8 is View.GONE) so the buttons match the stopped player.
                saveVideoActivity.player.seekTo(0, 0);
                this.activity.player.setPlayWhenReady(false);
                SaveVideoActivity saveVideoActivity2 = this.activity;
                if (saveVideoActivity2.player != null) {
                    saveVideoActivity2.pauseIcon.setVisibility(8);
                    saveVideoActivity2.playIcon.setVisibility(0);
                    saveVideoActivity2.player.setPlayWhenReady(false);
                }
            }
        } catch (Error e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    public void onLoadingChanged(boolean z) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    public void onPositionDiscontinuity(int i) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    public void onRepeatModeChanged(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    public void onTimelineChanged(Timeline timeline, int i) {
        Player.EventListener.super.onTimelineChanged(timeline, i);
    }
}
