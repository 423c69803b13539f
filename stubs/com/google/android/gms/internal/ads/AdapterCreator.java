// Stand-in for an AdMob internal: the adapter creator a native loader is built with.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
