package lornetix.videomake.rmagicallysn.ackvideo.player.control;

import android.content.Context;

import java.util.ArrayList;

/**
 * The one registry of players to pause; created on first use under lock.
 */
public class PlaybackRegistry {
    public static PlaybackRegistry instance;
    public static final Object lock = new Object();
    public ArrayList<PlaybackListener> listeners = new ArrayList<>();

    public PlaybackRegistry(Context context) {
    }
}
