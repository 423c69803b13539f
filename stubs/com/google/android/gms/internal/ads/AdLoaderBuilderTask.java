// Stand-in for an AdMob internal: makes the AdLoader builder (AdLoaderDelegate) for a native unit id.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderTask {
    public final String unitId;

    public AdLoaderBuilderTask(AdSizeParcel size, Context context, String unitId, AdapterCreator adapterCreator) {
        this.unitId = unitId;
    }

    public AdLoaderDelegate createBuilder(Context context, boolean remote) {
        return new AdLoaderDelegate();
    }
}
