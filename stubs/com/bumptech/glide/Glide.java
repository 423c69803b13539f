// Stand-in for Glide: with gives the request manager for a context or an activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
