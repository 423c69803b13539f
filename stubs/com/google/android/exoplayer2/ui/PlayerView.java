// Stand-in for ExoPlayer's PlayerView: a view that holds the player it is given and draws nothing of it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class PlayerView extends FrameLayout {
    public ExoPlayer player;
    public boolean keepContentOnPlayerReset;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void setShutterBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setKeepContentOnPlayerReset(boolean keep) {
        keepContentOnPlayerReset = keep;
    }

    public void hideController() {
    }
}
