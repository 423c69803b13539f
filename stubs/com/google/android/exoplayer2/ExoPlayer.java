// Stand-in for ExoPlayer's ExoPlayer interface: prepare, playWhenReady and release.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void prepare(MediaSource source, boolean resetPosition, boolean resetState);

    void setPlayWhenReady(boolean playWhenReady);

    void release();
}
