package lib.image.loading;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Thin front for the image loader: withContext/withActivity, then load(path), then into(view).
 */
public class ImageLoader {
    public final c.d.a.i_2 manager;
    public c.d.a.h_2 request;

    public ImageLoader(c.d.a.i_2 manager) {
        this.manager = manager;
    }

    public static ImageLoader withContext(Context context) {
        return new ImageLoader(c.d.a.b_2.d(context));
    }

    public static ImageLoader withActivity(Activity activity) {
        return new ImageLoader(c.d.a.b_2.e(activity));
    }

    public ImageLoader load(String path) {
        request = manager.l(path);
        return this;
    }

    public void into(ImageView view) {
        request.u(view);
    }
}
