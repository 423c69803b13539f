package app.ui.handlers;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

/**
 * Player callbacks for VideoPlayActivity. Only onPlayerStateChanged changes anything; the rest log or keep
 * the defaults.
 */
public class VideoPlayPlayerListener implements Player.EventListener{

    public final VideoPlayActivity activity;

    public VideoPlayPlayerListener(VideoPlayActivity videoPlayActivity){
        this.activity = videoPlayActivity;
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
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

    /**
     * Acts only while the activity's player is non-null. 0 is View.VISIBLE and 8 is View.GONE:
     * state 2 shows the progress loader and state 3 hides it.
     */
    public void onPlayerStateChanged(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            SimpleExoPlayer player = this.activity.player;
            if (player != null) {
                if (i == 2) {
                    this.activity.progressLoader.setVisibility(0);
                } else if (i == 3) {
                    this.activity.progressLoader.setVisibility(8);
                } else if (i == 4) {
                    VideoPlayActivity videoPlayActivity = this.activity;
                    videoPlayActivity.player.seekTo(0, 0);
                    this.activity.player.setPlayWhenReady(false);
                    VideoPlayActivity videoPlayActivity2 = this.activity;
                    if (videoPlayActivity2.player != null) {
                        videoPlayActivity2.pauseIcon.setVisibility(8);
                        videoPlayActivity2.playIcon.setVisibility(0);
                        videoPlayActivity2.player.setPlayWhenReady(false);
                    }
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

    public void onTimelineChanged(Timeline timeline, Object manifest, int i) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    public void onRepeatModeChanged(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }

    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }
}
