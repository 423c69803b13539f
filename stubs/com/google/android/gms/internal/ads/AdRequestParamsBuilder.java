// Stand-in for AdMob's request builder internals: testDevices holds the test devices.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParamsBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
