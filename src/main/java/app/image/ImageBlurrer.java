/*
 * Makes a blurred, reduced copy of a source bitmap with the RenderScript blur intrinsic and puts
 * it into an ImageView. Callers set source, and optionally radius and async, before calling
 * setBlurredImage. That call either blurs on the calling thread or hands the work to BlurTask,
 * whose result is applied on the main thread.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageBlurrer {

    // Configurables
    public boolean async=false;
    public float radius=8f;

    public Context context;
    public Bitmap source;

    public ImageBlurrer(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no source is set. Otherwise the result is 30% of the source size in each
     * dimension, so a 1000x600 source yields a 300x180 blurred bitmap.
     */
    public Bitmap createBlurredBitmap() {
        if(source == null)
            return source;

        // Shrinking first reduces the number of pixels the blur has to process.
        Bitmap input = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * 0.3f), Math.round(source.getHeight() * 0.3f), false);
        Bitmap output = Bitmap.createBitmap(input);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, input);
        Allocation tmpOut = Allocation.createFromBitmap(rs, output);
        // The intrinsic accepts radii above 0 up to 25; radius defaults to 8.
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(output);
        // Every RenderScript object is destroyed after the copy, so each blurring call creates and
        // frees its own context.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return output;
    }

    public void setBlurredImage(ImageView view) {
        if(async) {
            BlurTask task = new BlurTask(this, view);
            task.execute();
        }
        else {
            try {
                view.setImageBitmap(createBlurredBitmap());
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        public final ImageBlurrer owner;
        /**
         * A weak reference lets the view be collected before the task ends. onPostExecute then
         * skips the missing view, and it also skips a null bitmap.
         */
        public WeakReference<ImageView> imageRef;

        @SuppressWarnings("unchecked")
        public BlurTask(ImageBlurrer owner, ImageView image) {
            this.owner=owner;
            this.imageRef = new WeakReference(image);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            return owner.createBlurredBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            ImageView imageView = imageRef.get();
            if(imageView != null) {
                if(bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
