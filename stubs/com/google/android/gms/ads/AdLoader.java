// Stand-in for AdMob AdLoader: the context and the built loader delegate.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdLoaderDelegate;

public class AdLoader {
    public final Context context;
    public final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate loader) {
        this.context = context;
        delegate = loader;
    }
}
