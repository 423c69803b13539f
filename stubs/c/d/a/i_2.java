// Stand-in for Glide's RequestManager (shrunk name c.d.a.i_2): k loads a resource, l a path or URL, i picks the result class.
package c.d.a;

import android.content.Context;

public class i_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    public h_2 i(Class<?> resourceClass) {
        return new h_2(context);
    }

    public h_2 k(int resourceId) {
        return new h_2(context).v(resourceId);
    }

    public h_2 l(String path) {
        h_2 builder = new h_2(context);
        builder.path = path;
        return builder;
    }
}
