// Stand-in for Glide's RequestBuilder: into puts the resource or file into the view at once,
// and an http URL after fetching it off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    public static final Object DECODE_TYPE_GIF = new Object();
    public final Context context;
    public int resourceId;
    public String path;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * Ignores the options, which Glide applies to the load.
     */
    public RequestBuilder apply(Object options) {
        return this;
    }

    public RequestBuilder load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (path == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (bitmap != null) view.setImageBitmap(bitmap);
            else view.setImageResource(resourceId);
        } else if (path.startsWith("http")) {
            // No caching, and an earlier load into this view is not cancelled, as Glide does.
            new Thread(new UrlLoad(path, view)).start();
        } else {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    public static class UrlLoad implements Runnable {
        public final String url;
        public final ImageView view;
        public Bitmap bitmap;

        public UrlLoad(String url, ImageView view) {
            this.url = url;
            this.view = view;
        }

        public void run() {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap != null) new Handler(Looper.getMainLooper()).post(this);
        }
    }
}
