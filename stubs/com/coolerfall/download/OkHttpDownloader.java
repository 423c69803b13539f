// Stand-in for the download manager's OkHttpDownloader over an OkHttp client: a plain holder.
package com.coolerfall.download;

import okhttp3.OkHttpClient;

public class OkHttpDownloader {
    public final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }
}
