package app.ui.handlers;

import android.content.DialogInterface;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

import java.util.Iterator;

import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.DownloadRequestQueue;

public class VideoPlayDismissListener implements DialogInterface.OnDismissListener {
    public final VideoPlayActivity activity;

    public VideoPlayDismissListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DownloadRequestQueue queue = activity.downloadManager.downloadRequestQueue;
        // queue.currentRequests is locked while it is iterated, so other code holding that lock cannot
        // change it mid-read. An empty queue leaves everything unchanged.
        synchronized (queue.currentRequests) {
            // Only the first queued entry gets flagged
            Iterator<DownloadRequest> iterator = queue.currentRequests.iterator();
            if (iterator.hasNext()) {
                DownloadRequest request = iterator.next();
                request.canceled = true;
            }
        }
    }
}
