// Stand-in for an AdMob internal: prepare readies a request for sending.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestPreparer {
    public static AdRequestParams prepare(Context context, AdRequestParams request) {
        return request;
    }
}
