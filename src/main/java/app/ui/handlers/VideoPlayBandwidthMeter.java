/*
 * A BandwidthMeter with no fields or measurements, built from a VideoPlayActivity.
 */
package app.ui.handlers;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

/**
 * Every method is a no-op and the activity argument is ignored.
 */
public class VideoPlayBandwidthMeter implements BandwidthMeter {

    public VideoPlayBandwidthMeter(VideoPlayActivity videoPlayActivity){
    }

    @Override
    public TransferListener getTransferListener() {
        // Null means no transfer listener is offered for data sources to report to.
        return null;
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener listener) {

    }

    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {

    }
}
