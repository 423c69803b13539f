// Stand-in for AdMob AdRequest and its Builder, whose requestParams hold the test devices.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestParamsBuilder;
import com.google.android.gms.internal.ads.AdRequestParams;

public class AdRequest {
    public final AdRequestParams requestParams;

    public AdRequest(Builder builder) {
        requestParams = new AdRequestParams(builder.requestParams);
    }

    public static class Builder {
        public final AdRequestParamsBuilder requestParams = new AdRequestParamsBuilder();
    }
}
