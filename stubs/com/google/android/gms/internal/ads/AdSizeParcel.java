// Stand-in for an AdMob internal: the ad size a native loader is built with.
package com.google.android.gms.internal.ads;

public class AdSizeParcel {
}
