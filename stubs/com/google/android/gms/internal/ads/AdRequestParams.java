// Stand-in for AdMob's built request internals: keeps the builder's test devices.
package com.google.android.gms.internal.ads;

import java.util.List;

public class AdRequestParams {
    public final List<String> testDevices;

    public AdRequestParams(AdRequestParamsBuilder builder) {
        testDevices = builder.testDevices;
    }
}
