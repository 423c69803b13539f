// Stand-in for ExoPlayer's BasePlayer with stop and the listener holder.
package com.google.android.exoplayer2;

public abstract class BasePlayer {
    public abstract void stop(boolean reset);

    public static class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
