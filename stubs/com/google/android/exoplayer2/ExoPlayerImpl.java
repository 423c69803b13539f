// Stand-in for ExoPlayer's ExoPlayerImpl, only as SimpleExoPlayer's player: its listener list.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
}
