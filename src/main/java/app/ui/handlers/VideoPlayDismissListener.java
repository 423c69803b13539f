package app.ui.handlers;

import android.content.DialogInterface;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

import java.util.Iterator;

public class VideoPlayDismissListener implements DialogInterface.OnDismissListener {
    public final VideoPlayActivity activity;

    public VideoPlayDismissListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        c.e.a.c_2 loader = activity.adLoader;
        c.e.a.e_2 queue = loader.d;
        // queue.a is locked while it is iterated, so other code holding that lock cannot change it
        // mid-read. An empty queue leaves everything unchanged.
        synchronized (queue.a) {
            // Only the first queued entry gets flagged
            Iterator<c.e.a.d_2> iterator = queue.a.iterator();
            if (iterator.hasNext()) {
                c.e.a.d_2 request = iterator.next();
                request.b = true;
            }
        }
    }
}
