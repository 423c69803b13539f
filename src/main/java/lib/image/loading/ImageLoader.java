package lib.image.loading;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Thin front for the image loader: withContext/withActivity, then load(path), then into(view).
 */
public class ImageLoader {
    public final RequestManager manager;
    public RequestBuilder request;

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader withContext(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader withActivity(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public ImageLoader load(String path) {
        request = manager.load(path);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
