// Stand-in for the download manager's DownloadRequest: canceled is its cancelled flag.
package com.coolerfall.download;

public class DownloadRequest {
    public boolean canceled;
}
