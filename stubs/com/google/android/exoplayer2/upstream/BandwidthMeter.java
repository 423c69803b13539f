// Stand-in for ExoPlayer's BandwidthMeter with its EventListener.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

public interface BandwidthMeter {
    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);

    /**
     * Empty here; the real one reports bandwidth samples.
     */
    interface EventListener {
    }
}
