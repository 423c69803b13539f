// Stand-in for ExoPlayer's ExtractorMediaSource: keeps the Uri to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, Object dataSourceFactory, ExtractorsFactory extractorsFactory, Handler handler, Object listener) {
        this.uri = uri;
    }
}
