// Stand-in for the download manager's DownloadManager, built from its Builder (context, downloader, thread
// pool size); its downloadRequestQueue exists from construction.
package com.coolerfall.download;

import android.content.Context;

public class DownloadManager {
    public DownloadRequestQueue downloadRequestQueue;

    public DownloadManager(Builder builder) {
        downloadRequestQueue = new DownloadRequestQueue(builder.threadPoolSize);
    }

    public static class Builder {
        public Context context;
        public OkHttpDownloader downloader;
        public int threadPoolSize;
    }
}
