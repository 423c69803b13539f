package lornetix.videomake.rmagicallysn.ackvideo.player.control;

/**
 * A player that pauses when the screen holding it stops.
 */
public interface PlaybackListener {
    void pausePlayback();
}
