// Stand-in for the download manager's DownloadRequestQueue: currentRequests the queued requests, downloadQueue the
// waiting queue, dispatchers the download workers, stop() stops them. A plain holder: nothing is ever queued.
package com.coolerfall.download;

import java.util.HashSet;
import java.util.Set;

public class DownloadRequestQueue {
    public final Set<DownloadRequest> currentRequests = new HashSet<>();
    public Object downloadQueue;
    public Object[] dispatchers;

    public DownloadRequestQueue(int workers) {
        dispatchers = new Object[workers];
    }

    public void stop() {
    }
}
