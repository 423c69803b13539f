// Stand-in for an AdMob internal: INSTANCE.adSize is the default AdSizeParcel.
package com.google.android.gms.internal.ads;

public class AdLoaderDefaults {
    public static final AdLoaderDefaults INSTANCE = new AdLoaderDefaults();

    public final AdSizeParcel adSize = new AdSizeParcel();
}
