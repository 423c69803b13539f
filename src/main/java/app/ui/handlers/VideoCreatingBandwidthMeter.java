/*
 * Gives the track selector in VideoCreatingActivity a BandwidthMeter that keeps no state and
 * reports nothing.
 */
package app.ui.handlers;

import android.os.Handler;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * BandwidthMeter that ignores its constructor argument and both listener calls, and returns
 * null from getTransferListener().
 */
public class VideoCreatingBandwidthMeter implements BandwidthMeter {
    public VideoCreatingBandwidthMeter(VideoCreatingActivity activity) {
    }

    @Override
    public TransferListener getTransferListener() {
        // With no transfer listener handed out, data transfers have nothing here to report to.
        return null;
    }

    @Override
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {

    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {

    }
}
