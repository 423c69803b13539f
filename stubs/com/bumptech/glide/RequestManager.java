// Stand-in for Glide's RequestManager: load takes a resource, a path or a URL, as picks the result class.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder as(Class<?> resourceClass) {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(context).load(resourceId);
    }

    public RequestBuilder load(String path) {
        RequestBuilder builder = new RequestBuilder(context);
        builder.path = path;
        return builder;
    }
}
